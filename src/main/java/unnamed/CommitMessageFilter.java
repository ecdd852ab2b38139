/*
 * Keeps a commit in a JGit walk only when a regular expression matches the whole of the text a
 * subclass extracts from that commit. The constructor rejects an empty pattern. It can then widen
 * the pattern so it matches anywhere in the text, and can re-encode it byte by byte, before
 * compiling it into one reusable Matcher. During a walk, include gets the text from getCommitText
 * and resets that shared matcher on it, so one instance should not serve concurrent walks. The
 * pattern as first given is kept for getPattern and toString.
 */
package unnamed;

import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public abstract class CommitMessageFilter extends RevFilter {
    /**
     * Built once over an empty input and reset for every commit, so all calls on this instance
     * share its state.
     */
    private final Matcher matcher;

    private final String pattern;

    public String getPattern() {
        return pattern;
    }

    public CommitMessageFilter(String pattern, boolean rebuild, boolean latin1, int flags) {
        if ((pattern.length() == 0)) {
            throw new IllegalArgumentException(StringConfig.getInstance().emptyPatternMessage);
        }
        this.pattern = pattern;
        String p = pattern;
        // matches() needs the whole text to match, so padding makes a bare word act like a search:
        // "fix" becomes ".*fix.*", while "^fix" only gets a trailing ".*" and becomes "^fix.*".
        if (rebuild) {
            if ((!p.startsWith("^")) && (!p.startsWith(".*"))) {
                p = ".*" + p;
            }
            if ((!p.endsWith("$")) && (!p.endsWith(".*"))) {
                p = new StringBuilder(p).append(".*").toString();
            }
        }
        if (latin1) {
            p = toLatin1String(p);
        }
        Pattern jPattern = Pattern.compile(p, flags);
        this.matcher = jPattern.matcher("");
    }

    /**
     * Turns each byte from Constants.encode into the char of the same unsigned value. The & 0xff
     * keeps a byte such as -61 as char 195 rather than a negative value, so a multi-byte character
     * becomes several chars.
     */
    public static final String toLatin1String(final String str) {
        final byte[] bytes = Constants.encode(str);
        final StringBuilder s = new StringBuilder(bytes.length);
        for (final byte b : bytes)
            s.append((char) (b & 0xff));
        return s.toString();
    }

    @Override
    public String toString() {
        return new StringBuilder(String.valueOf(super.toString())).append("(\"").append(pattern).append("\")").toString();
    }

    @Override
    public boolean include(RevWalk walker, RevCommit cmit) throws MissingObjectException, IncorrectObjectTypeException, IOException {
        CharSequence buffer = getCommitText(cmit);
        return (matcher.reset(buffer).matches());
    }

    public abstract CharSequence getCommitText(RevCommit c);

    /**
     * Asks the walk to load commit bodies, so the text that getCommitText reads is available.
     */
    @Override
    public boolean requiresCommitBody() {
        return (true);
    }
}
