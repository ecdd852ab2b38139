package unnamed;

/**
 * Builds a single loader that combines all of the given loaders.
 */
public final class MultiModelLoaderFactory implements ModelLoaderFactory {
  /**
   * Zero arguments arrive as an empty array and are passed on unchanged.
   */
  @Override
  public LongCollection build(LongCollection... loaders) {
    return new MultiModelLoader(loaders);
  }
}
