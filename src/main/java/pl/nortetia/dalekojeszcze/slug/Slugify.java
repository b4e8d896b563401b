/*
 * Turns free text into a lowercase, dash-separated slug. Accents are removed first by Unicode
 * decomposition. Each character is then mapped through a replacement table, runs of separators
 * shrink to one dash and one trailing dash is cut. Text that cleans down to nothing is returned
 * unchanged.
 */
package pl.nortetia.dalekojeszcze.slug;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class Slugify {
    public static final String SEPARATOR = String.valueOf('-');
    /**
     * Keys are single characters. Punctuation maps to nothing or to a dash, and letters that
     * Unicode does not decompose, such as ł or ß, are spelled out by hand. Characters not listed
     * pass through unchanged.
     */
    private static Map<String, String> REPLACEMENTS = new HashMap<String, String>();

    static {
        REPLACEMENTS.put(".", "");
        REPLACEMENTS.put("\"", "");
        REPLACEMENTS.put("'", "");
        REPLACEMENTS.put(" ", SEPARATOR);
        REPLACEMENTS.put("]", SEPARATOR);
        REPLACEMENTS.put("[", SEPARATOR);
        REPLACEMENTS.put(")", SEPARATOR);
        REPLACEMENTS.put("(", SEPARATOR);
        REPLACEMENTS.put("=", SEPARATOR);
        REPLACEMENTS.put("!", SEPARATOR);
        REPLACEMENTS.put("/", SEPARATOR);
        REPLACEMENTS.put("\\", SEPARATOR);
        REPLACEMENTS.put("&", SEPARATOR);
        REPLACEMENTS.put(",", SEPARATOR);
        REPLACEMENTS.put("?", SEPARATOR);
        REPLACEMENTS.put("°", SEPARATOR);
        REPLACEMENTS.put("|", SEPARATOR);
        REPLACEMENTS.put("<", SEPARATOR);
        REPLACEMENTS.put(">", SEPARATOR);
        REPLACEMENTS.put(";", SEPARATOR);
        REPLACEMENTS.put(":", SEPARATOR);
        REPLACEMENTS.put("_", SEPARATOR);
        REPLACEMENTS.put("#", SEPARATOR);
        REPLACEMENTS.put("~", SEPARATOR);
        REPLACEMENTS.put("+", SEPARATOR);
        REPLACEMENTS.put("*", SEPARATOR);

        REPLACEMENTS.put("Ł", "l");
        REPLACEMENTS.put("ł", "l");
        REPLACEMENTS.put("ß", "ss");
        REPLACEMENTS.put("æ", "ae");
        REPLACEMENTS.put("ø", "o");
        REPLACEMENTS.put("©", "c");
        REPLACEMENTS.put("Ð", "d");
        REPLACEMENTS.put("ð", "d");
        REPLACEMENTS.put("Đ", "d");
        REPLACEMENTS.put("đ", "d");
        REPLACEMENTS.put("Ɖ", "d");
        REPLACEMENTS.put("ɖ", "d");
        REPLACEMENTS.put("Þ", "th");
        REPLACEMENTS.put("þ", "th");
    }

    public static final Pattern DIACRITICS_PATTERN = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");


    public static String slugify(String input) {

        if (input == null) {
            return null;
        } else {
            // Stripping must come first so that letters like ó are split into o plus a mark before
            // the per-character lookup. Example: "Łódź, Poland!" becomes "Łodz, Poland!", then
            // "lodz-Poland", then "lodz-poland".
            String noWhitespacesString = collapseDashes(stripDiacritics(input));
            if (noWhitespacesString.length() == 0) {
                // nothing left after cleaning, keep the original text
                return input;
            } else {
                // A fixed locale keeps lowercasing the same on every device, whatever the user's
                // language.
                return noWhitespacesString.toLowerCase(Locale.US);
            }
        }
    }

    private static String collapseDashes(String input) {

        StringBuffer sb = new StringBuffer();
        String lastUsedToken = null;
        for (int i = 0; i < input.length(); i++) {
            String character = input.substring(i, i + 1);
            String token = REPLACEMENTS.get(character);
            if (token == null)
                token = character;
            // A separator right after another separator is dropped, so "a, b" yields "a-b" rather
            // than "a--b". A hyphen in the input counts as a separator too.
            if (SEPARATOR.equals(lastUsedToken) && SEPARATOR.equals(token)) {
                token = "";
            } else {
                lastUsedToken = token;
            }
            sb.append(token);
        }
        //should not end on dash
        if (sb.length() > 0 && '-' == sb.charAt(sb.length() - 1)) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }


    private static String stripDiacritics(String str) {
        // NFD splits accented letters into a base letter plus combining marks, which the pattern
        // then deletes.
        str = Normalizer.normalize(str, Normalizer.Form.NFD);
        str = DIACRITICS_PATTERN.matcher(str).replaceAll("");
        return str;
    }
}
