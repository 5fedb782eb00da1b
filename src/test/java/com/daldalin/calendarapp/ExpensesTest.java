package com.daldalin.calendarapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A day's expenses, summed by month and by year. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {

    private MainActivity main;

    @Test
    public void savedAmountsAddUpByMonthAndYear() {
        main = Ui.startMain();                                                 // opens on January

        ExpensesActivity jan3 = expensesOfDay(R.id.l12);                       // Sunday, week 2
        assertEquals("३ जानेवारी २०२१", ((TextView) jan3.findViewById(R.id.textDate)).getText().toString());
        save(jan3, "100", "", "", "40");                                       // seven fields left empty
        // Empty fields add nothing to the sums below.
        save(expensesOfDay(R.id.l32), "200", "30", "5", "10", "1", "2", "3", "4", "6");   // 5 January

        // expensesOfDay taps the page on screen, so swiping first makes l22 a February cell.
        Ui.page(main, 1);                                                      // swipe to February
        save(expensesOfDay(R.id.l22), "1000", "7");                            // 8 February

        // January sums both of its days: किराणा 100 + 200 = 300 and पेट्रोल 40 + 10 = 50. The
        // total 300+30+5+50+1+2+3+4+6 = 401 is shown with ".0".
        assertEquals(Arrays.asList("जानेवारी २०२१ खर्च", "किराणा :300", "दूध :30", "पेपर :5",
                        "पेट्रोल :50", "इतर :1", "ट्रॅव्हल :2", "टीव्ही रिचार्ज :3", "मोबाईल :4",
                        "दवाखाना :6", "एकूण :401.0"),
                summaryTexts(jan3, R.id.btnMonthExpenses));
        // The year adds 8 February: किराणा 300 + 1000 = 1300, दूध 30 + 7 = 37, and the total 401 +
        // 1007 = 1408.
        assertEquals(Arrays.asList("एकूण २०२१ खर्च", "किराणा :1300", "दूध :37", "पेपर :5",
                        "पेट्रोल :50", "इतर :1", "ट्रॅव्हल :2", "टीव्ही रिचार्ज :3", "मोबाईल :4",
                        "दवाखाना :6", "एकूण :1408.0"),
                summaryTexts(jan3, R.id.btnYearExpenses));
    }

    /** Taps a day cell of the page shown, then the options dialog's expenses button. */
    private ExpensesActivity expensesOfDay(int cellId) {
        ViewPager pager = main.findViewById(R.id.pager);
        // Reads the cell from the current page; a fixed page index would ignore the swipe.
        Ui.tap(Ui.page(main, pager.getCurrentItem()).findViewById(cellId)).findViewById(R.id.btnExpenses).performClick();
        return Ui.next(main, ExpensesActivity.class);
    }

    /** Amounts in the screen's order: kirana, milk, paper, petrol, other, travel, TV, mobile, hospital. */
    private static void save(ExpensesActivity screen, String... amounts) {
        // This must stay in the screen's field order. Fewer amounts leave the later fields as they
        // were.
        int[] ids = {R.id.edtKirana, R.id.edtMilk, R.id.edtPaper, R.id.edtPetrol, R.id.edtOther,
                R.id.edtTravel, R.id.edtTV, R.id.edtMobile, R.id.edtHospital};
        for (int i = 0; i < amounts.length; i++) {
            ((TextView) screen.findViewById(ids[i])).setText(amounts[i]);
        }
        screen.findViewById(R.id.btnSave).performClick();
    }

    /** Presses a summary button and returns the texts of the summary screen it opens. */
    private static List<String> summaryTexts(ExpensesActivity screen, int buttonId) {
        screen.findViewById(buttonId).performClick();
        // Both buttons open the same summary screen, and the button alone picks month or year.
        Activity summary = Ui.next(screen, YearWiseExpenseActivity.class);
        ViewGroup rows = summary.findViewById(R.id.layoutExpenses);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Only text rows are compared; other children of the layout are skipped.
            if (row instanceof TextView) {
                texts.add(((TextView) row).getText().toString());
            }
        }
        return texts;
    }
}
