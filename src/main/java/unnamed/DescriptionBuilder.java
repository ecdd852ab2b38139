/*
 * Collects everything appended into one StringBuilder, so toString returns the text built so far.
 * The static toString describes a single Describable in one call.
 */
package unnamed;

/**
 * A {@link Description2} collected into a string.
 */
public class DescriptionBuilder extends Description2 {
    private final StringBuilder out = new StringBuilder();

    public static String toString(Describable value) {
        return new DescriptionBuilder().appendDescriptionOf(value).toString();
    }

    @Override
    public Description2 append(String text) {
        out.append(text);
        return this;
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
