/*
 * Holds an ad position's config and passes it to an AdPositionHandler that the constructor
 * creates. applyPositionConfig keeps the field and the handler in step. Subclasses supply the
 * handler's callback through createHandlerCallback, which is called during construction. The log
 * directory is fixed once, from slotId, when the object is built.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位基础类：持有广告位配置，并交由广告位处理器管理
 */
public abstract class BasePositionAd extends BaseAdController {
    public PositionConfigBean positionConfig;
    /**
     * Evaluated after the superclass constructor returns, using slotId as it stands then; later
     * changes to slotId do not update it.
     */
    public final String logDirectory = StringCrypto.encrypt("") + slotId;
    public ConfigState config;

    public BasePositionAd(ConfigState config, PositionConfigBean positionConfig) {
        super(config, positionConfig);
        this.cacheKey2 = StringCrypto.encrypt("");
        this.config = config;
        // cacheKey2 is assigned first, so the loader manager receives the new key rather than the
        // earlier value.
        loaderManager.setCacheKey(cacheKey2);
        // createHandlerCallback is an abstract call made inside the constructor, so a subclass
        // implementation cannot rely on its own fields being initialised yet.
        listStore = new AdPositionHandler(this, positionConfig, slotConfig, createHandlerCallback());
    }

    public boolean isConfigEmpty() {
        long startTime = System.currentTimeMillis();
        // A null config and an empty config both count as empty.
        boolean isEmpty = positionConfig == null || positionConfig.isEmpty();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1755158827506L) {
            System.out.println(costTime + "");
        }
        return isEmpty;
    }

    public void setConfigLoadDuration(long requestTime) {
        long startTime = System.currentTimeMillis();
        // Forwards the time to the event dispatcher that AdController4 returns for this slot's
        // config.
        AdController4.getEventDispatcher(slotConfig).setRequestTime(requestTime);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1755158827506L) {
            System.out.println(costTime + "");
        }
    }

    public abstract AdPositionHandler.Callback createHandlerCallback();

    @Override
    public String getLogDirectory() {
        long startTime = System.currentTimeMillis();
        String directory = logDirectory;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1755158827506L) {
            System.out.println(costTime + "");
        }
        return directory;
    }

    public void applyPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        // Sets the field and the handler together so both hold the same config.
        this.positionConfig = positionConfig;
        listStore.setPositionConfig(positionConfig);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1755158827506L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    public void onReset() {
        long startTime = System.currentTimeMillis();
        super.onReset();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1755158827506L) {
            System.out.println(costTime + "");
        }
    }
}
