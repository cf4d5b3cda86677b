package brinoria.technicaldictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns Tamil typed in a font encoding into Unicode Tamil. Code 0 is Bamini, the encoding of the
 * dictionary's tamword column, which the screens show with Fonts/BAAMINI_0.TTF.
 */
public class CodetoTamilUtil {
    private static final int BAMINI = 0;

    /** Each Bamini key and the Unicode Tamil it stands for. */
    private static final String[] BAMINI_KEYS = {
            "f", "க", "q", "ங", "r", "ச", "Q", "ஞ", "l", "ட", "z", "ண", "j", "த", "e", "ந", "g", "ப",
            "k", "ம", "a", "ய", "u", "ர", "y", "ல", "t", "வ", "o", "ழ", "s", "ள", "w", "ற", "d", "ன",
            "[", "ஜ", "\\", "ஷ", "]", "ஸ", "`", "ஹ", "=", "ஸ்ரீ",
            "m", "அ", "M", "ஆ", ",", "இ", "<", "ஈ", "c", "உ", "C", "ஊ", "v", "எ", "V", "ஏ", "I", "ஐ",
            "x", "ஒ", "X", "ஓ", "\"", "ஃ",
            "h", "ா", "p", "ி", "P", "ீ", "{", "ு", "_", "ூ", ";", "்", "n", "ெ", "N", "ே", "i", "ை",
            "F", "கு", "R", "சு", "L", "டு", "Z", "ணு", "J", "து", "E", "நு", "D", "னு", "G", "பு",
            "K", "மு", "A", "யு", "U", "ரு", "Y", "லு", "S", "ளு", "T", "வு", "O", "ழு", "W", "று",
            "$", "கூ", "^", "டூ", "%", "மூ", "&", "ரூ", "b", "டி", "B", "டீ"};
    private static final Map<Character, String> BAMINI_MAP = new HashMap<Character, String>();

    static {
        for (int i = 0; i < BAMINI_KEYS.length; i += 2) {
            BAMINI_MAP.put(BAMINI_KEYS[i].charAt(0), BAMINI_KEYS[i + 1]);
        }
    }

    /**
     * Only code 0 (Bamini) is known; text in any other code is returned as it is. Characters that
     * are no Bamini key, such as digits, spaces and most punctuation, pass unchanged.
     */
    public static String convertToTamil(int code, String text) {
        if (code != BAMINI) {
            return text;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int last = out.length() - 1;
            if ((c == '+' || c == '}') && last >= 0 && out.charAt(last) == '\u0bc1') {
                // + and } lengthen the u of the letter before them: பு + → பூ
                out.setCharAt(last, '\u0bc2');
            } else {
                String tamil = BAMINI_MAP.get(c);
                out.append(tamil == null ? String.valueOf(c) : tamil);
            }
        }
        // ெ, ே and ை are typed before their consonant and belong after it; ெ or ே with a
        // following ா make ொ or ோ.
        for (int i = 0; i + 1 < out.length(); i++) {
            char sign = out.charAt(i);
            char consonant = out.charAt(i + 1);
            if ((sign == '\u0bc6' || sign == '\u0bc7' || sign == '\u0bc8') && consonant >= '\u0b95' && consonant <= '\u0bb9') {
                out.setCharAt(i, consonant);
                out.setCharAt(i + 1, sign);
                if (sign != '\u0bc8' && i + 2 < out.length() && out.charAt(i + 2) == '\u0bbe') {
                    out.setCharAt(i + 1, sign == '\u0bc6' ? '\u0bca' : '\u0bcb');
                    out.deleteCharAt(i + 2);
                }
                i++;
            }
        }
        return out.toString();
    }
}
