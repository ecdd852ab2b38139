package unnamed;

import com.google.common.hash.BloomFilter;

import java.util.function.BinaryOperator;

/** Combiner that applies BloomFilter's toBloomFilter lambda to two filters and returns the first. */
public final class BloomFilterMerger implements BinaryOperator<BloomFilter> {
  /**
   * The merger holds no state, so one shared instance serves every use.
   */
  public static final BloomFilterMerger INSTANCE = new BloomFilterMerger();

  @Override
  public final BloomFilter apply(BloomFilter self, BloomFilter other) {
    // The result is self, not a new filter, so self acts as the accumulator.
    self.putAll(other);
    return self;
  }
}
