/*
 * Holds one shared empty list; it comes from Collections.emptyList, so it is immutable and adding
 * to it throws.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** Values shared by the character rules. */
public final class RuleConstants {
    /** No rule follows: the character did not match. */
    public static final List<CharRule> NO_MATCH = Collections.emptyList();

    private RuleConstants() {
    }
}
