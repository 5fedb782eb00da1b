/*
 * Drives the main screen's navigation drawer, the back button and the drawer's link items. Back
 * first closes an open drawer; with the drawer closed it asks before exiting, where नाही keeps the
 * activity and होय finishes it. Link items start view or chooser intents. When nothing handles an
 * intent, the rate item falls back to the web store page and the policy item shows a toast.
 */
package com.daldalin.calendarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The navigation drawer and the exit question. */
@RunWith(RobolectricTestRunner.class)
public class DrawerExitTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.calendarapp";
    private static final String POLICY = "https://calendar-dev.example/marathicalendar.html";

    @Test
    public void toggleItemsBackAndExit() {
        MainActivity a = Ui.startMain();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        a.findViewById(R.id.imgToggle).performClick();
        Ui.settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        a.findViewById(R.id.imgToggle).performClick();
        Ui.settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        a.findViewById(R.id.imgToggle).performClick();
        Ui.settle(drawer);
        // Picking a menu item must close the drawer as well as open its screen.
        select(a, R.id.nav_aarti);
        Ui.settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        Ui.next(a, AartiListActivity.class);

        a.findViewById(R.id.imgToggle).performClick();
        Ui.settle(drawer);
        // With the drawer open, back is used up by closing it, and the activity keeps running.
        a.onBackPressed();
        Ui.settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(a.isFinishing());

        // With the drawer closed, back asks before leaving; getLatestDialog picks up the dialog
        // that this shows.
        a.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("आपण बाहेर पडू इच्छिता ?", Ui.text(exit, R.id.text_dialog));
        assertEquals("नाही", Ui.text(exit, R.id.btn_dialog_cancel));
        exit.findViewById(R.id.btn_dialog_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(a.isFinishing());

        // The question is raised again by a fresh back press, since the no button dismissed the
        // previous one.
        a.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        assertEquals("होय", Ui.text(exit, R.id.btn_dialog));
        exit.findViewById(R.id.btn_dialog).performClick();
        assertTrue(a.isFinishing());
    }

    /** nav_festivals and nav_about open their screens in FestivalsTest and AartiAboutTest. */
    @Test
    public void linkItemsOpenTheirPages() {
        MainActivity a = Ui.startMain();
        select(a, R.id.nav_rate);
        // Robolectric records each started intent here without checking whether an app can handle
        // it, so each item's first choice is what gets recorded.
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.example.calendarapp", rate.getDataString());
        select(a, R.id.nav_share);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share wraps another intent in a chooser; the store page address travels in the wrapped
        // intent's text extra.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
        select(a, R.id.nav_privacy_policy);
        assertEquals(POLICY, shadowOf(a).getNextStartedActivity().getDataString());
        select(a, R.id.nav_other_apps);
        assertEquals("market://search?q=pub:Example+Developer", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** With no store app rate falls back to the web page; with no browser the policy link says so. */
    @Test
    public void missingStoreOrBrowserIsHandled() {
        MainActivity a = Ui.startMain();
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for any intent
        // that no registered activity resolves, as a device would.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store address gets a handler, so the market: intent fails while its web
        // fallback succeeds.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);

        select(a, R.id.nav_rate);
        assertEquals(STORE, shadowOf(a).getNextStartedActivity().getDataString());

        select(a, R.id.nav_privacy_policy);
        // The policy page has no handler, so nothing is recorded as started; the failure shows up
        // as a toast and the activity stays open.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        assertEquals("No application can handle this request. Please install a web browser or check your URL.",
                ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /**
     * performIdentifierAction runs the item as a tap would, reaching the NavigationView's
     * item-selected listener; 0 passes no flags.
     */
    private static void select(MainActivity a, int item) {
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }
}
