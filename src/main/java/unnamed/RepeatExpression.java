/*
 * Applies the wrapped pattern a fixed number of times and stops early once the match state reports
 * it is finished. Size scales by the same count.
 */
package unnamed;

public class RepeatExpression extends BasePattern {
    private int repeatCount;

    public RepeatExpression(Pattern2 pattern2, int i) {
        super(pattern2);
        // A count of 0 is allowed and makes match a no-op and size return 0. A negative count
        // throws.
        if (i >= 0) {
            this.repeatCount = i;
            return;
        }
        throw new IllegalArgumentException("Repetition count must be >= 0");
    }

    @Override
    public void match(MatchState matchState) {
        int i = 0;
        while (i < this.repeatCount && !matchState.isFinished()) {
            super.match(matchState);
            i++;
        }
    }

    @Override
    public String toString() {
        return super.toString() + "(repeated)";
    }

    @Override
    public int size() {
        return super.size() * this.repeatCount;
    }
}
