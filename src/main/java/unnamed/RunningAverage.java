package unnamed;

public class RunningAverage {
    private int count = 0;
    private float total = 0;

    /**
     * Add a sample to the running average computation
     * @param sample The sample to add
     */
    public void addSample(float sample) {
        total += sample;
        count++;
        // Halves count and total together before count can overflow, keeping their ratio; for
        // example, count 2147483647 becomes 1073741823.
        if (count == Integer.MAX_VALUE) {
            total /= 2.0f;
            count /= 2;
        }
    }

    /**
     * Gets the average
     * @return The average, or 0 if no samples have been added yet
     */
    public float getAverage() {
        if (count == 0) return 0;
        return total / count;
    }
}
