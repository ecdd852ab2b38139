/*
 * A pattern step that maps one read character to the rules allowed next.
 */
package unnamed;

import java.util.List;

/** One step of a character pattern: the rules that may follow once it has read a character. */
public interface CharRule {
    List<CharRule> nextRules(char ch);
}
