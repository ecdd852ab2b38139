package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * PercentileEstimator provides a method of estimating percentiles of a stream of samples. Samples are
 * not sorted so the memory and processing requirements remain low during data accumulation.
 * Sorting only occurs when a percentile is being calculated.
 */
public class PercentileEstimator {
    private static final int POOL_SIZE = 5;
    private static final int UNSORTED = -1;
    private static final int SORTED_BY_VALUE = 0;
    private static final int SORTED_BY_SEQUENCE = 1;

    /**
     * Sequence is insertion order, so this order puts the oldest sample at index 0.
     */
    private static final Comparator<Sample> SEQUENCE_ORDER = (s1, s2) -> s1.sequence - s2.sequence;

    private static final Comparator<Sample> VALUE_ORDER = (s1, s2) -> Float.compare(s1.value, s2.value);

    private final int maxWeight;
    /**
     * Holds up to POOL_SIZE discarded samples for reuse, so steady-state adds seldom allocate.
     */
    private final Sample[] pool;
    private final ArrayList<Sample> samples;
    private int poolSize;
    /**
     * Records the current order of samples, so that repeated sorts in the same order are skipped.
     */
    private int sortState;
    private int nextSequence;
    private int totalWeight;

    /**
     * Creates a new Estimator.
     * @param maxWeight The maximum window size, beyond which older entries are discarded.
     */
    public PercentileEstimator(int maxWeight) {
        this.maxWeight = maxWeight;
        pool = new Sample[POOL_SIZE];
        samples = new ArrayList<>();
        sortState = UNSORTED;
    }


    /**
     * Sort the samples by value.
     */
    private void sortByValue() {
        if (sortState != SORTED_BY_VALUE) {
            Collections.sort(samples, VALUE_ORDER);
            sortState = SORTED_BY_VALUE;
        }
    }

    /**
     * Sort the samples according to the sequence.
     */
    private void sortBySequence() {
        if (sortState != SORTED_BY_SEQUENCE) {
            Collections.sort(samples, SEQUENCE_ORDER);
            sortState = SORTED_BY_SEQUENCE;
        }
    }

    /**
     * Adds a new sample with the given weight and value. Discards
     * old samples over the maximum weight amount if necessary
     * @param weight The weight of the sample
     * @param sampleValue The value of the sample
     */
    public void add(int weight, float sampleValue) {
        // Once entries are put into the queue, they are sorted according to sequence for fast addition and deletion.
        // Sorting only occurs when the value percentile is calculated.
        sortBySequence();
        Sample entry ;
        if (poolSize > 0) {
            // Takes a recycled sample from the top of the pool. Every field is overwritten below.
            entry = pool[--poolSize];
        } else {
            entry = new Sample();
        }
        entry.sequence = nextSequence++;
        entry.weight = weight;
        entry.value = sampleValue;
        samples.add(entry);
        totalWeight += weight;
        // Invariant: after add, totalWeight <= maxWeight. Example: maxWeight 10, total 8, add
        // weight 5 makes 13. The oldest sample (weight 2) is dropped, giving 11. The next oldest
        // (weight 4) is trimmed to 3, giving 10.
        while (totalWeight > maxWeight) {
            //Discard older samples if we're over the max weight amount
            int excessWeight = totalWeight - maxWeight;
            // Index 0 is the oldest sample only because add sorted by sequence first. A lone
            // sample heavier than maxWeight is itself trimmed to maxWeight.
            Sample oldest = samples.get(0);
            if (oldest.weight <= excessWeight) {
                totalWeight -= oldest.weight;
                samples.remove(0);

                //Put objects back in the pool if there's room
                if (poolSize < POOL_SIZE) {
                    pool[poolSize++] = oldest;
                }
            } else {
                //We just need to reduce the weight of the oldest sample
                oldest.weight -= excessWeight;
                totalWeight -= excessWeight;
            }
        }
    }

    /**
     * Resets the data set
     */
    public void clear() {
        // Cleared samples are not returned to the pool. Sequences restart at 0.
        samples.clear();
        sortState = UNSORTED;
        nextSequence=0;
        totalWeight=0;
    }

    /**
     * Calculates the value at the given percentile of the sample set
     * @param percentile The percentile to compute as a value between 0 and 1.
     * @return the value at the percentile value, or Float.NaN if there are no samples in the set.
     */
    public float valueAtPercentile(float percentile) {
        sortByValue();

        // Example: weights 2, 3, 5 in value order give a total of 10. Percentile 0.5 targets 5.
        // The running sums are 2 and then 5, so the second value is returned.
        float targetWeight = percentile * totalWeight;
        int accumulatedWeight  = 0;
        for (int i = 0; i < samples.size(); i++) {
            Sample weightedSample = samples.get(i);
            accumulatedWeight += weightedSample.weight;
            // With percentile 0, the first (smallest) value is returned.
            if (accumulatedWeight  >= targetWeight) {
                return weightedSample.value;
            }
        }
        // Reached when the set is empty, or when targetWeight exceeds the summed weights, as with
        // a percentile above 1.
        return samples.isEmpty() ? Float.NaN : samples.get(samples.size() - 1).value;
    }

    public static class Sample {
        /**
         * The private constructor means only the estimator creates samples.
         */
        private Sample() {
        }

        public int sequence;
        public int weight;
        public float value;
    }
}
