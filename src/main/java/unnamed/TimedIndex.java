/*
 * Mutable pair of a microsecond timestamp and an index, with plain getters and setters; the
 * constructor takes the time first.
 */
package unnamed;

public class TimedIndex {

    private int index;
    private long timeUs;

    public TimedIndex(long timeUs, int frameIndex) {
        this.timeUs = timeUs;
        this.index = frameIndex;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int frameIndex) {
        this.index = frameIndex;
    }

    public long getTimeUs() {
        return timeUs;
    }

    public void setTimeUs(long timeUs) {
        this.timeUs = timeUs;
    }
}
