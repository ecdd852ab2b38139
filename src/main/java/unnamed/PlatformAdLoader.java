/*
 * An AdLoader that reports the ERROR source type and completes without loading anything: startLoad
 * logs the position id, source id and platform, then calls finishLoad at once. The constructor
 * copies the source id and platform from the slot and config. When slot is null it falls back to
 * an empty id and an EmptyAdRequest.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {
    public String sourceId, platform;

    public PlatformAdLoader(Context context, AdRequest slot, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewState strategy, String cacheKey) {
        super(context, slot, config, listener, strategy, cacheKey);

        sourceId = slot != null ? slot.getSourceId() : "";
        // config must be non-null here, unlike slot.
        platform = config.getAdPlatform();
        sourceConfig = (slot == null) ? new EmptyAdRequest() : slot;
    }

    public AdRequest sourceConfig;

    @Override
    public AdRequest getSourceConfig() {
        return sourceConfig;
    }

    @Override
    public void handlePause(Activity target) {
    }

    @Override
    public AdSourceType getSourceType () {
        return AdSourceType.ERROR;
    }

    /**
     * 开始加载
     */
    @Override
    public  void startLoad(){
        Logger3.info(null, StringCrypto.encrypt("") + adPositionId);
        appendLog(StringCrypto.encrypt("") + adPositionId + StringCrypto.encrypt("") + sourceId + StringCrypto.encrypt("") + platform + StringCrypto.encrypt(""));
        finishLoad();
    }


}
