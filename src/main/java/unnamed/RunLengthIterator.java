/*
 * Turns a run-length encoded bit source into runs of equal bits. Each RunData holds a stretch of
 * repeated bits, counted in 32-bit words, followed by literal words from BitWords. Neighbouring
 * stretches and literal bits with the same value are merged into one run, whose length is kept in
 * remaining and whose value in currentValue. move uses up that run, and then gathers the next one.
 */
package unnamed;

/**
 * Iterates over a {@link RunSource} and returns the boolean values represented.
 *
 */
public final class RunLengthIterator
        implements Cursor2 {
    private final RunSource source;
    private final BitWords words;
    private final int maxLength;
    private boolean hasNextRun;
    /**
     * Bits still left in the current run. move can drive it negative, and the overshoot is taken
     * from the next run.
     */
    private int remaining;
    private int position;
    private int windowEnd;
    private int wordLimit;
    private int wordIndex;
    private int currentWord;
    /**
     * Single-bit mask over currentWord. It becomes 0 after shifting past bit 31, which marks the
     * word as used up.
     */
    private int bitMask;
    private boolean runValue;
    /**
     * Value of the run being built. Null means no run has started yet.
     */
    private Boolean currentValue;

    public RunLengthIterator(RunSource runSource, int maxLength) {
        this.source = runSource;
        this.maxLength = maxLength;
        this.words = runSource.getWords();
        this.hasNextRun = computeHasNext();
    }

    private int runRemaining() {
        return windowEnd - position;
    }

    private boolean seekNextWord() {
        while (true) {
            if (currentWord == 0 && (bitMask == 0)) {
                if (wordIndex < wordLimit) {
                    currentWord = words.getWord(wordIndex++);
                    bitMask = 1;
                    continue;
                }
            }
            // Once the source has no further runs, this stays true until maxLength, so bits past
            // the last literal word read as unset.
            return (currentWord != 0 || bitMask != 0 || !sourceHasNext())
                    && position < maxLength;
        }
    }

    private void advanceRuns() {
        if (isInWindow()) {
            // A stretch is taken whole only if its value matches the run being built; otherwise it
            // is left for the next run.
            if (currentValue == null || currentValue == runValue) {
                currentValue = runValue;
                int moved = runRemaining();
                remaining += moved;
                advancePosition(moved);
                advanceRuns();
            }
        } else if (seekNextWord()) {
            boolean value = isCurrentBitSet();
            if (currentValue == null || currentValue == value) {
                currentValue = value;
                remaining++;
                advancePosition(1);
                shiftBitMask();
                advanceRuns();
            }
        } else {
            computeHasNext();
        }
    }

    private void shiftBitMask() {
        currentWord &= ~bitMask;
        bitMask <<= 1;
    }

    private void loadRun(RunData nextRun) {
        // Example: at position 40 with a running length of 2, the stretch ends at 40 + 64 = 104,
        // or at maxLength if that is smaller.
        windowEnd =
                Math.min(
                        maxLength,
                        position + nextRun.getRunningLength() * Integer.SIZE);
        runValue = nextRun.getRunningBit();
        wordIndex = source.getLiteralWordOffset();
        wordLimit = wordIndex + nextRun.getNumberOfLiteralWords();
    }

    private boolean isInWindow() {
        return position < windowEnd;
    }

    private void advancePosition(int positionStep) {
        position += positionStep;
    }

    private boolean isCurrentBitSet() {
        return (currentWord & bitMask) != 0;
    }

    private boolean sourceHasNext() {
        return source.hasNext();
    }

    private boolean computeHasNext() {
        while (true) {
            if (isInWindow() || seekNextWord()) {
                return true;
            }
            if (sourceHasNext()) {
                loadRun(nextRunData());
                advanceRuns();
            } else {
                // With no input left, a run still pending in currentValue is the last one to
                // report.
                return currentValue != null;
            }
        }
    }

    private RunData nextRunData() {
        return source.nextRun();
    }

    @Override
    public void reset() {
        // Using up everything that remains ends the current run, so move gathers the next one.
        move(remaining);
    }

    @Override
    public boolean hasNext() {
        return hasNextRun;
    }

    @Override
    public void move(int step) {
        remaining -= step;
        // Example: with 3 left, move(5) leaves -2, and a following run of 4 bits brings it to 2.
        if (remaining <= 0) {
            do {
                currentValue = null;
                advanceRuns();
                hasNextRun = computeHasNext();
            } while (remaining <= 0 && hasNextRun);
        }
    }

    @Override
    public boolean isValid() {
        return currentValue;
    }

    @Override
    public int getPosition() {
        return remaining;
    }
}
