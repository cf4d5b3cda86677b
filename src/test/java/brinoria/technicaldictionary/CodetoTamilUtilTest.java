/*
 * Plain JUnit tests of the code 0 conversion: single keys map to letters, vowel signs typed first
 * move behind their consonant and merge with a following ா, + or } lengthen a u sign, and
 * characters outside the table pass through.
 */
package brinoria.technicaldictionary;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CodetoTamilUtilTest {
    private static String bamini(String text) {
        return CodetoTamilUtil.convertToTamil(0, text);
    }

    @Test
    public void lettersVowelSignsAndPulliMapToUnicode() {
        assertEquals("கணினி", bamini("fzpdp"));
        assertEquals("தமிழ்", bamini("jkpo;"));
        assertEquals("இணையம்", bamini(",izak;"));
        assertEquals("பழங்குடி", bamini("goq;Fb"));
    }

    @Test
    public void signsTypedBeforeTheConsonantMoveBehindItAndJoinA() {
        assertEquals("விசை", bamini("tpir"));
        assertEquals("தேவை", bamini("Njit"));
        assertEquals("மென்பொருள்", bamini("nkd;nghUs;"));
        // N gives ே, f gives க, h gives ா; ே swaps behind க and merges with ா into ோ, making கோ,
        // then s; gives ள்.
        assertEquals("கோள்", bamini("Nfhs;"));
        assertEquals("தொலைநோக்கி", bamini("njhiyNehf;fp"));
    }

    @Test
    public void plusOrBraceLengthensTheUBeforeIt() {
        assertEquals("தடுப்பூசி", bamini("jLg;G+rp"));
        assertEquals("கூட்டல்", bamini("$l;ly;"));
        assertEquals("நூல்", bamini("E}y;"));
    }

    @Test
    public void textWithNoBaminiLettersPassesUnchanged() {
        assertEquals("2026 - 10!", bamini("2026 - 10!"));
        assertEquals("கணினி 1", bamini("fzpdp 1"));
    }
}
