/*
 * Turns codes, indexes and ASCII digits into Marathi display text, plus one reverse lookup from
 * Devanagari numerals to ASCII digits. The index-based lookups read fixed arrays and throw
 * ArrayIndexOutOfBoundsException when an index falls outside them. The code-based lookups trim
 * their input, compare case-sensitively and return "-" for anything unknown. devanagariToNumber
 * instead falls back to "1", so an unparsed date becomes the first of the month.
 */
package com.daldalin.calendarapp.util;

public class LocalizedText {

    /**
     * Returns a fixed year string in Devanagari digits that does not depend on the clock.
     */
    public static String getDefaultYear() {
        return "२०२१";
    }

    /**
     * Expects a zero-based month index from 0 to 11, as getMonthIndex returns; 12 or a negative
     * index throws.
     */
    public static String getMarathiMonthName(int monthIndex) {
        String[] monthNames = {
                "जानेवारी",
                "फेब्रुवारी",
                "मार्च",
                "एप्रिल",
                "मे",
                "जून",
                "जुलै",
                "ऑगस्ट",
                "सप्टेंबर",
                "ऑक्टोबर",
                "नोव्हेंबर",
                "डिसेंबर"
        };
        return monthNames[monthIndex];
    }

    /**
     * Maps each character by Character.getNumericValue, so "2021" becomes four Devanagari digits;
     * an empty string gives an empty result.
     */
    public static String toDevanagariDigits(String input) {
        String digitMap[] = {"०", "१", "२", "३", "४", "५", "६", "७", "८", "९"};


        StringBuilder Str = new StringBuilder();
        // Any character that is not a 0 to 9 digit throws: a space or sign gives -1, and a Latin
        // letter gives 10 or more, both outside digitMap.
        for (int i = 0; i < input.length(); i++)
            Str.append(digitMap[Character.getNumericValue(input.charAt(i))]);
        return Str.toString();
    }

    /**
     * With index 0 and index 1 both Sunday, indexes 1 to 7 line up with Calendar.DAY_OF_WEEK,
     * which numbers Sunday as 1 and Saturday as 7.
     */
    public static String getWeekdayName(int dayIndex) {
        String[] weekdayNames = {
                "रविवार", "रविवार", "सोमवार", "मंगळवार", //day 0 and 1 are both sunday
                "बुधवार", "गुरुवार", "शुक्रवार", "शनिवार"
        };
        return weekdayNames[dayIndex];
    }

    /**
     * Converts a Devanagari number from zero to thirty-one, the range of a day of the month, back
     * to ASCII digits.
     */
    public static String devanagariToNumber(String devanagariNumber) {
        String[] digitMap = {
                "०",
                "१",
                "२",
                "३",
                "४",
                "५",
                "६",
                "७",
                "८",
                "९",
                "१०",
                "११",
                "१२",
                "१३",
                "१४",
                "१५",
                "१६",
                "१७",
                "१८",
                "१९",
                "२०",
                "२१",
                "२२",
                "२३",
                "२४",
                "२५",
                "२६",
                "२७",
                "२८",
                "२९",
                "३०",
                "३१"
        };

        // The array position is the numeric value, so a match at index 15 returns "15". Matching
        // is exact, so a padded form such as zero-five matches nothing.
        int tableLength = digitMap.length;
        for (int idx = 0 ; idx < tableLength ; idx++) {
            if (devanagariNumber.equals(digitMap[idx])) {
                return String.valueOf(idx);
            }
        }
        //No entry matched, so fall back to 1 as the date
        return "1";
    }

    /**
     * Accepts either a two-letter code or the Devanagari month name itself and always returns the
     * Devanagari name. The codes are separate from getZodiacName's, so "vh" and "kk" mean
     * different things there.
     */
    public static String getLunarMonthName(String lunarMonth) {
        // Trimming lets padded values from data files match; null input throws before any
        // comparison.
        lunarMonth = lunarMonth.trim();
        if(lunarMonth.equals("cr")) {
            return "चैत्र"; // chaitra
        } else if(lunarMonth.equals("vh")) {
            return "वैशाख"; // vaishaakha
        } else if(lunarMonth.equals("jt")) {
            return "ज्येष्ठ"; //jyeshtha
        } else if(lunarMonth.equals("ad")) {
            return "आषाढ"; // aashadha
        } else if(lunarMonth.equals("sn")) {
            return "श्रावण"; // shraavana
        } else if(lunarMonth.equals("bd")) {
            return "भाद्रपद"; //bhaadrapada
        } else if(lunarMonth.equals("an")) {
            return "आश्विन"; // aashvina
        } else if(lunarMonth.equals("kk")) {
            return "कार्त्तिक"; // kaartika
        } else if(lunarMonth.equals("ms")) {
            return "मार्गशीर्ष"; // maargashirsha
        } else if(lunarMonth.equals("ps")) {
            return "पौष"; // pausha
        } else if(lunarMonth.equals("mg")) {
            return "माघ"; //maagha
        } else if(lunarMonth.equals("fn")) {
            return "फाल्गुन"; // phalguna
        } else if(lunarMonth.equals("चैत्र")) {
            return "चैत्र"; // chaitra
        } else if(lunarMonth.equals("वैशाख")) {
            return "वैशाख"; // vaishaakha
        } else if(lunarMonth.equals("ज्येष्ठ")) {
            return "ज्येष्ठ"; //jyeshtha
        } else if(lunarMonth.equals("आषाढ")) {
            return "आषाढ"; // aashadha
        } else if(lunarMonth.equals("श्रावण")) {
            return "श्रावण"; // shraavana
        } else if(lunarMonth.equals("भाद्रपद")) {
            return "भाद्रपद"; //bhaadrapada
        } else if(lunarMonth.equals("आश्विन")) {
            return "आश्विन"; // aashvina
        } else if(lunarMonth.equals("कार्त्तिक")) {
            return "कार्त्तिक"; // kaartika
        } else if(lunarMonth.equals("मार्गशीर्ष")) {
            return "मार्गशीर्ष"; // maargashirsha
        } else if(lunarMonth.equals("पौष")) {
            return "पौष"; // pausha
        } else if(lunarMonth.equals("माघ")) {
            return "माघ"; //maagha
        } else if(lunarMonth.equals("फाल्गुन")) {
            return "फाल्गुन"; // phalguna
        } else {
            return "-";
        }
    }

    /**
     * Accepts a two-letter code or a transliterated name with a leading capital, for example
     * "Mesha"; lowercase "mesha" does not match and gives "-".
     */
    public static String getZodiacName(String raashi) {
        raashi = raashi.trim();
        if (raashi.equals("ms")) {
            return "मेष";// ms
        } else if (raashi.equals("vh")) {
            return "वृषभ";// vh
        } else if (raashi.equals("mt")) {
            return "मिथुन";// mt
        } else if (raashi.equals("kk")) {
            return "कर्क";// kk
        } else if (raashi.equals("sh")) {
            return "सिंह"; // sh
        } else if (raashi.equals("kn")) {
            return "कन्या"; // kn
        } else if (raashi.equals("tl")) {
            return "तूळ";  // tl
        } else if (raashi.equals("vk")) {
            return "वृश्चिक"; // vk
        } else if (raashi.equals("dn")) {
            return "धनु"; // dn
        } else if (raashi.equals("mk")) {
            return "मकर"; // mk
        } else if (raashi.equals("kb")) {
            return "कुंभ"; // kb
        } else if (raashi.equals("mn")) {
            return "मीन"; // mn
        } else if (raashi.equals("Mesha")) {
            return "मेष";// ms
        } else if (raashi.equals("Vrishabha")) {
            return "वृषभ";// vh
        } else if (raashi.equals("Mithuna")) {
            return "मिथुन";// mt
        } else if (raashi.equals("Karka")) {
            return "कर्क";// kk
        } else if (raashi.equals("Simha")) {
            return "सिंह"; // sh
        } else if (raashi.equals("Kanya")) {
            return "कन्या"; // kn
        } else if (raashi.equals("Tula")) {
            return "तूळ";  // tl
        } else if (raashi.equals("Vrischika")) {
            return "वृश्चिक"; // vk
        } else if (raashi.equals("Dhanu")) {
            return "धनु"; // dn
        } else if (raashi.equals("Makara")) {
            return "मकर"; // mk
        } else if (raashi.equals("Kumbha")) {
            return "कुंभ"; // kb
        } else if (raashi.equals("Meena")) {
            return "मीन"; // mn
        } else {
            return "-";
        }
    }
}
