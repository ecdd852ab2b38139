/*
 * Static string helpers for capitalizing, joining, comparing and lowercasing ASCII letters,
 * parsing yes/no style booleans and flattening line breaks. The case-insensitive helpers all use
 * one lookup table that lowercases only A to Z, so they treat non-ASCII letters as case-sensitive.
 * parseBoolean builds on equalsIgnoreCase, and requireBoolean builds on parseBoolean.
 */
package unnamed;

import org.eclipse.jgit.util.References;

import java.text.MessageFormat;
import java.util.Collection;

public final class TextUtils2 {
    /**
     * Covers chars 0 through 'Z'; every entry maps to itself except A to Z, which map to a to z.
     */
    private static final char[] lowerCaseTable = new char[91];

    static {
        for (int index = 0; index < lowerCaseTable.length; index = (char) (index + 1)) {
            lowerCaseTable[index] = (char) index;
        }
        for (int upper = 'A'; upper <= 'Z'; upper++) {
            lowerCaseTable[upper] = (char) ('a' + (upper - 'A'));
        }
    }

    private TextUtils2() {
    }

    /**
     * Null and empty strings come back unchanged; otherwise only the first char is title-cased.
     */
    public static String capitalize(String string) {
        if (string != null) {
            int length = string.length();
            if (length != 0) {
                string = new StringBuilder(length)
                    .append(Character.toTitleCase(string.charAt(0)))
                    .append(string.substring(1))
                    .toString();
            }
        }
        return string;
    }

    /**
     * Chars above 'Z' pass through, so a non-ASCII capital such as 'À' stays as it is.
     */
    public static char toLowerChar(char character) {
        return character <= 'Z' ? lowerCaseTable[character] : character;
    }

    public static String join(Collection<String> collection, String separator) {
        return joinWithLast(collection, separator, separator);
    }

    /**
     * Puts lastSeparator before the final item and separator elsewhere. Example: a, b, c with ", "
     * and " and " gives "a, b and c"; two items give "a and b"; one item gives just that item; an
     * empty collection gives "".
     */
    public static String joinWithLast(Collection<String> collection, String separator, String lastSeparator) {
        StringBuilder builder = new StringBuilder();
        int count = collection.size();
        int index = count - 1;
        int currentIndex = 0;
        
        for (String item : collection) {
            builder.append(item);
            if (currentIndex == index - 1) {
                builder.append(lastSeparator);
            } else if (currentIndex != index) {
                builder.append(separator);
            }
            currentIndex++;
        }
        return builder.toString();
    }

    public static String toLowerCase(String str) {
        StringBuilder builder = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            builder.append(toLowerChar(str.charAt(i)));
        }
        return builder.toString();
    }

    /**
     * Null throws NullPointerException; text parseBoolean does not recognize throws
     * IllegalArgumentException with the input in the message.
     */
    public static boolean requireBoolean(String str) {
        if (str == null) {
            throw new NullPointerException(ErrorMessages.getInstance().nullValueMessage);
        } else {
            Boolean result = parseBoolean(str);
            if (result == null) {
                throw new IllegalArgumentException(MessageFormat.format(ErrorMessages.getInstance().invalidBooleanMessage, str));
            } else {
                return result.booleanValue();
            }
        }
    }

    /**
     * Returns the code difference at the first differing char, else the length difference; "ab"
     * against "abc" gives -1.
     */
    public static int compareCaseSensitive(String str1, String str2) {
        int minLength = Math.min(str1.length(), str2.length());
        for (int i = 0; i < minLength; i++) {
            int diff = str1.charAt(i) - str2.charAt(i);
            if (diff != 0) {
                return diff;
            }
        }

        return str1.length() - str2.length();
    }

    /**
     * Same as the case-sensitive compare after ASCII lowercasing; "B" against "a" gives 1.
     */
    public static int compareIgnoreCase(String str1, String str2) {
        int minLength = Math.min(str1.length(), str2.length());
        for (int i = 0; i < minLength; i++) {
            int diff = toLowerChar(str1.charAt(i)) - toLowerChar(str2.charAt(i));
            if (diff != 0) {
                return diff;
            }
        }

        return str1.length() - str2.length();
    }

    /**
     * Identity check first, then lengths, then ASCII-lowercased chars pair by pair.
     */
    public static boolean equalsIgnoreCase(String str1, String str2) {
        if (References.isSameObject(str1, str2)) {
            return true;
        }
        if (str1.length() != str2.length()) {
            return false;
        }
        for (int i = 0; i < str1.length(); i++) {
            if (toLowerChar(str1.charAt(i)) != toLowerChar(str2.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Each \n, lone \r or \r\n pair becomes one space, so "a\r\nb" gives "a b". The output is
     * never longer than the input, so an array of the input length suffices.
     */
    public static String replaceLineBreaks(String str) {
        int length = str.length();
        char[] result = new char[length];
        int resultIndex = 0;
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            switch (ch) {
                case '\n':
                    result[resultIndex++] = ' ';
                    break;
                case '\r':
                    int next = i + 1;
                    if (next < length && str.charAt(next) == '\n') {
                        result[resultIndex++] = ' ';
                        // Skips the \n so the pair yields one space, not two.
                        i = next;
                    } else {
                        result[resultIndex++] = ' ';
                    }
                    break;
                default:
                    result[resultIndex++] = ch;
                    break;
            }

        }

        return new String(result, 0, resultIndex);
    }

    /**
     * Accepts yes, true, 1, on and no, false, 0, off in any ASCII case; anything else, or null,
     * gives null.
     */
    public static Boolean parseBoolean(String myString) {
        if (myString == null) {
            return null;
        }
        if (equalsIgnoreCase("yes", myString) || equalsIgnoreCase("true", myString) || equalsIgnoreCase("1", myString) || equalsIgnoreCase("on", myString)) {
            return Boolean.TRUE;
        }
        if (equalsIgnoreCase("no", myString) || equalsIgnoreCase("false", myString) || equalsIgnoreCase("0", myString) || equalsIgnoreCase("off", myString)) {
            return Boolean.FALSE;
        }
        return null;
    }
}
