package unnamed;

import java.util.List;

public abstract class CharBasedRule implements CharRule {

    private final boolean caseSensitive;
    private List<CharRule> childRules = null;

    public CharBasedRule(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    @Override
    public List<CharRule> nextRules(char ch) {
        if (matchesChar(ch)) {
            return childRules;
        }

        return RuleConstants.NO_MATCH;
    }

    /**
     * @return whether matches for this char should respect case.
     */
    public boolean getCaseSensitive() {
        return caseSensitive;
    }

    /**
     * Sets the child rules; they can be set only once.
     *
     * @param childRules the child rules.
     */
    public final void setChildRules(List<CharRule> childRules) {
        if (this.childRules != null) {
            throw new IllegalStateException(ErrorMessages.getInstance().childRulesAlreadySet);
        }
        this.childRules = childRules;
    }

    /**
     * @param ch the char to test
     * @return whether this rule matches the char.
     */
    public abstract boolean matchesChar(char ch);

}
