/*
 * Shows the privacy policy page in a WebView, but only when the device reports an active,
 * connected network; otherwise a toast appears and the WebView is left without a page. onCreate
 * checks connectivity, sets up the WebView and hands off to refreshWebView, which loads the URL
 * held in privacyUrl.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Splash;

public class Activity_Policy extends Activity {
    public WebView webView;
    /**
     * Read once from Splash when the class is first initialised, not on each opening of the
     * screen.
     */
    public static final String privacyUrl = Splash.stringToolsPrivacy();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);

        boolean isConnected = false;
        ConnectivityManager connectivity = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        // The null check must come first: with no active network getActiveNetworkInfo returns
        // null, and the later calls would throw.
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting() && connectivity.getActiveNetworkInfo().isAvailable() && connectivity.getActiveNetworkInfo().isConnected();
        if (isConnected) {
            this.webView = ((WebView)findViewById(R.id.webView));
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to an external browser.
            this.webView.setWebViewClient(new WebViewClient());
            this.webView.getSettings().setUseWideViewPort(true);
            this.webView.getSettings().setLoadWithOverviewMode(true);
            this.webView.getSettings().setSupportZoom(true);
            this.webView.getSettings().setBuiltInZoomControls(true);
            refreshWebView(this.webView);
        } else {
            Toast.makeText(getApplicationContext(), "Please Check Your Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ignores its argument and loads privacyUrl into the field, so it needs the connected branch
     * of onCreate to have set webView first.
     */
    public void refreshWebView(View view) {
        this.webView.loadUrl(privacyUrl);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
