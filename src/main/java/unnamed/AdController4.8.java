package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdController4 {
    private final Handler mainHandler;

    public String adKey;

    private AdControllerWrapper adRequest;
    private ViewState adConfig;

    /** 状态标志位 */
    private int stateFlags = 0;

    private String logTag;
    private String cacheKey;

    /** 加载器链的头节点 */
    private AdChain adChain;
    private AdLoader currentLoader;
    private int adPositionType;

    private final AdPositionController eventDispatcher;

    private static final AdCache AD_CACHE = new AdCache();
    private AdHolder adHolder;

    /** 重置状态标志，设置 256 与 2 两个标志位后调用 loadAd */
    public void resetForLoad() {
        resetStateFlags();
        addStateFlag(256);
        addStateFlag(2);
        loadAd();
    }

    public void resetAfterFailure() {
        resetStateFlags();
        addStateFlag(2);
        loadAd();
    }

    public void setPendingLoader(AdLoader loader) {
        resetStateFlags();
        addStateFlag(8);
        currentLoader = loader;
        loadAd();
    }

    public void clearPending() {
        addStateFlag(16);
    }

    /** 按顺序检查各状态，返回第一个成立者对应的编号，均不成立时返回 -1 */
    public int getStateCode() {
        if (hasFlagBit4()) return 2;
        if (isAdCached()) return 3;
        if (isBannerAd()) return 4;
        if (isBusy()) return 5;
        if (isBit1024Set()) return 6;
        if (isExpired()) return 7;
        return -1;
    }

    /** 是否设置了 4 标志位 */
    public boolean hasFlagBit4() {
        return hasFlag(4);
    }

    /** 是否设置了 1024 标志位 */
    public boolean isBit1024Set() {
        return hasFlag(1024);
    }

    /** 以二进制字符串返回状态标志位 */
    public String getAdType() {
        return Integer.toBinaryString(stateFlags);
    }

    public String getLoadCount() {
        return String.valueOf(adPositionType);
    }

    /**
     * 重置状态标志，设置 256 与 FLAG_ERROR 两个标志位后调用 loadAd。
     */
    public void resetState() {
        resetStateFlags();
        addStateFlag(256);
        addStateFlag(FLAG_ERROR);
        loadAd();
    }

    private boolean autoLoad = false;

    // ==================== 构造函数 ====================
    private Context context ;
    private TokenWrapper adProvider;
    private final String adScene;
    private final String positionId;
    private final AtomicBoolean isFinished;
    public volatile boolean released;

    private AdCallback eventSink;
    public AdController4(Context context, @NonNull TokenWrapper adProvider, ViewState adConfig) {
        this(context, adProvider, adConfig, null);
    }

    public AdController4(Context context, @NonNull TokenWrapper adProvider, ViewState adConfig, AdListener2 listener) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        if (RemotePosConfig.getInstance().hasPosId(
                adProvider.getValue())) {
            this.adScene = adProvider.getValue();
            this.positionId = RemotePosConfig.getInstance().resolvePosId(adScene);
        } else {
            this.adScene = null;
            this.positionId = adProvider.getValue();
        }
        this.adConfig = adConfig;
        initRequestor(listener);
        this.adProvider=adProvider;
        this.logTag=StringCrypto.encrypt("")+positionId;
        isFinished = new AtomicBoolean(false);
        eventDispatcher = new AdPositionController(positionId);
        released = false;
    }

    @Deprecated public static final String EMPTY_TEXT=StringCrypto.encrypt("");
    private long cacheTime;

    /**
     * 显示调试Toast及事件上报
     */
    @Deprecated
    public void showDebugToast() {
        if( SdkManager.isDebugConfig()) {
            Toast.makeText(context,StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show();
        }
        eventDispatcher.reportStep(adConfig != null ? adConfig.getTag() : null);
    }

    /**
     * 竞价广告的 eCPM 是否低于广告位配置的竞价下限
     * @param bean 广告位配置，为空时按 positionId 查找
     * @param loader 广告加载器
     */
    public boolean isEcpmBelowLimit(PositionConfigBean bean, AdLoader loader) {
        if (loader == null || !loader.isBiddingAd()) {
            return false;
        }
        if (bean == null) {
            bean = AdConfigCache.getAnyPositionConfig(positionId);
        }
        final double floor = (bean != null ) ? bean.getBidEcpmLimit() : -1.0;
        Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + positionId + StringCrypto.encrypt("") + loader.getSource() + StringCrypto.encrypt("") + loader.getEcpm() + StringCrypto.encrypt("") + floor);

        return loader.getEcpm() < floor;
    }
    public String getPositionId2() {
        return positionId;
    }

    public void showAd2(Activity activity, int adType) {
        loadAdAsync(activity, adType, null);
    }

    public void showAdDefault(Activity activity) {
        loadAdAsync(activity, -1, null);
    }

    private static final int FLAG_ERROR = 32;

    /** 链上每个加载器是否都已就绪，链为空时返回 true */
    public boolean allLoadersValid() {
        if (adChain == null) return true;

        AdChain current = adChain;
        while (current != null) {
            if (!current.isQueueReady()) {
                return false;
            }
            current = current.getNext();
        }
        return true;
    }

    // ================== 字段获取工具方法 ===================
    public AdControllerWrapper getOrCreateWrapper() {
        if (adRequest != null) return adRequest;
        if (isHighEcpm()){
            adRequest = LoaderCache.createConfig(adKey);
        }else if (isBit1024Set()) {
            adRequest = LoaderCache.createRequest(adKey);
        } else {
            adRequest = LoaderCache.createTask(adKey);
        }
        return adRequest;
    }

    /** 取链头的加载器；autoLoad 时若取不到或不可用，则改用 getPrimaryLoader */
    public AdLoader getLoader() {
        AdChain chain = adChain;
        AdLoader loader;
        if (chain != null) {
            loader = chain.pollLoader();
        } else {
            loader = null;
        }
        if (autoLoad && (loader == null || loader.isUnusable())) {
            loader = getPrimaryLoader();
        }
        return loader;
    }

    public boolean containsAdLoader(AdLoader loaderType) {
        return adChain != null && adChain.isHead(loaderType);
    }

    /** 复制广告加载器信息 */
    public void copyLoaderInfo(String adPositionType, AdLoader loader) {
        CacheSettings stat = getOrCreateStat(adPositionType);
        AdPositionSnapshot v1Obj = loader.getSnapshot();
        final AdPositionSnapshot v1ObjOld = stat.getOwner();
        if(v1ObjOld != null) {
            v1ObjOld.setLegacyId(v1Obj.getLegacyCode());
            v1ObjOld.setErrorMessage(v1Obj.getUrl2());
            v1ObjOld.setTitle2(v1Obj.getBody());
            v1ObjOld.setDeviceId(v1Obj.getDescription2());
            v1ObjOld.setRatio3(v1Obj.getPredictRatio());
            v1ObjOld.setWeight2(v1Obj.getResolvedScore());
            v1ObjOld.setCacheValid(v1Obj.isEnabled());
        }
    }

    /** 获取该 key 对应设置的优先级 */
    public int getLoadCountFor(String positionKey) {
        return getOrCreateStat(positionKey).getPriority();
    }

    /** 增加优先级 */
    public void incrementLoadCount(String adPositionType) {
        CacheSettings v1Stat = getOrCreateStat(adPositionType);
        v1Stat.setPriority(v1Stat.getPriority() + 1);
    }
    /** 获取该 key 对应设置的名称 */
    public String describePosition(String adPositionType) {
       return getOrCreateStat(adPositionType).getName();
    }

    public String getAdKey() {
        return adKey;
    }

    public String getLogTag() {
        return logTag;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public ViewState getAdConfig() {
        return adConfig;
    }

    public AdChain getAdChain() {
        return adChain;
    }

}
