/*
 * Matches input ranges that end with the pattern's text after its leading asterisk, comparing
 * characters from the end backwards.
 */
package unnamed;

public class SuffixPatternMatcher extends WildcardPatternBase {
    public SuffixPatternMatcher(String pattern, Character escapeCharacter, boolean matchAllCharacters) {
        super(pattern, escapeCharacter, matchAllCharacters, true);
        // Runs after super has set this.pattern; an empty pattern makes charAt throw before this
        // check.
        if (this.pattern.charAt(0) != '*') {
            throw new IllegalArgumentException("Pattern must have leading asterisk: " + pattern);
        }
    }

    @Override
    public boolean matches(String input, int startIndex, int endIndex) {
        String pattern = this.pattern;
        int patternIndex = pattern.length() - 1;
        // A pattern of only "*" matches any range, even an empty one.
        if (patternIndex == 0) {
            return true;
        }
        // Example: "*.txt" gives patternIndex 4, so a range of length 3 returns false here.
        if (patternIndex > endIndex - startIndex) {
            return false;
        }
        // Compare the pattern after its leading asterisk with the end of the input, backwards.
        int inputIndex = endIndex - 1;
        // The loop stops before index 0, so the asterisk itself is never compared.
        while (patternIndex > 0) {
            if (pattern.charAt(patternIndex) != input.charAt(inputIndex)) {
                return false;
            }
            patternIndex--;
            inputIndex--;
        }
        return true;
    }
}
