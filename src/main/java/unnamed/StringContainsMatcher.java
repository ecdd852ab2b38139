/*
 * Matcher that accepts a string containing the given substring anywhere. containing is its
 * factory, and relationship supplies the describing word.
 */
package unnamed;

import org.hamcrest.Factory;

public class StringContainsMatcher extends SubstringMatcher {
    public StringContainsMatcher(String substring) {
        super(substring);
    }

    @Factory
    public static ValueMatcher<String> containing(String substring){
        return new StringContainsMatcher(substring);
    }

    @Override
    public boolean matchesSubstring(String item) {
        // An empty substring matches every string, since indexOf returns 0 for it.
        return item.indexOf(this.substring) >= 0;
    }

    @Override
    public String relationship() {
        return "containing";
    }
}
