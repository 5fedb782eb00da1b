package com.daldalin.calendarapp;

/**
 * The month page for January (month index 0): JanuaryFragment11's page with another month.
 */
public class JanuaryFragment5 extends JanuaryFragment11 {
    /**
     * Runs after JanuaryFragment11's constructor, so this value replaces its month.
     */
    public JanuaryFragment5() {
        month = 0;
    }
}
