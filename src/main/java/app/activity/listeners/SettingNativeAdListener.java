/*
 * Renders SettingActivity's native banner once its ad loads. It inflates small_fb_native_banner
 * into the native_banner_ad_container layout and installs an ad options view. It copies the ad's
 * call to action, advertiser name, social context and sponsored text into the banner's views and
 * registers them for interaction. The new layout and container are written back to the activity's
 * nativeAdLayout and nativeAdContainer fields. Errors, media downloads, clicks and impressions are
 * not handled.
 */
package app.activity.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.SettingActivity;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;

import java.util.ArrayList;

public class SettingNativeAdListener implements NativeAdListener {
    public final SettingActivity activity;

    public SettingNativeAdListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the banner the activity currently holds is rendered; a callback for any other ad
        // object returns without touching the views.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return;
        }
        NativeBannerAd nativeBannerAd = activity.nativeBannerAd;
        // Unregistering first detaches views bound by an earlier load, so the ad is not tied to
        // two view trees at once.
        nativeBannerAd.unregisterView();
        activity.nativeAdLayout = (NativeAdLayout) activity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with the layout as parent for its layout params but not attached, so the
        // explicit addView on the next line is what places it.
        activity.nativeAdContainer = (ConstraintLayout) inflater.inflate(R.layout.small_fb_native_banner, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.nativeAdContainer);

        // Looked up inside the freshly inflated banner, so the options view lands in this
        // container's slot.
        RelativeLayout adChoicesContainer = (RelativeLayout) activity.nativeAdContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, activity.nativeAdLayout);
        // Clearing the slot before adding keeps exactly one options view in it.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = (TextView) activity.nativeAdContainer.findViewById(R.id.native_advertiser_name);
        TextView nativeAdSocialContext = (TextView) activity.nativeAdContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) activity.nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = (MediaView) activity.nativeAdContainer.findViewById(R.id.native_ad_icon);
        Button nativeAdCallToAction = (Button) activity.nativeAdContainer.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action, so the banner
        // layout does not shift.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the advertiser name and the button are passed as clickable; taps elsewhere in the
        // banner are not registered with the ad.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(activity.nativeAdContainer, nativeAdIconView, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        //Ad impression logged callback
    }
}
