package com.daldalin.calendarapp;

/**
 * The month page for May (month index 4): JanuaryFragment11's page with another month.
 */
public class JanuaryFragment9 extends JanuaryFragment11 {
    /**
     * Runs after JanuaryFragment11's constructor, so this value replaces its month.
     */
    public JanuaryFragment9() {
        month = 4;
    }
}
