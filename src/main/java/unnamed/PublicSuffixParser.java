/*
 * Builds an immutable map from names to PublicSuffixType out of a compact serialized text tree.
 * parse walks the text one top-level tree at a time. parseLabels recurses once per node, keeping
 * the labels of the current path on a Deque used as a stack. It adds an entry whenever a node ends
 * in one of the type-code characters.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableMap;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.Deque;

@GwtCompatible
public final class PublicSuffixParser {

    private static final LabelJoiner joiner = LabelJoiner.on("");

    /**
     * Parses one node at pos. Its label runs to the first of the five separators and is pushed
     * reversed, staying pushed while children are parsed. Returns the number of characters
     * consumed.
     */
    private static int parseLabels(Deque<CharSequence> labels, CharSequence line, int pos, ImmutableMap.Builder<String, PublicSuffixType> builder) {
        int len = line.length();
        char sep = 0;
        int i;
        for (i = pos; i < len; i++) {
            sep = line.charAt(i);
            if (sep == '&' || sep == '?' || sep == '!' || sep == ':' || sep == ',') {
                break;
            }
        }
        labels.push(reverse2(line.subSequence(pos, i)));
        if (sep == '!' || sep == '?' || sep == ':' || sep == ',') {
            String domain = joiner.join(labels);
            if (domain.length() > 0) {
                builder.put(domain, PublicSuffixType.fromCode(sep));
            }
        }
        // Steps past the separator. A node ending in ? or , has no children; any other node parses
        // children until one is followed by ? or ,.
        i++;
        if (sep != '?' && sep != ',') {
            while (i < len) {
                i += parseLabels(labels, line, i, builder);
                if (line.charAt(i) == '?' || line.charAt(i) == ',') {
                    i++;
                    break;
                }
            }
        }
        labels.pop();
        return i - pos;
    }

    private static CharSequence reverse2(CharSequence s) {
        return (new StringBuilder(s)).reverse();
    }

    public static ImmutableMap<String, PublicSuffixType> parse(CharSequence publicSuffixDat) {
        ImmutableMap.Builder<String, PublicSuffixType> builder = ImmutableMap.builder();
        int len = publicSuffixDat.length();
        int pos = 0;
        while (pos < len) {
            pos += parseLabels(DequeFactory.newDeque(), publicSuffixDat, pos, builder);
        }
        return builder.build();
    }
}
