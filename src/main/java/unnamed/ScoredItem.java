/*
 * An immutable event: its three public final fields are set once in the constructor and read
 * directly by the listeners.
 */
package unnamed;

/**
 * What the high-eCPM preload tells its listeners when a pool's ad has loaded: the loaded source's info, the kind of
 * load that brought it and the ad position type of the pool.
 */
public class ScoredItem {
    public final AdRequest info;
    public final int loadType;
    public final int positionType;

    public ScoredItem(AdRequest info, int loadType, int positionType) {
        this.info = info;
        this.loadType = loadType;
        this.positionType = positionType;
    }
}
