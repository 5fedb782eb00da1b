package com.daldalin.calendarapp;

/**
 * The month page for August (month index 7): JanuaryFragment11's page with another month.
 */
public class JanuaryFragment2 extends JanuaryFragment11 {
    /**
     * Runs after JanuaryFragment11's constructor, so this value replaces its month.
     */
    public JanuaryFragment2() {
        month = 7;
    }
}
