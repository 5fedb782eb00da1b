package com.daldalin.calendarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1's clock-dependent part, on 10 March 2021 (a Wednesday): the start page and today's pulse. */
@RunWith(RobolectricTestRunner.class)
public class CalendarIn2021Test {

    @Test
    public void opensOnThisMonthAndPulsesOnlyToday() {
        Host.nameNetworks();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);

        assertEquals(2, pager.getCurrentItem());
        assertEquals("मार्च २०२१", text(main.findViewById(R.id.textMonthName)));
        assertEquals("माघ-फाल्गुन शके-१९४२", text(main.findViewById(R.id.textMarathiMonthName)));
        assertEquals("३", text(main.findViewById(R.id.textMarathiMonthNumber)));

        View march = page(pager, 2);
        assertEquals("१०", text(march.findViewById(R.id.text42)));            // Wednesday, week 2
        assertNotNull(march.findViewById(R.id.l42).getAnimation());
        assertNull(march.findViewById(R.id.l52).getAnimation());              // 11 March
        View february = page(pager, 1);
        assertEquals("१०", text(february.findViewById(R.id.text42)));         // the same day, another month
        assertNull(february.findViewById(R.id.l42).getAnimation());
    }

    private static View page(ViewPager pager, int position) {
        return ((Fragment) ((FragmentStatePagerAdapter) pager.getAdapter())
                .instantiateItem(pager, position)).getView();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
