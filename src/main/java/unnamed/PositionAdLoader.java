/*
 * Ad-slot loader that, for type 1 slots, holds a request back until configuration handling has
 * run. It then stores the slot's availability in the slot config and runs bidding with every
 * configured platform at weight 0. While it waits, hasPendingRequest reports a pending request and
 * stores a placeholder result, which onLoadFinished2 later publishes for the slot. The wait uses a
 * ConfigRequester listener wrapped in a timeout with FALSE as fallback. Once handling runs, loaded
 * is set and later calls skip the wait.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class PositionAdLoader extends BaseAdController {
    /**
     * Field initializers run after the superclass constructor returns, so slotId here already
     * holds the value the base class set.
     */
    public final String cacheKey3 = StringCrypto.encrypt("") + slotId;
    public final PositionConfigBean positionConfig;
    public RuleLookup.RangeRule adResult;
    private boolean loaded;

    public PositionAdLoader(ConfigState slotConfig, PositionConfigBean configBean) {
        super(slotConfig, configBean);
        this.cacheKey2 = StringCrypto.encrypt("");
        this.positionConfig = configBean;
        // The loader manager receives cacheKey2 right after the assignment above, so that
        // assignment must stay first.
        this.loaderManager.setCacheKey(this.cacheKey2);
        this.listStore = new AdPositionHandler(this, configBean, this.slotConfig, null);
    }

    private void onConfigLoaded(Boolean isAvailable) {
        long startTime = System.currentTimeMillis();
        // Availability comes from RuleLookup using bidType, scene and priority, and is stored
        // before bidding starts.
        updateSlotAvailability(RuleLookup.isAvailable(this.bidType, this.scene, getPriority()));
        resolveBidding(buildPlatformWeights(), this);
        this.loaded = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827506L) {
            System.out.println(elapsed + "");
        }
    }

    private void updateSlotAvailability(boolean available) {
        long startTime = System.currentTimeMillis();
        if (getSlotConfig() != null) {
            getSlotConfig().setAvailable(this.slotId, available);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827506L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Maps each configured ad platform to 0.0. Repeated platforms collapse to one key, and a
     * missing config or list yields an empty map.
     */
    private Map<String, Double> buildPlatformWeights() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> result = new HashMap<>();
        if (!(this.positionConfig == null || this.positionConfig.getAdConfig() == null)) {
            for (PositionConfigBean.PositionConfigItem item : this.positionConfig.getAdConfig()) {
                result.put(item.getAdPlatform(), 0.0d);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827506L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * The result is handed on before onReset, so onConfigLoaded runs ahead of the reset.
     */
    private void resolveResult(ResultCallback4<Boolean> resultCallback, Boolean available) {
        long startTime = System.currentTimeMillis();
        resultCallback.onResult(available);
        onReset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827506L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onLoadFinished2() {
        long startTime = System.currentTimeMillis();
        if (getSlotConfig() != null) {
            getSlotConfig().setAdResult(this.slotId, this.adResult);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827506L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * When requestAd starts a wait, a placeholder rule for the current scene with range 0.0 to 0.0
     * is stored as adResult. True is then returned without asking the base class.
     */
    @Override
    public boolean hasPendingRequest() {
        long startTime = System.currentTimeMillis();
        if (requestAd()) {
            this.adResult = RuleLookup.RangeRule.create(this.scene, 0.0d, 0.0d, StringCrypto.encrypt(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827506L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        boolean hasPendingRequest = super.hasPendingRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827506L) {
            System.out.println(elapsed + "");
        }
        return hasPendingRequest;
    }

    /**
     * Returns true for a null or empty resultMap, or when every value is null; only the all-null
     * case logs a warning. Example: {a=null, b=rule} returns false on reaching b.
     */
    public boolean hasNoResults() {
        long startTime = System.currentTimeMillis();
        if (this.resultMap == null || this.resultMap.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827506L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        boolean noAdResult = true;
        Iterator<RuleLookup.RangeRule> it = this.resultMap.values().iterator();
        while (true) {
            if (it.hasNext()) {
                if (it.next() != null) {
                    noAdResult = false;
                    break;
                }
            } else {
                break;
            }
        }
        if (noAdResult) {
            Logger3.warn(this.logName, StringCrypto.encrypt(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827506L) {
            System.out.println(elapsed + "");
        }
        return noAdResult;
    }

    /**
     * Returns true only when the slot is not blocked, type is 1, loaded is false, no cached record
     * exists and ConfigRequester has not finished. In that case the result arrives later through
     * the listener. Otherwise it returns false, and it calls onConfigLoaded synchronously first
     * when the first three conditions hold.
     */
    public boolean requestAd() {
        long startTime = System.currentTimeMillis();
        if (!isBlocked()) {
            if (this.type == 1 && !this.loaded) {
                Logger3.debug(this.logName, this.logTag + StringCrypto.encrypt(""));
                ResultCallback4<Boolean> resultCallback = available -> onConfigLoaded(available);
                Catalog catalog = AdConfigCache.getAdRecord();
                if (catalog != null || ConfigRequester.getInstance().isLoaded()) {
                    // With no cached record but a finished requester, onConfigLoaded receives
                    // false.
                    resultCallback.onResult(Boolean.valueOf(catalog != null));
                } else {
                    ResultCallback4<Boolean> resultCallback2 = available -> resolveResult(resultCallback, available);
                    final TimeoutResultCallback<Boolean> timedCallback =
                            new TimeoutResultCallback<>(new OnceResultCallback<>(resultCallback2), 60, Boolean.FALSE);
                    // When the timed callback finishes, it unregisters itself from
                    // ConfigRequester.
                    timedCallback.setOnFinished(new Runnable() {
                        @Override
                        public final void run() {
                            long startTime = System.currentTimeMillis();
                            ConfigRequester.getInstance().removeListener(timedCallback);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1755158827506L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    });
                    ConfigRequester.getInstance().addListener(timedCallback);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827506L) {
                        System.out.println(elapsed + "");
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827506L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Returns cacheKey3, the key built with slotId.
     */
    @Override
    public String getLogDirectory() {
        long startTime = System.currentTimeMillis();
        String str = this.cacheKey3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827505L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827506L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onReset() {
        long startTime = System.currentTimeMillis();
        super.onReset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827505L) {
            System.out.println(elapsed + "");
        }
    }
}
