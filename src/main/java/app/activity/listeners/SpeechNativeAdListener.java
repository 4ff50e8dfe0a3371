/*
 * Renders SpeechSettingActivity's native ad once it loads. It inflates native_fb_ad_layout into
 * the native_ad_container layout and installs an ad options view. It fills the advertiser name,
 * body, social context, call to action and sponsored label. Finally it registers the container
 * with its media and icon views. The layout and container are stored on the activity's adLayout
 * and adContainer fields. Errors, media downloads, clicks and impressions are not handled.
 */
package app.activity.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.SpeechSettingActivity;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;

import java.util.ArrayList;

public class SpeechNativeAdListener implements NativeAdListener {
    public final SpeechSettingActivity activity;

    public SpeechNativeAdListener(SpeechSettingActivity activity) {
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
        // Callbacks for any ad other than the one the activity holds are ignored, so a replaced ad
        // cannot overwrite the views.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        NativeAd nativeAd = activity.nativeAd;
        // Detaches views registered by an earlier load before the ad is bound to the new
        // container.
        nativeAd.unregisterView();
        activity.adLayout = (NativeAdLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The third argument false gives the inflated view layout params from the parent without
        // attaching it; addView below attaches it.
        activity.adContainer = (LinearLayout) inflater.inflate(R.layout.native_fb_ad_layout, activity.adLayout, false);
        activity.adLayout.addView(activity.adContainer);

        // Unlike the other views, this slot is found through the activity rather than through
        // adContainer.
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.adLayout);
        // Emptying the slot first leaves a single options view even if this callback runs again.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = (MediaView) activity.adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) activity.adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) activity.adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) activity.adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) activity.adContainer.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The media view and icon view are passed separately from the clickable list, which holds
        // only the title and the button.
        nativeAd.registerViewForInteraction(activity.adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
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
