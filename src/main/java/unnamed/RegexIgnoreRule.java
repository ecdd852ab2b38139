package unnamed;

import java.util.regex.Pattern;

import org.eclipse.jgit.errors.InvalidPatternException;
import org.eclipse.jgit.ignore.internal.Strings;

/**
 * Matches a segment against a regular expression compiled from the
 * pattern.
 */
public class RegexIgnoreRule extends AbstractPatternMatcher {

    public final Pattern compiledPattern;

    /**
     * Creates a matcher for the given pattern.
     *
     * @param pattern
     *            to be matched by this rule.
     * @param escapeDelimiter
     *            delimiter handed to the base matcher.
     * @param caseSensitive
     *            true, if case is respected.
     * @throws InvalidPatternException
     *             if the pattern cannot be converted.
     */
    public RegexIgnoreRule(String pattern, Character escapeDelimiter,
                           boolean caseSensitive) throws InvalidPatternException {
        super(pattern, escapeDelimiter, caseSensitive, false);
        compiledPattern = Strings.convertGlob(subPattern);
    }

    @Override
    public boolean matches(String segment, int startIncl, int endExcl) {
        return compiledPattern.matcher(segment.substring(startIncl, endExcl))
                .matches();
    }
}
