/*
 * Robolectric tests that open screens through MainActivity's navigation drawer and check what
 * those screens show and start. One test clicks each aarti button and compares the opened text
 * with the matching aarti.json entry. The other checks the about screen's version and text and the
 * intents started by its share, rate and other buttons. Ui is the test helper used to start
 * MainActivity, read assets and fetch the screen a click opened.
 */
package com.daldalin.calendarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The aarti screens and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class AartiAboutTest {

    @Test
    public void eachAartiButtonOpensThatAartisText() throws Exception {
        AartiListActivity list = fromDrawer(R.id.nav_aarti, AartiListActivity.class);
        // Entry i of the asset is compared with the screen opened by buttons[i], so the button
        // array must follow the asset's order.
        JSONArray aartis = Ui.assetArray("aarti.json");
        // the order of aarti.json: Ganesh, Durga, Datt, Shankar, Pandurang, Prarthana
        int[] buttons = {R.id.btnGanesh, R.id.btnDurga, R.id.btnDatt, R.id.btnShankar, R.id.btnPandurang, R.id.btnPrarthana};
        for (int i = 0; i < buttons.length; i++) {
            list.findViewById(buttons[i]).performClick();
            // Every pass clicks on the same list screen and reads the text from the screen Ui.next
            // returns for that click.
            AartiActivity aarti = Ui.next(list, AartiActivity.class);
            assertEquals(aartis.getJSONObject(i).getString("aarti"), Ui.text(aarti, R.id.textAarti));
        }
    }

    @Test
    public void aboutShowsVersionAndTextAndItsLinksOpen() {
        AboutActivity about = fromDrawer(R.id.nav_about, AboutActivity.class);
        assertEquals("Version : 1.0", Ui.text(about, R.id.textVersion));
        assertEquals(about.getString(R.string.about_text), Ui.text(about, R.id.textAbout));

        about.findViewById(R.id.share).performClick();
        // The share click must start a chooser; the send intent is read from its EXTRA_INTENT
        // extra.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.example.calendarapp"));

        about.findViewById(R.id.rate).performClick();
        // getNextStartedActivity takes each started intent off Robolectric's queue, so each click
        // is checked against its own intent.
        assertEquals("market://details?id=com.example.calendarapp", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.other).performClick();
        assertEquals("market://search?q=pub:Example+Developer", shadowOf(about).getNextStartedActivity().getDataString());
    }

    private static <T extends android.app.Activity> T fromDrawer(int item, Class<T> screen) {
        // Each call starts a fresh MainActivity and fires the drawer item as if it had been
        // tapped.
        MainActivity a = Ui.startMain();
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return Ui.next(a, screen);
    }
}
