/*
 * Wraps another matcher, delegating matching and mismatch text to it but replacing its description
 * with a template whose %N markers are filled from stored arguments.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hamcrest.Factory;

public class DescribedAsMatcher<T> extends MatcherBase<T> {
    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("%([0-9]+)");
    private final Object[] arguments;
    private final ValueMatcher<T> delegate;
    private final String template;

    @Factory
    public static <T> ValueMatcher<T> describedAs(String description, ValueMatcher<T> matcher, Object... arguments) {
        return new DescribedAsMatcher<T>(description, matcher, arguments);
    }

    public DescribedAsMatcher(String template, ValueMatcher<T> delegate, Object[] arguments) {
        this.template = template;
        this.delegate = delegate;
        // Cloned so later changes to the caller's array do not alter descriptions.
        this.arguments = arguments.clone();
    }

    @Override
    public void describeTo(Description2 description) {
        // Example: template "x %0 of %1" with arguments "a", 5 appends text "x ", value "a", text
        // " of ", value 5. An index beyond the arguments throws ArrayIndexOutOfBoundsException.
        Matcher matcher = PLACEHOLDER_PATTERN.matcher(this.template);
        int index = 0;
        while (matcher.find()) {
            description.appendText(this.template.substring(index, matcher.start()));
            description.appendValue(this.arguments[Integer.parseInt(matcher.group(1))]);
            index = matcher.end();
        }
        if (index < this.template.length()) {
            description.appendText(this.template.substring(index));
        }
    }

    public boolean matches(Object obj) {
        return this.delegate.matches(obj);
    }

    public void describeMismatch(Object obj, Description2 description) {
        this.delegate.describeMismatch(obj, description);
    }
}
