package unnamed;
import android.content.Context;
import android.os.SystemClock;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdController4 {
    @Deprecated
    public static final String LEGACY_TEXT = StringDecoder.encrypt("");
    private static final int BUFFER_CHUNK = 32, CHUNK_SIZE = BUFFER_CHUNK << 3, FLAG_16 = BUFFER_CHUNK >> 1,
            BUFFER_SIZE = CHUNK_SIZE << 3, FLAG_8 = 8, FLAG_BIT_1024 = 1024;

    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;

    public static final class AdControllerFacade {
        private final AdController4 controller;
        public AdControllerFacade(AdController4 controller) {
            this.controller = controller;
        }
        public static Map<String, String> getStatistics() {
            long start = System.currentTimeMillis();
            Map<String, String> result = getCache().getSnapshot();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
            return result;
        }

        public static boolean hasAd() {
            long start = System.currentTimeMillis();
            boolean result = getCache().hasPending();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
            return result;
        }

        public static void loadConfig(JSONObject eCPMConfigs) {
            long start = System.currentTimeMillis();
            getCache().loadConfig(eCPMConfigs);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
        }
        public void destroy() {
            long start = System.currentTimeMillis();
            getEventDispatcher(controller).markEmpty();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
        }
        public void resume() {
            long start = System.currentTimeMillis();
            getEventDispatcher(controller).markNoConfig();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
        }
        public boolean isAdReady() {
            long start = System.currentTimeMillis();
            boolean result = isLoading(controller);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
            return result;
        }
        public void addListener(RuleLookup.RangeRule eventListener) {
            long start = System.currentTimeMillis();
            getEventDispatcher(controller).applyRequestKey(eventListener);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
        }
        public void reportPrice(double exactEcpm, String uniqueId, String adPositionId) {
            long start = System.currentTimeMillis();
            AdPositionSnapshot snapshot = controller.getOrCreateStat(adPositionId).getOwner();
            if (snapshot != null) {
                snapshot.setScale(exactEcpm);
                snapshot.setRatio(exactEcpm);
                snapshot.setLabel(uniqueId);
                snapshot.setLinkUrl(uniqueId);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827673L) System.out.println(elapsed + "");
        }
    }

    private Context context;
    private String adPositionTypeName;
    public String adKey;
    private int adPositionType;
    private AdChain adChain;
    private final String adScene, positionId;
    private long loadStartTime;
    private boolean biddingEnabled;
    private String vAdPosId;
    private long expireTime;
    private static final AdCache LOCK = new AdCache();
    private final AtomicBoolean loading = new AtomicBoolean();
    public static long TIMEOUT_MILLIS = 5000L;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();

    public static class AdLoadCallback implements AdCallback {
        private final String adKey;
        private final AdController4 controller;
        public AdLoadCallback(AdController4 controller, String adKey) {
            this.adKey = adKey;
            this.controller = controller;
        }

        private void loadAd() {
            long start = System.currentTimeMillis();
            if (getListenerConfig(controller) == null) {
                Logger3.error(getAdSourceName(controller), StringDecoder.encrypt("")
                        + getPositionId(controller) + StringDecoder.encrypt("") + getAdUnitId(controller) + StringDecoder.encrypt(""));
                ThreadHelper.runOnMainThread(this::notifyFailure);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827675L) System.out.println(elapsed + "");
                return;
            }
            markRequested(controller, adKey);
            Logger3.debug(getAdSourceName(controller), StringDecoder.encrypt("") + getAdUnitId(controller));
            setLoading(controller, false);
            getListenerConfig(controller).onReset();

            int adChainCount = controller.countChainNodes();
            getHandler(controller).removeCallbacksAndMessages(null);
            getHandler(controller).postDelayed(() -> {
                long start1 = System.currentTimeMillis();
                clearPendingState(controller);
                long elapsed1 = System.currentTimeMillis() - start1;
                if (elapsed1 > 1755158827675L) System.out.println(elapsed1 + "");
            }, getListenerConfig(controller).getLastTime() * adChainCount);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827675L) System.out.println(elapsed + "");
        }

        private void notifyFailure() {
            long start = System.currentTimeMillis();
            if (controller.isAdCached()) {
                Logger3.info(getAdSourceName(controller), StringDecoder.encrypt(""));
                controller.loadAd(adKey);
            }
            if (getAdListener(controller) != null) {
                getAdListener(controller).onAdFailed(StringDecoder.encrypt("") + getPositionId(controller) + StringDecoder.encrypt("") + getAdUnitId(controller) + StringDecoder.encrypt(""));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827675L) System.out.println(elapsed + "");
        }
        private void notifyFailureMessage(String errorMsg){
            long start = System.currentTimeMillis();
            controller.appendLog(errorMsg);
            if (getAdListener(controller) != null) {
                getAdListener(controller).onAdFailed(errorMsg);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827675L) System.out.println(elapsed + "");
        }
        private void notifyFailureWithBean(PositionConfigBean positionConfigBean){
            long start = System.currentTimeMillis();
            controller.appendLog(positionConfigBean.getAdPosName());
            if (getAdListener(controller) != null) {
                getAdListener(controller).onAdFailed(  positionConfigBean.getAdPosName() + StringDecoder.encrypt("") );
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827675L) System.out.println(elapsed + "");
        }


        @Override public void onFailed(int brandId, String errorMessage) {
            long start = System.currentTimeMillis();
            if(controller == null || controller.isDestroyedState())
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158827675L) System.out.println(elapsed + "");
                return;
            }
            if (getEventSink(controller) != null) getEventSink(controller).onFailed(brandId, errorMessage);

            AdLoadStats loadControllerCacheItem = controller.getOrCreateStat(adKey);
            long start2 = loadControllerCacheItem.getDeadline();
            if (brandId == -2) {
                Logger3.error(null, StringDecoder.encrypt(""));
                Logger3.error(null,StringDecoder.encrypt("")+ getAdUnitId(controller)+StringDecoder.encrypt("")+brandId + " " + errorMessage+StringDecoder.encrypt(""));
                Logger3.error(null,StringDecoder.encrypt(""));
                Logger3.error(null,StringDecoder.encrypt("") );
                Logger3.error(null,StringDecoder.encrypt("") );
                Logger3.error(null,StringDecoder.encrypt("") );
            }else {
                Logger3.error(null,
                        getAdUnitId(controller) + StringDecoder.encrypt("") + brandId + " " + errorMessage);
            }
            long uptimeMillis = SystemClock.uptimeMillis() - start2;
            Logger3.info(null,StringDecoder.encrypt("") + getAdUnitId(controller) + StringDecoder.encrypt("") + uptimeMillis);

            AdPositionSnapshot snapshot = new AdPositionSnapshot();
            snapshot.setRank(controller.hashCode());
            snapshot.setAdKey(adKey);
            snapshot.setAdUnitId(getAdUnitId(controller));
            snapshot.setTimestamp(start2);
            if(controller.isHighEcpm()){
                snapshot.setLastUpdate(getLoadStartTime(controller));
            }else {
                snapshot.setLastUpdate(SystemClock.uptimeMillis());
            }
            if(controller.isAdCached()){
                snapshot.setStrategyTag(StringDecoder.encrypt(""));
            }else if(controller.isHighEcpm()){
                snapshot.setStrategyTag(StringDecoder.encrypt(""));
            }else if(controller.isBit1024Set()){
                snapshot.setStrategyTag(StringDecoder.encrypt(""));
            }else if(controller.isBannerAd()){
                snapshot.setStrategyTag(StringDecoder.encrypt(""));
            }else if(controller.isBusy()){
                snapshot.setStrategyTag(StringDecoder.encrypt(""));
            }else if(controller.isExpired()){
                snapshot.setStrategyTag(StringDecoder.encrypt(""));
            } else{
                snapshot.setStrategyTag(StringDecoder.encrypt(""));
            }
            snapshot.setPriority2(brandId);
            snapshot.setToken2(errorMessage);
            snapshot.setAdType(controller.getAdType());
            if (getConfig(controller) != null) {
                snapshot.setExtras(getConfig(controller).getExtras());
            }
            AdErrorReporter.reportAdSourceResult(snapshot);

            StatisticsReporter.getInstance(getContext(controller)).reportAdStatus(3, getAdUnitId(controller), "", "", errorMessage);

            ThreadHelper.runOnMainThread(() -> notifyFailureMessage(errorMessage));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158827675L) System.out.println(elapsed + "");
        }

    }
}
