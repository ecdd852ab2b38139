/*
 * Adds no behaviour of its own to AdLoadController2; it only passes the AdWaterfallManager state
 * to the parent constructor, so its loading and showing are the parent's.
 */
package unnamed;

/**
 * The task a head runs for a bidding position: it loads and shows like the default chain's task; a head running it
 * is locked (AdWaterfallManager.setStatsListener), so the loaders' bids are settled together.
 */
public class AutoStrategyChain extends AdLoadController2 {

    public AutoStrategyChain(AdWaterfallManager state) {
        super(state);
    }
}
