/*
 * Checks the text lookups: Western digits to Devanagari and back, Gregorian month and weekday
 * names by index, and lunar month and zodiac names from codes, names or English names. Keys are
 * trimmed, and an unknown key gives "-".
 */
package com.daldalin.calendarapp;

import static org.junit.Assert.assertEquals;

import com.daldalin.calendarapp.util.LocalizedText;

import org.junit.Test;

/** The Marathi texts every screen is built from. */
public class LocalizedTextTest {

    @Test
    public void digitsConvertBothWays() {
        assertEquals("०१२३४५६७८९", LocalizedText.toDevanagariDigits("0123456789"));
        assertEquals("२०२१", LocalizedText.toDevanagariDigits("2021"));
        // Round-trips every day number from 0 to 31 through Devanagari digits and back.
        for (int day = 0; day <= 31; day++) {
            assertEquals(String.valueOf(day), LocalizedText.devanagariToNumber(LocalizedText.toDevanagariDigits(String.valueOf(day))));
        }
        // padded, spaced or unknown input falls back to day 1
        assertEquals("1", LocalizedText.devanagariToNumber("०५"));
        assertEquals("1", LocalizedText.devanagariToNumber(" ५"));
        assertEquals("1", LocalizedText.devanagariToNumber("३२"));
        assertEquals("1", LocalizedText.devanagariToNumber(""));
    }

    @Test
    public void monthAndWeekdayNames() {
        String[] months = {"जानेवारी", "फेब्रुवारी", "मार्च", "एप्रिल", "मे", "जून", "जुलै", "ऑगस्ट", "सप्टेंबर",
                "ऑक्टोबर", "नोव्हेंबर", "डिसेंबर"};
        for (int i = 0; i < 12; i++) {
            assertEquals(months[i], LocalizedText.getMarathiMonthName(i));
        }
        // Index 0 gives रविवार; the loop below ties indexes 1 to 7 to the WEEKDAYS order.
        assertEquals("रविवार", LocalizedText.getWeekdayName(0));
        for (int i = 1; i <= 7; i++) {
            assertEquals(Ui.WEEKDAYS[i - 1], LocalizedText.getWeekdayName(i));
        }
    }

    @Test
    public void lunarMonthCodesAndNames() {
        String[] codes = {"cr", "vh", "jt", "ad", "sn", "bd", "an", "kk", "ms", "ps", "mg", "fn"};
        String[] names = {"चैत्र", "वैशाख", "ज्येष्ठ", "आषाढ", "श्रावण", "भाद्रपद", "आश्विन", "कार्त्तिक", "मार्गशीर्ष",
                "पौष", "माघ", "फाल्गुन"};
        for (int i = 0; i < 12; i++) {
            // A code maps to its lunar month name, and a name maps to itself, so data that is
            // already converted passes through unchanged.
            assertEquals(codes[i], names[i], LocalizedText.getLunarMonthName(codes[i]));
            assertEquals(names[i], LocalizedText.getLunarMonthName(names[i]));
        }
        // Surrounding spaces are trimmed before the lookup, and an unknown code gives "-".
        assertEquals("चैत्र", LocalizedText.getLunarMonthName(" cr "));
        assertEquals("-", LocalizedText.getLunarMonthName("xx"));
    }

    @Test
    public void zodiacCodesAndNames() {
        String[] english = {"Mesha", "Vrishabha", "Mithuna", "Karka", "Simha", "Kanya", "Tula", "Vrischika", "Dhanu",
                "Makara", "Kumbha", "Meena"};
        // Some codes are also lunar month codes: "kk" is कर्क here but कार्त्तिक there, so the two
        // lookups must stay apart.
        String[] codes = {"ms", "vh", "mt", "kk", "sh", "kn", "tl", "vk", "dn", "mk", "kb", "mn"};
        String[] names = {"मेष", "वृषभ", "मिथुन", "कर्क", "सिंह", "कन्या", "तूळ", "वृश्चिक", "धनु", "मकर", "कुंभ", "मीन"};
        for (int i = 0; i < 12; i++) {
            assertEquals(english[i], names[i], LocalizedText.getZodiacName(english[i]));
            assertEquals(codes[i], names[i], LocalizedText.getZodiacName(codes[i]));
        }
        assertEquals("मकर", LocalizedText.getZodiacName(" Makara "));
        // An English name outside the listed spellings, such as "Pisces", gives "-".
        assertEquals("-", LocalizedText.getZodiacName("Pisces"));
    }
}
