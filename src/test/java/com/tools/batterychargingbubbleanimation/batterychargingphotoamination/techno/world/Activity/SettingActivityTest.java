/*
 * Exercises SettingActivity's GIF picker online and offline. start can serve stubs/content through
 * ContentServer on the port of Splash.stringToolsMainlink(), then sends a sticky connectivity
 * broadcast and builds the activity. Online, rows come from the server and are marked downloaded
 * when GIF_<position>.gif exists in files/GIF_Folder. Offline, rows are the files in that folder.
 * A pick saves the path under "circle" and the position under "pos" in default preferences, then
 * finishes the screen. Picking position 0 uses up the ready interstitial; picking position 1
 * leaves it ready.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Splash;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Wait;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Files in this folder are named GIF_<row position>.gif. GIF_1 marks row 1 as downloaded, and
     * tapping row 0 writes GIF_0.
     */
    File folder = new File(app.getFilesDir(), "GIF_Folder");
    /**
     * Kept so that stopServer can shut it down; it stays null when a test does not serve content.
     */
    HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A zero delay frees the port at once, so the next test can bind the same port.
            server.stop(0);
        }
    }

    /** Sends the sticky connectivity broadcast. */
    void connectivity(boolean connected) {
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Only the state argument changes between calls: wifi, subtype 0 and available are always
        // the same.
        intent.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(null,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // The broadcast is sticky, so a receiver that registers during setup still gets it.
        app.sendStickyBroadcast(intent);
    }

    /** Serves stubs/content when asked, sends the connectivity broadcast and starts the screen. */
    SettingActivity start(boolean connected, boolean serve) throws Exception {
        if (serve) {
            // The port comes from the main link, so the activity's requests reach this local
            // server.
            server = ContentServer.start(URI.create(Splash.stringToolsMainlink()).getPort(), new File("stubs/content"));
        }
        connectivity(connected);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    SettingActivity startOnlineWithList() throws Exception {
        SettingActivity activity = start(true, true);
        // The fetch is asynchronous. A view holder at position 2 means all three rows are laid out
        // and can be clicked.
        Wait.until(() -> activity.gifAdapter != null && activity.circleGifList.findViewHolderForAdapterPosition(2) != null);
        return activity;
    }

    static View row(RecyclerView list, int position) {
        // Throws NullPointerException if the row is not laid out yet, so callers wait first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int visibility(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id).getVisibility();
    }

    @Test
    public void onlineShowsProgressThenListsServerGifsMarkingThoseNotDownloaded() throws Exception {
        folder.mkdirs();
        new File(folder, "GIF_1.gif").createNewFile();
        SettingActivity activity = startOnlineWithList();
        // The progress dialog was the last dialog shown, and it is closed once the list has
        // arrived.
        assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(View.GONE, activity.offlineGifList.getVisibility());
        assertEquals(3, activity.gifAdapter.getItemCount());
        assertTrue(activity.gifAdapter.items.get(2).getBackground().endsWith("/gif/circle_red.gif"));
        // Only GIF_1.gif exists, so only row 1 hides its download icon.
        assertEquals(View.VISIBLE, visibility(activity.circleGifList, 0, R.id.img_download));
        assertEquals(View.GONE, visibility(activity.circleGifList, 1, R.id.img_download));
        assertEquals(View.VISIBLE, visibility(activity.circleGifList, 2, R.id.img_download));
    }

    @Test
    public void failedFetchOnlyClosesProgressDialog() throws Exception {
        SettingActivity activity;
        Dialog first;
        // The held port answers nothing until it closes, so a second online broadcast comes while
        // the first fetch waits.
        try (ServerSocket held = new ServerSocket(URI.create(Splash.stringToolsMainlink()).getPort(), 50, InetAddress.getLoopbackAddress())) {
            activity = start(true, false);
            first = activity.progressDialog;
            // A second online broadcast opens a new progress dialog instead of reusing the first.
            connectivity(true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(first, activity.progressDialog);
        assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
        // After the failure both dialogs close, no adapter is set and the screen stays open.
        Wait.until(() -> !activity.progressDialog.isShowing() && !first.isShowing());
        assertNull(activity.gifAdapter);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tapDownloadsThenTapOnDownloadedSavesItShowsInterstitialAndCloses() throws Exception {
        SettingActivity activity = startOnlineWithList();
        File gif = new File(folder, "GIF_0.gif");
        // The first tap on a row that is not downloaded only downloads it. The file size matches
        // the stub's circle_blue.gif, so row 0 is served from that file.
        row(activity.circleGifList, 0).performClick();
        Wait.until(gif::exists);
        assertEquals(new File("stubs/content/gif/circle_blue.gif").length(), gif.length());
        assertFalse(activity.isFinishing());
        assertTrue(activity.interstitialAd.isReady());

        // The second tap on the now-downloaded row saves its path and position, uses up the
        // interstitial and finishes.
        row(activity.circleGifList, 0).performClick();
        assertEquals(gif.getPath(), prefs.getString("circle", null));
        assertEquals(0, prefs.getInt("pos", -1));
        assertFalse(activity.interstitialAd.isReady());
        assertTrue(activity.isFinishing());
        // The done mark appears asynchronously, and only on the row that was picked.
        Wait.until(() -> visibility(activity.circleGifList, 0, R.id.img_done) == View.VISIBLE);
        assertEquals(View.GONE, visibility(activity.circleGifList, 1, R.id.img_done));
    }

    @Test
    public void pickAtOddPositionClosesWithoutInterstitial() throws Exception {
        folder.mkdirs();
        new File(folder, "GIF_1.gif").createNewFile();
        SettingActivity activity = startOnlineWithList();
        // GIF_1 already exists, so a single tap picks row 1 without downloading.
        row(activity.circleGifList, 1).performClick();
        assertEquals(1, prefs.getInt("pos", -1));
        assertTrue(activity.interstitialAd.isReady());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineListsSavedFilesMarksTheSavedOneAndTapSavesAndCloses() throws Exception {
        folder.mkdirs();
        File first = new File(folder, "GIF_0.gif");
        File saved = new File(folder, "GIF_3.gif");
        first.createNewFile();
        saved.createNewFile();
        // The path saved here is the one the offline list is expected to mark as done.
        prefs.edit().putString("circle", saved.getPath()).commit();
        // When offline, no progress dialog is ever created.
        SettingActivity activity = start(false, false);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, activity.offlineGifList.getVisibility());
        assertEquals(View.GONE, activity.circleGifList.getVisibility());
        assertEquals(2, activity.offlineAdapter.getItemCount());
        // Positions are looked up by path because the test does not assume the order in which the
        // folder is listed.
        int savedAt = activity.offlineAdapter.items.indexOf(saved.getPath());
        int firstAt = activity.offlineAdapter.items.indexOf(first.getPath());
        assertEquals(View.VISIBLE, visibility(activity.offlineGifList, savedAt, R.id.img_done));
        assertEquals(View.GONE, visibility(activity.offlineGifList, firstAt, R.id.img_done));

        row(activity.offlineGifList, firstAt).performClick();
        assertEquals(first.getPath(), prefs.getString("circle", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineWithEmptyFolderShowsAlertWhoseOkClosesIt() throws Exception {
        folder.mkdirs();
        SettingActivity activity = start(false, false);
        // The folder exists but is empty, so the activity shows an alert. Its OK button closes the
        // alert but not the screen.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.findViewById(R.id.btn_ok).performClick();
        assertFalse(alert.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nativeBannerFillsSlotAndBackCloses() throws Exception {
        // No connectivity broadcast is sent here. The native ad container is set asynchronously
        // and must end up as the first child of the banner slot.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Wait.until(() -> activity.nativeAdContainer != null);
        assertSame(activity.nativeAdContainer, activity.nativeAdLayout.getChildAt(0));
        assertSame(activity.nativeAdLayout, activity.findViewById(R.id.native_banner_ad_container));
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
