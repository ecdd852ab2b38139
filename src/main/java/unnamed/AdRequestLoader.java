/*
 * Decides whether an ad position has a loader ready to show, and shows ads through a shared
 * helper. canLoad takes the loader that findAvailable returns and accepts it if it is fresh.
 * Otherwise it swaps in a replacement from getLoader and checks again. When this node has no
 * loader, it falls through to the next node in the chain. isBlocked never blocks, and hasCapacity
 * caps the loaders this node holds at maxLoads.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdRequestLoader extends PositionAdLoader {
    public AdRequestLoader(ConfigState configState, PositionConfigBean positionConfigBean) {
        super(configState, positionConfigBean);
        // The tag combines adKey, the config key and type, joined by pieces from StringDecoder,
        // and prefixes the log lines that canLoad writes.
        this.logTag = StringDecoder.encrypt("") + this.adKey
                + StringDecoder.encrypt("") + configState.getKey()
                + StringDecoder.encrypt("") + this.type + StringDecoder.encrypt("");
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.findAvailable(true);
        if (loader != null) {
            // Since && binds tighter than ||, a loader passes in two cases: it is neither expired,
            // shown nor bidding, or it is not cached and LoaderTask.checkLoader returns false for
            // it.
            if (!loader.isExpired() && !loader.isShown() && !loader.isBidding() || !loader.isCached() && !LoaderTask.checkLoader(loader)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827529L) {
                    System.out.println(elapsed + "");
                }

                return true;
            } else {
                // The replacement is requested with the same bidding flag as the rejected loader.
                // After the swap the method calls itself, so swaps repeat until a loader passes or
                // getLoader returns null.
                AdLoader nextLoader = this.getLoader(loader.isBidding());
                if (nextLoader != null) {
                    Logger3.infoWithFlag(this.logName, this.logTag + StringDecoder.encrypt("") + nextLoader.getPositionId(), this.expired);
                    this.log.append(StringDecoder.encrypt(""));
                    this.remove(loader);
                    this.insertLoader(nextLoader);
                    boolean result = this.canLoad();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827529L) {
                        System.out.println(elapsed + "");
                    }

                    return result;
                } else {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827529L) {
                        System.out.println(elapsed + "");
                    }

                    return false;
                }
            }
        } else if (this.next != null) {
            boolean result = this.next.canLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827529L) {
                System.out.println(elapsed + "");
            }

            return result;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827529L) {
                System.out.println(elapsed + "");
            }

            return false;
        }
    }

    @Override
    public void show(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        PlainChainNode.showAd(this, activity, index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827529L) {
            System.out.println(elapsed + "");
        }

    }

    @Override
    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827529L) {
            System.out.println(elapsed + "");
        }

        return false;
    }

    @Override
    public boolean hasCapacity() {
        // With maxLoads 3, two loaders leave room and three do not.
        return loaders.size() < maxLoads;
    }
}
