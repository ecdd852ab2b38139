package unnamed;

/**
 * The data a loaded ad hands to {@link AdLoadListener#onAdLoaded}; its listeners read nothing of it.
 */
public class AdData2 {
}
