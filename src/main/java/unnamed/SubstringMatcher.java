/*
 * A template for string matchers. Subclasses give the test in matchesSubstring and the
 * relationship word used in the description. describeTo writes "a string ", then the relationship,
 * a space and the substring as a value.
 */
package unnamed;

/**
 * A string matcher that checks the string against {@link #substring}.
 */
public abstract class SubstringMatcher extends TypedMatcher<String> {
    protected final String substring;

    protected SubstringMatcher(String substring) {
        this.substring = substring;
    }

    @Override
    public boolean matchesSafely(String item) {
        return matchesSubstring(item);
    }

    @Override
    public void describeMismatchSafely(String item, Description2 mismatchDescription) {
        // The mismatch shows the actual string in double quotes, as in: was "xyz".
        mismatchDescription.appendText("was \"").appendText(item).appendText("\"");
    }

    @Override
    public void describeTo(Description2 description) {
        description.appendText("a string ").appendText(relationship()).appendText(" ").appendValue(substring);
    }

    public abstract boolean matchesSubstring(String string);

    public abstract String relationship();
}
