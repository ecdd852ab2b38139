/*
 * Builds readable text about matchers and values on top of one abstract append, which each
 * subclass sends to its own sink. appendValue formats a value by its runtime type, and appendList
 * and the private appendValueList join elements with the brackets and separator the caller gives.
 * Every method returns this, so calls chain.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/**
 * The text a {@link ValueMatcher} writes about itself and about a mismatch. Values are written in
 * Java syntax (strings quoted, arrays and lists bracketed).
 */
public abstract class Description2 {

    /** Writes raw text. */
    public abstract Description2 append(String text);

    public Description2 appendText(String text) {
        return append(text);
    }

    /**
     * Lets the value write itself into this same description, so its text lands between whatever
     * came before and after it.
     */
    public Description2 appendDescriptionOf(Describable value) {
        value.describeTo(this);
        return this;
    }

    /**
     * Strings and chars are quoted and escaped, Short, Long and Float get angle brackets with an
     * s, L or F suffix to show the type, arrays are listed, and anything else becomes <toString>.
     * So 3L gives <3L>, an Integer 7 gives <7>, and null gives null.
     */
    public Description2 appendValue(Object value) {
        if (value == null) {
            append("null");
        } else if (value instanceof String) {
            append("\"").append(escape((String) value)).append("\"");
        } else if (value instanceof Character) {
            append("\"").append(escape(String.valueOf(value))).append("\"");
        } else if (value instanceof Short) {
            append("<").append(String.valueOf(value)).append("s>");
        } else if (value instanceof Long) {
            append("<").append(String.valueOf(value)).append("L>");
        } else if (value instanceof Float) {
            append("<").append(String.valueOf(value)).append("F>");
        } else if (value.getClass().isArray()) {
            // Copies the array through reflection so primitive arrays work too, boxing each
            // element: new int[]{1, 2} prints [<1>, <2>], and a nested array recurses into its own
            // brackets.
            Object[] items = new Object[java.lang.reflect.Array.getLength(value)];
            for (int i = 0; i < items.length; i++) {
                items[i] = java.lang.reflect.Array.get(value, i);
            }
            appendValueList("[", ", ", "]", Arrays.asList(items));
        } else {
            append("<").append(String.valueOf(value)).append(">");
        }
        return this;
    }

    private Description2 appendValueList(String start, String separator, String end, Iterable<?> values) {
        append(start);
        boolean first = true;
        for (Object value : values) {
            // The separator goes before every element except the first, so an empty list prints
            // only start and end.
            if (!first) {
                append(separator);
            }
            appendValue(value);
            first = false;
        }
        return append(end);
    }

    public Description2 appendList(String start, String separator, String end, Iterable<? extends Describable> values) {
        append(start);
        Iterator<? extends Describable> iterator = values.iterator();
        while (iterator.hasNext()) {
            appendDescriptionOf(iterator.next());
            // The separator is written only when another element follows, which gives the same
            // layout as appendValueList but describes each element instead of formatting it as a
            // value.
            if (iterator.hasNext()) {
                append(separator);
            }
        }
        return append(end);
    }

    /**
     * Escapes only double quote, newline, carriage return and tab; every other character,
     * backslash included, passes through, so a"b becomes a\"b before appendValue adds the
     * surrounding quotes.
     */
    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
