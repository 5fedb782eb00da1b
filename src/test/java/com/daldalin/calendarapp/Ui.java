/*
 * Test helpers that start activities under Robolectric and reach their views as a user would:
 * start the main screen, follow the next started Intent, swipe the month pager, find day cells by
 * id name, and tap to catch the resulting dialog. After each action the main looper is idled, so
 * posted work, fragment views and dialogs exist before tests read them. The asset helpers read
 * bundled files as UTF-8.
 */
package com.daldalin.calendarapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Test helper: starts screens and reaches their views the way a user does. */
final class Ui {

    /**
     * Sunday comes first, so index 0 is रविवार and 6 is शनिवार.
     */
    static final String[] WEEKDAYS = {"रविवार", "सोमवार", "मंगळवार", "बुधवार", "गुरुवार", "शुक्रवार", "शनिवार"};

    static MainActivity startMain() {
        Host.nameNetworks();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity asked for, started as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity hands over the queued Intent, so each started screen can be taken
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** Swipes the month pager to page i and returns that page's view. */
    static View page(MainActivity a, int i) {
        ViewPager pager = a.findViewById(R.id.pager);
        pager.setCurrentItem(i);
        idle();
        // The idle before this lets the pager create the page's fragment and view; instantiateItem
        // then returns that fragment.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    static <T extends View> T cell(View page, String prefix, String key) {
        // The id is looked up by name; prefix l and key 35 give the id named l35.
        int id = page.getResources().getIdentifier(prefix + key, "id", page.getContext().getPackageName());
        return page.findViewById(id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Taps a view and returns the dialog that is then shown. */
    static Dialog tap(View v) {
        v.performClick();
        idle();
        // If the tap showed no dialog, this returns whichever dialog was shown last, which may be
        // an earlier one.
        return ShadowDialog.getLatestDialog();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the drawer's animation to its end. */
    static void settle(DrawerLayout drawer) {
        for (int i = 0; i < 100; i++) {
            // Runs 100 frames of 16 ms, 1.6 s of looper time, each followed by computeScroll to
            // move the drawer on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static JSONArray assetArray(String name) throws Exception {
        return new JSONArray(asset(name));
    }

    /** "२६" -> "26" */
    static String ascii(String devanagari) {
        StringBuilder b = new StringBuilder();
        for (char ch : devanagari.toCharArray()) {
            // Each digit from ० to ९ maps by its offset from ०, so २ gives '0' + 2 = '2'; other
            // characters pass through unchanged.
            b.append(ch >= '०' && ch <= '९' ? (char) ('0' + ch - '०') : ch);
        }
        return b.toString();
    }

    private Ui() {
    }
}
