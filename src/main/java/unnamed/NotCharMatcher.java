package unnamed;

/**
 * Negated char matcher
 */
public final class NotCharMatcher extends CharBasedRule {

    /**
     * The only char this matcher rejects
     */
    private final char literal;

    /**
     * @param literal char that does not match
     * @param useCase flag passed to the base rule
     * @see CharBasedRule#CharBasedRule(boolean)
     */
    public NotCharMatcher(char literal, boolean useCase) {
        super(useCase);
        this.literal = literal;
    }

    @Override
    public String toString() {
        return getCaseSensitive() ? "*" : "?";
    }

    @Override
    public final boolean matchesChar(char ch) {
        return ch != literal;
    }
}
