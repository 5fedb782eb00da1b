/*
 * Opens the festivals screen through the drawer and reads its four tabs. Each tab is an expandable
 * list grouped by month, except the rashi tab, which is grouped by sign. Expected rows for the सण
 * and सुट्ट्या tabs are rebuilt from the month asset files, and for the मुहूर्त tab from
 * marathi.json. They are then compared with the rows the adapters build. Each row is flattened to
 * date$day$text, so a whole month compares as one list of strings.
 */
package com.daldalin.calendarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

/** The festivals, holidays, muhurt and rashi tabs. */
@RunWith(RobolectricTestRunner.class)
public class FestivalsTest {

    /**
     * Opaque red in ARGB form, which is what getCurrentTextColor returns for a holiday date.
     */
    private static final int RED = 0xffff0000;
    /**
     * Asset file base names in month order, so index m reads the festival file for month m.
     */
    private static final String[] FILES = {"jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};

    @Test
    public void fourTabsListTheirGroupsAndEntries() {
        FestivHolidaysMuhurtActivity f = open();
        TabLayout tabs = f.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"राशी", "सण", "सुट्ट्या", "मुहूर्त"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }

        ExpandableListView rashi = list(f, 0);
        assertEquals(12, rashi.getExpandableListAdapter().getGroupCount());
        assertEquals("मेष", rashi.getExpandableListAdapter().getGroup(0));
        assertEquals("मीन", rashi.getExpandableListAdapter().getGroup(11));
        assertTrue(row(rashi, 0, 0)[2].startsWith("नावाची आद्याक्षरे: चू, चे"));

        ExpandableListView festivals = list(f, 1);
        assertEquals(12, festivals.getExpandableListAdapter().getGroupCount());
        assertEquals("जानेवारी", festivals.getExpandableListAdapter().getGroup(0));
        assertEquals(6, festivals.getExpandableListAdapter().getChildrenCount(0));

        ExpandableListView holidays = list(f, 2);
        assertEquals(1, holidays.getExpandableListAdapter().getChildrenCount(0));
        // Row fields are date, weekday and text; January's single holiday is the 26th.
        assertEquals("२६ मंगळवार प्रजासत्ताक दिन", String.join(" ", row(holidays, 0, 0)));

        ExpandableListView muhurt = list(f, 3);
        assertTrue(children(muhurt, 3).contains("१३$मंगळवार$गुढीपाडवा"));

        // The group for the current month starts expanded; adding six modulo 12 picks a different
        // month, e.g. March (2) gives September (8).
        int now = Calendar.getInstance().get(Calendar.MONTH);
        int other = (now + 6) % 12;
        assertTrue(holidays.isGroupExpanded(now));
        holidays.expandGroup(other);
        assertTrue(holidays.isGroupExpanded(other));
        // Expanding another group collapses the one that was open before.
        assertFalse(holidays.isGroupExpanded(now));
    }

    /** सण lists every entry of a month's file, सुट्ट्या only its holidays (date in red), मुहूर्त the "D" days. */
    @Test
    public void everyMonthGroupHoldsThatMonthsEntries() throws Exception {
        FestivHolidaysMuhurtActivity f = open();
        ExpandableListView festivals = list(f, 1);
        ExpandableListView holidays = list(f, 2);
        ExpandableListView muhurt = list(f, 3);
        JSONArray calendar = Ui.assetArray("marathi.json");
        for (int m = 0; m < 12; m++) {
            List<String> all = new ArrayList<>();
            List<String> off = new ArrayList<>();
            JSONArray entries = Ui.assetArray(FILES[m] + ".json");
            for (int i = 0; i < entries.length(); i++) {
                JSONObject e = entries.getJSONObject(i);
                String row = e.getString("date") + "$" + e.getString("day") + "$" + e.getString("festival");
                all.add(row);
                // The holiday flag is a string in the file, so only the exact text "true" marks a
                // holiday row.
                if (e.getString("holiday").equals("true")) {
                    off.add(row);
                }
            }
            assertEquals(FILES[m], all, children(festivals, m));
            assertEquals(FILES[m], off, children(holidays, m));

            // A TreeMap keyed by day number puts the muhurt days in date order. This is needed
            // because the grid is scanned column by column, so the scan order differs: every
            // Sunday comes before any Monday.
            TreeMap<Integer, String> days = new TreeMap<>();
            for (int c = 1; c <= 7; c++) {
                for (int r = 1; r <= 5; r++) {
                    JSONObject cell = calendar.getJSONObject(m).getJSONObject("" + c + r);
                    if (cell.getString("is_amavasya_pornima").equals("D")) {
                        String text = cell.getString("special_day");
                        // A "D" cell with no special text is listed as शुभ दिवस.
                        days.put(Integer.parseInt(Ui.ascii(cell.getString("value"))), cell.getString("value") + "$"
                                + Ui.WEEKDAYS[c - 1] + "$" + (text.isEmpty() ? "शुभ दिवस" : text));
                    }
                }
            }
            assertEquals(FILES[m], new ArrayList<>(days.values()), children(muhurt, m));
        }
        // Holiday dates are red only in the holidays tab. Muhurt is checked in April (group 3),
        // which was shown above to hold a row.
        assertEquals(RED, dateColor(holidays, 0));
        assertNotEquals(RED, dateColor(festivals, 0));
        assertNotEquals(RED, dateColor(muhurt, 3));
    }

    private static FestivHolidaysMuhurtActivity open() {
        MainActivity a = Ui.startMain();
        NavigationView nav = a.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_festivals, 0);
        return Ui.next(a, FestivHolidaysMuhurtActivity.class);
    }

    private static ExpandableListView list(FestivHolidaysMuhurtActivity f, int tab) {
        ((TabLayout) f.findViewById(R.id.tabs)).getTabAt(tab).select();
        Ui.idle();
        ViewPager pager = f.findViewById(R.id.viewpager);
        // This is the tag format FragmentPagerAdapter gives each page fragment: the pager id and
        // the position. It lets the tab's fragment be found without going through the adapter.
        String tag = "android:switcher:" + pager.getId() + ":" + tab;
        return f.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.lvExp);
    }

    private static List<String> children(ExpandableListView list, int group) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getChildrenCount(group); i++) {
            rows.add(String.join("$", row(list, group, i)));
        }
        return rows;
    }

    /** The date, day and text a row shows. */
    private static String[] row(ExpandableListView list, int group, int child) {
        // The row view is taken straight from the adapter, so it can be read whether or not the
        // list has it on screen.
        View v = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        return new String[] {shown(v, R.id.textItemDate), shown(v, R.id.textItemDay), shown(v, R.id.textItemFestival)};
    }

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Takes the group's first row, so the group must hold at least one.
     */
    private static int dateColor(ExpandableListView list, int group) {
        View v = list.getExpandableListAdapter().getChildView(group, 0, false, null, list);
        return ((TextView) v.findViewById(R.id.textItemDate)).getCurrentTextColor();
    }
}
