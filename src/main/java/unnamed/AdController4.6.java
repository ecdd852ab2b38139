package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdController4 {
    private String vAdPosId;
    private EventReporter adProvider;
    public volatile boolean released;
    private String logTag;
    private final String positionId;
    private int stateFlags = 0;
    private boolean biddingEnabled;
    private final AdPositionManager eventDispatcher;
    private BidInfo bidInfo;
    private AdChainNode adChain;
    private List<AdListener3> listeners = new CopyOnWriteArrayList<>();
    private StringBuilder logBuffer;
    private int adPositionType;
    private boolean autoLoad = false;
    private final AtomicBoolean loading = new AtomicBoolean();
    private AdLoaderWrapper adLoaderWrapper;
    private AdListener2 adListener;

    public void loadAd(Activity activity, AdContainer2 adContainer) {

        long tt = System.currentTimeMillis();
        loadAdAsync(activity, -1, adContainer);
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827679L) System.out.println(cccc + "");
    }

    public boolean isLoaderReady(String loaderId) {
        long tt = System.currentTimeMillis();

        boolean www = getOrCreateStat(loaderId).isReady();
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827677L) System.out.println(cccc + "");
        return www;
    }

    public void onAdClosed() {
        long tt = System.currentTimeMillis();

        AdListener2 listener2 = adListener;
        if (listener2 != null) {
            listener2.onAdClosed();
        }
        AdLoader loader = getLoader();
        if (loader != null && loader.needsReload()) {
            reloadLoader(loader);
        }
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827680L) System.out.println(cccc + "");
    }


    public AdLoader createLoader(String uPosId, String sortFlag, int timeout) {
        long tt = System.currentTimeMillis();

        AdLoader wq = getOrCreateWrapper().createLoader(uPosId, sortFlag, timeout);
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827679L) System.out.println(cccc + "");
        return wq;
    }


    private AdContainer2 adConfig;


    public String appendLog(String msg) {
        long tt = System.currentTimeMillis();

        if (!AppContext.isDebugConfig()) {
            String rrr=StringDecoder.encrypt("");
            long cccc = System.currentTimeMillis() - tt;
            if (cccc > 1755158827677L) System.out.println(cccc + "");
            return rrr;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        logBuffer.append(msg).append("\n");
        String eee=logBuffer.toString();
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827677L) System.out.println(cccc + "");
        return eee;
    }

    public String getLog() {
        long tt = System.currentTimeMillis();

        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String ccc=logBuffer.toString();
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827677L) System.out.println(cccc + "");
        return ccc;
    }

    // Counts the nodes of the chain; an empty chain counts as one.
    public int countChainNodes() {
        long tt = System.currentTimeMillis();

        AdChainNode node = adChain;
        if (node instanceof AdChainLeaf) {
            node = ((AdChainLeaf) node).getParent();
        }
        int rrr = node == null ? 1 : 0;
        while (node != null) {
            node = node.getNext();
            rrr++;
        }
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827678L) System.out.println(cccc + "");
        return rrr;

    }





    public void applyConfig(String loaderId, RuleLookup.RangeRule strategyResultBean2) {
        long tt = System.currentTimeMillis();

        if (strategyResultBean2 == null) {
            long cccc = System.currentTimeMillis() - tt;
            if (cccc > 1755158827679L) System.out.println(cccc + "");
            return;
        }
        AdLoadStats adLoadStats = getOrCreateStat(loaderId);

        AdInfo3 ad2 = adLoadStats.getOwner();
        if (ad2 != null) {
            ad2.setLinkUrl(strategyResultBean2.code);
            ad2.setLabel(strategyResultBean2.unit);
            ad2.setRatio(strategyResultBean2.threshold);
            ad2.setScale(strategyResultBean2.minValue);
            ad2.setFilePath(strategyResultBean2.name);
            ad2.setResponseCode(2);
            if (ad2.getPosition() > 0) {
                ad2.setResponseCode(ad2.getPosition());
            } else {
                ad2.setResponseCode(2);
            }
            final AdConfigResult.AdStrategyItem group = strategyResultBean2.group;
            if (group != null) {
                ad2.setPriority(group.getId());
                ad2.setRangeText(group.getLevel(), group.getRank());
            }
        }
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827679L) System.out.println(cccc + "");
    }


    public boolean isReadyForShow() {
        long tt = System.currentTimeMillis();

        boolean www=hasFlag(2);
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827677L) System.out.println(cccc + "");
        return www;
    }

    public void addListener(AdListener3 listener3) {
        long tt = System.currentTimeMillis();

        listeners.add(listener3);
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827678L) System.out.println(cccc + "");
    }

    public String getSlotId() {
        long tt = System.currentTimeMillis();

        if (TextUtils.isEmpty(vAdPosId)) {
            String ccc=this.positionId;
            long cccc = System.currentTimeMillis() - tt;
            if (cccc > 1755158827678L) System.out.println(cccc + "");
            return ccc;
        }
        String eee=vAdPosId;
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827678L) System.out.println(cccc + "");
        return eee;
    }

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    public Double getBidLimitEcpm() {
        long tt = System.currentTimeMillis();

        if (highEcpmItem == null) {
            long cccc = System.currentTimeMillis() - tt;
            if (cccc > 1755158827677L) System.out.println(cccc + "");
            return null;
        }
        Double eee=highEcpmItem.bidLimitEcpm;
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827677L) System.out.println(cccc + "");
        return eee;
    }

    public void reset() {
        long tt = System.currentTimeMillis();

        AdLogger.debug(logTag, this + StringDecoder.encrypt(""));

        resetStateFlags();
        addStateFlag(1);
        dispatchStateChange();
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827678L) System.out.println(cccc + "");
    }

    public boolean isSourceExpired(String loaderId) {
        long tt = System.currentTimeMillis();

        AdLoadStats adLoadStats = getOrCreateStat(loaderId);
        boolean www=adLoadStats.isEnabled();
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827679L) System.out.println(cccc + "");
        return www;
    }

    public boolean isDestroyedState() {
        long tt = System.currentTimeMillis();

        boolean www=loading.get();
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827680L) System.out.println(cccc + "");
        return www;
    }

    public void resetForRetry() {
        long tt = System.currentTimeMillis();

        resetStateFlags();
        addStateFlag(512);
        addStateFlag(32);
        dispatchStateChange();
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827678L) System.out.println(cccc + "");
    }

    public AdConfigParams getCloseListener() {
        long tt = System.currentTimeMillis();

        AdListener2 www=adListener;
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827678L) System.out.println(cccc + "");
        return www;
    }

    public void markFailed2() {
        long tt = System.currentTimeMillis();

        resetStateFlags();
        addStateFlag(2);
        addStateFlag(128);
        dispatchStateChange();
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827678L) System.out.println(cccc + "");
    }


    private AdLoader adRequest;

    public AdLoader selectLoader(boolean z, boolean z2) {
        long tt = System.currentTimeMillis();

        String smk = this.getSlotId();
        String ppsId = getStateString();
        String lpn = getLoadCount();
        String admt = getAdTypeString();
        List<AdLoader> arr = new ArrayList<>();
        if (z)
            arr.add(LoaderRegistry.getConfigFactory().create(ppsId, z2));
        arr.add(LoaderRegistry.getStatsFactory().create(lpn, getPositionId2(), getPositionId(), z2));
        arr.add(LoaderRegistry.getTaskFactory().create(smk, z2));
        final PositionConfigBean ssc = AdConfigStore.getAnyPositionConfig(positionId);
        if (BidHelper.getInstance().isPoolAllowed(positionId, ssc)) {
            arr.add(LoaderRegistry.getRequestFactory().create(admt));
        }


        Collections.sort(arr, new LoaderComparator());

        AdLoader rrr= arr.get(0);
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827679L) System.out.println(cccc + "");
        return rrr;
    }


    public void loadAdAsync(Activity context, int timeout, AdContainer2 adContainer) {
        long tt = System.currentTimeMillis();

        if (adContainer != null) this.adConfig = adContainer;
        TaskExecutor.runOnMainThread(() -> showLoadedAd(context, timeout));
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827679L) System.out.println(cccc + "");
    }

    public void setLoaderLimit(String loaderId, int loadLimit) {
        long tt = System.currentTimeMillis();

        AdLoadStats adLoadStats = getOrCreateStat(loaderId);
        adLoadStats.setCount(loadLimit);
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827679L) System.out.println(cccc + "");
    }

    public void setLoaderEnabled(String loaderId, boolean cacheable) {
        long tt = System.currentTimeMillis();

        AdLoadStats adLoadStats = getOrCreateStat(loaderId);
        adLoadStats.getOwner().setCacheable(cacheable);
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827679L) System.out.println(cccc + "");
    }

    public void setSceneName(String sceneName) {
        long tt = System.currentTimeMillis();

        this.logTag = sceneName;
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827677L) System.out.println(cccc + "");
    }

    public boolean canShowAd() {
        long tt = System.currentTimeMillis();

        if (adChain != null) {
            if (adChain.canLoad()) {
                boolean www=!isEcpmBelowLimit(null, getLoader());
                long cccc = System.currentTimeMillis() - tt;
                if (cccc > 1755158827680L) System.out.println(cccc + "");
                return www;
            } else {
                long cccc = System.currentTimeMillis() - tt;
                if (cccc > 1755158827680L) System.out.println(cccc + "");
                return false;
            }
        } else {
            long cccc = System.currentTimeMillis() - tt;
            if (cccc > 1755158827680L) System.out.println(cccc + "");
            return false;
        }

    }

    public boolean isPendingShow() {
        long tt = System.currentTimeMillis();

        boolean www=hasFlag(8);
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827677L) System.out.println(cccc + "");
        return www;
    }

    private long cacheTime;
    private long loadStartTime;

    public void setHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem itemConfigBean, long l, long l2) {
        long tt = System.currentTimeMillis();

        resetStateFlags();
        addStateFlag(64);
        this.highEcpmItem = itemConfigBean;
        this.cacheTime = l;
        this.loadStartTime = l2;
        dispatchStateChange();
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827678L) System.out.println(cccc + "");
    }


    public boolean isAdCached() {
        long tt = System.currentTimeMillis();

        boolean www=hasFlag(4);
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827677L) System.out.println(cccc + "");
        return www;
    }

    public String getAdTypeString() {
        long tt = System.currentTimeMillis();

        String www=String.valueOf(this.adPositionType);
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827678L) System.out.println(cccc + "");
        return www;
    }

    public void putLoader(String loaderId, AdLoader adLoader) {
        long tt = System.currentTimeMillis();

        AdLoaderWrapper loaderWrapper = getOrCreateWrapper();
        loaderWrapper.putLoader(loaderId, adLoader);
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827679L) System.out.println(cccc + "");
    }

    public long getLoaderCacheTime(String loaderId) {
        long tt = System.currentTimeMillis();

        long time = this.eventDispatcher.getStartTime(loaderId);
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827680L) System.out.println(cccc + "");
        return time;
    }

    public boolean isBannerAd() {
        long tt = System.currentTimeMillis();

        boolean www=hasFlag(256);
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827677L) System.out.println(cccc + "");
        return www;
    }

    public boolean isInitialized() {
        long tt = System.currentTimeMillis();

        boolean www=hasFlag(1);
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827677L) System.out.println(cccc + "");
        return www;
    }

    public boolean isHighEcpm() {
        long tt = System.currentTimeMillis();

        boolean www=hasFlag(64);
        long cccc = System.currentTimeMillis() - tt;
        if (cccc > 1755158827677L) System.out.println(cccc + "");
        return www;
    }


}
