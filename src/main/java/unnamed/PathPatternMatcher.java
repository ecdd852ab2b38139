package unnamed;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.errors.InvalidPatternException;
import org.eclipse.jgit.ignore.IMatcher;
import org.eclipse.jgit.ignore.internal.PathMatcher;

/**
 * A compiled path pattern.
 */
public interface PathPatternMatcher {

    /**
     * Matcher that never matches.
     */
    PathPatternMatcher NONE = new PathPatternMatcher() {
        @Override
        public boolean matches(String path,
                               int startIncl,
                               int endExcl) {
            return false;
        }

        @Override
        public boolean matchesDirectory(String path,
                                        boolean assumeDirectory,
                                        boolean forceMatch) {
            return false;
        }
    };

    @NonNull
    static PathPatternMatcher compile(@NonNull String pattern,
                                      boolean wildmatch)
            throws InvalidPatternException {
        IMatcher matcher = PathMatcher.createPathMatcher(pattern, '/', wildmatch);
        return new PathPatternMatcher() {
            @Override
            public boolean matches(String path, int startIncl, int endExcl) {
                return matcher.matches(path, startIncl, endExcl);
            }

            @Override
            public boolean matchesDirectory(String path, boolean assumeDirectory, boolean forceMatch) {
                return matcher.matches(path, assumeDirectory, forceMatch);
            }
        };
    }

    /**
     * Returns true if the given range of the path matches the pattern.
     *
     * @param path
     *            the path as a String.
     * @param startIncl
     *            start index of the range, inclusive.
     * @param endExcl
     *            end index of the range, exclusive.
     * @return true if the range matches.
     */
    boolean matches(String path, int startIncl, int endExcl);

    /**
     * Returns true if the path matches the pattern as a directory.
     *
     * @param path
     *            the path as a String.
     * @param assumeDirectory
     *            whether the path is assumed to be a directory.
     * @param forceMatch
     *            whether a match is forced for a directory path.
     * @return true if the path matches.
     */
    boolean matchesDirectory(String path, boolean assumeDirectory,
                             boolean forceMatch);
}
