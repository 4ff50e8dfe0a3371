/*
 * Covers StartActivity: an app list fetched from ContentServer, the store dialog for each card,
 * the policy link, the permission-then-overlay flow into ChargingActivity, and back into
 * Activity_Exit. serve binds the content folder to the port of Splash.stringToolsMainlink(), and
 * stop releases it after each test. The activity fills linkLayout asynchronously, so grid waits
 * until the inflated GridView has children before any test reads it. The served apps.tsv rows hold
 * a name, a package and an icon, separated by tabs.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Splash;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Wait;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    HttpServer server;
    Application app = RuntimeEnvironment.getApplication();

    void serve(File content) throws Exception {
        server = ContentServer.start(URI.create(Splash.stringToolsMainlink()).getPort(), content);
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Waits for both steps: first linkLayout is inflated, then its grid gets child views.
     */
    GridView grid(StartActivity activity) {
        Wait.until(() -> activity.linkLayout.getChildCount() > 0
                && ((GridView) activity.linkLayout.findViewById(R.id.bottom_gridview)).getChildCount() > 0);
        return activity.linkLayout.findViewById(R.id.bottom_gridview);
    }

    /**
     * A set ignores the order of the random picks; a size of 3 shows three distinct names.
     */
    Set<String> names(GridView grid) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.bottom_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void appListShowsThreeAppsWhoseCardsOfferTheStore() throws Exception {
        serve(new File("stubs/content"));
        StartActivity activity = start();
        GridView grid = grid(activity);
        assertEquals(View.VISIBLE, activity.linkLayout.getVisibility());
        // The grid takes the full width of the link area.
        assertEquals(activity.linkLayout.getWidth(), grid.getWidth());
        Set<String> names = names(grid);
        assertEquals(3, names.size());
        for (int i = 0; i < 3; i++) {
            ImageView icon = grid.getChildAt(i).findViewById(R.id.bottom_icon);
            // Icons load asynchronously, so each one is awaited on its own.
            Wait.until(() -> icon.getDrawable() != null);
        }
        assertTrue(names.toString(), names.stream().allMatch(n -> n.startsWith("Sample ")));

        // The app at randomApps index 1 is the card in grid child 1.
        String pkg = activity.randomApps.get(1).packageName;
        grid.getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog without starting anything.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Wait.until(() -> !dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        grid.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Uri.parse("market://details?id=" + pkg), shadowOf(activity).getNextStartedActivity().getData());

        // The web store URL is made resolvable and activity checks are turned on. The market
        // intent then has no handler, and the http store page opens instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(app).checkActivities(true);
        grid.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void appListLeavesOutOwnPackageAndShowsFewerThanThree() throws Exception {
        File five = folder.newFolder();
        // Five rows, one with this app's own package. Four are kept in allApps and three are
        // shown, and Own is never among them.
        Files.writeString(new File(five, "apps.tsv").toPath(), "A\ta.a\ta.png\nB\tb.b\tb.png\nOwn\t"
                + app.getPackageName() + "\to.png\nC\tc.c\tc.png\nD\td.d\td.png\n");
        serve(five);
        StartActivity activity = start();
        Set<String> names = names(grid(activity));
        assertEquals(3, names.size());
        assertFalse(names.contains("Own"));
        assertEquals(4, activity.allApps.size());
        // The server is stopped before new content is served on the same port.
        server.stop(0);

        File two = folder.newFolder();
        // With only two rows, the grid shows both.
        Files.writeString(new File(two, "apps.tsv").toPath(), "A\ta.a\ta.png\nB\tb.b\tb.png\n");
        serve(two);
        assertEquals(Set.of("A", "B"), names(grid(start())));
    }

    @Test
    public void withoutNetworkTheLinkAreaStaysHidden() {
        // A null active network means no network, and the link area stays hidden.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        StartActivity activity = start();
        assertEquals(View.GONE, activity.linkLayout.getVisibility());
    }

    @Test
    public void adTextOpensPolicyPageOrItsToastWithoutNetwork() throws Exception {
        serve(new File("stubs/content"));
        StartActivity activity = start();
        grid(activity);
        activity.linkLayout.findViewById(R.id.ad_txt).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Policy.class.getName(), policy.getComponent().getClassName());
        Activity_Policy page = Robolectric.buildActivity(Activity_Policy.class, policy).setup().get();
        assertEquals(Splash.stringToolsPrivacy(), shadowOf(page.webView).getLastLoadedUrl());
        // The privacy URL is fetched directly to confirm the server returns an HTML page.
        assertTrue(new String(URI.create(Splash.stringToolsPrivacy()).toURL().openStream().readAllBytes()).contains("<html"));

        // With no network, opening the policy page shows a toast instead of loading.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Activity_Policy.class, policy).setup();
        assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startButtonAsksForMissingPermissionsThenOverlayThenOpensCharging() {
        StartActivity activity = start();
        // The first press, without the permissions, asks for them with request code 101 through
        // the system permission intent.
        activity.startButton.performClick();
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        // Once the permissions are granted, the next press asks for the overlay setting for this
        // package.
        shadowOf(app).grantPermissions(activity.permissions);
        activity.startButton.performClick();
        Intent overlay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:" + app.getPackageName(), overlay.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        // Nothing is started straight away once the interstitial has loaded. ChargingActivity
        // starts later, and the banner container ends with one child.
        Wait.until(() -> activity.myinterstitialAd.isAdLoaded());
        activity.startButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ChargingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fb_banner_container)).getChildCount());
    }

    @Test
    public void backOpensExitWhoseDialogClosesTheAppOrIsDismissed() {
        StartActivity activity = start();
        // Back finishes this screen and starts Activity_Exit. Its negative button keeps that
        // screen open; its positive button finishes it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Exit.class.getName(), exit.getComponent().getClassName());

        Activity_Exit stay = Robolectric.buildActivity(Activity_Exit.class, exit).setup().get();
        assertTrue(stay.dialog.isShowing());
        stay.dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        Wait.until(() -> !stay.dialog.isShowing());
        assertFalse(stay.isFinishing());

        Activity_Exit leave = Robolectric.buildActivity(Activity_Exit.class, exit).setup().get();
        leave.dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(leave::isFinishing);
    }
}
