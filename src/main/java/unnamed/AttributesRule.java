/*
 * Represents one attributes rule: a path pattern followed by whitespace-separated attribute
 * entries. The constructor parses the entries, strips a trailing slash to mark the rule as
 * directory-only, decides whether the pattern matches at any depth, anchors patterns that contain
 * an inner slash, and builds a JGit PathMatcher. matches then checks a path against that matcher.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jgit.attributes.Attribute;
import org.eclipse.jgit.errors.InvalidPatternException;
import org.eclipse.jgit.ignore.IMatcher;
import org.eclipse.jgit.ignore.internal.PathMatcher;

public class AttributesRule {
    private static final String WHITESPACE_PATTERN = "[ \t\r]";

    private final List<Attribute> attributes;

    private final IMatcher matcher;

    private final String pattern;

    private final boolean directoryOnly;

    private final boolean matchAnyDepth;

    public AttributesRule(String pattern, String attributesString) {
        attributes = parseAttributes(attributesString);

        // Example: "build/" becomes the pattern "build" with directoryOnly set to true.
        if (pattern.endsWith("/")) {
            directoryOnly = true;
            pattern = pattern.substring(0, pattern.length() - 1);
        } else
            directoryOnly = false;

        final int slash = pattern.indexOf('/');
        if (slash < 0) {
            matchAnyDepth = true;
        } else if (slash == 0) {
            matchAnyDepth = false;
        } else {
            // contains slash not as last char
            matchAnyDepth = false;
            // anchor the pattern with a leading slash
            pattern = "/" + pattern;
        }

        IMatcher m = IMatcher.NO_MATCH;
        // An invalid pattern leaves the matcher as NO_MATCH, so the rule simply never matches
        // instead of making construction fail.
        try {
            m = PathMatcher.createPathMatcher(pattern, '/',
                    directoryOnly);
        } catch (InvalidPatternException e) {
        }
        this.matcher = m;
        this.pattern = pattern;
    }

    private static List<Attribute> parseAttributes(String attrStr) {
        List<Attribute> r = new ArrayList<>();
        // Example: "text -diff !eol eol=lf =x -" yields text SET, diff UNSET, eol UNSPECIFIED and
        // eol with the value "lf". The entries "=x" (empty key) and a lone "-" are dropped.
        String[] entries = attrStr.split(WHITESPACE_PATTERN);
        for (String entry : entries) {
            entry = entry.trim();
            if (entry.length() == 0)
                continue;

            if (entry.startsWith("-")) {
                if (entry.length() > 1)
                    r.add(new Attribute(entry.substring(1),
                            Attribute.State.UNSET));
            } else if (entry.startsWith("!")) {
                if (entry.length() > 1)
                    r.add(new Attribute(entry.substring(1),
                            Attribute.State.UNSPECIFIED));
            } else {
                int equalsIdx = entry.indexOf('=');
                if (equalsIdx == -1) {
                    r.add(new Attribute(entry, Attribute.State.SET));
                } else {
                    String key = entry.substring(0, equalsIdx);
                    if (key.length() > 0) {
                        String value = entry.substring(equalsIdx + 1);
                        r.add(new Attribute(key, value));
                    }
                }
            }
        }
        return r;
    }

    public List<Attribute> getAttributes() {
        // Returns a read-only view, so callers cannot change the rule's attributes through it.
        return Collections.unmodifiableList(attributes);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append(pattern);
        for (Attribute a : attributes) {
            b.append(" ");
            b.append(a);
        }
        return b.toString();
    }

    public boolean isDirectoryOnly() {
        return directoryOnly;
    }

    public String getPattern() {
        return pattern;
    }

    public boolean matches(String path, boolean assumeDirectory) {
        // A null or empty path returns false without consulting the matcher.
        if (path == null)
            return false;
        if (path.length() == 0)
            return false;
        return matcher.matches(path, assumeDirectory, true);
    }

    public boolean isMatchAnyDepth() {
        return matchAnyDepth;
    }
}
