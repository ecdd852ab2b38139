/*
 * Extends PlatformAdLoader to add logging around loading and reporting. saveReport writes a local
 * log line built from the class name, position id, position type and the chosen platform.
 * startLoad runs the parent's load first and then writes a debug line that includes the source id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdPositionTask extends PlatformAdLoader {

    public AdPositionTask(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionItem, AdListener2 adListener, ViewState viewState, String sourceId) {
        super(context, adRequest, positionItem, adListener, viewState, sourceId);
    }

    @Override
    public void saveReport(String errorMsg) {
        // Elapsed time from here is printed only when it exceeds the fixed threshold below.
        long timeBase = System.currentTimeMillis();
        String platformTmp = platform;
        // Prefer the source id unless it is empty or the placeholder value
        if (!TextUtils.isEmpty(sourceId) && !StringCrypto.encrypt("").equals(sourceId)) {
            platformTmp = sourceId;
        }
        // The format string comes from StringCrypto.encrypt and takes four arguments in order
        // (class simple name, position id, position type, platform), formatted under Locale.CHINA.
        String logInfo = String.format(Locale.CHINA, StringCrypto.encrypt(""),
                AdPositionTask.class.getSimpleName(),
                positionId,     // 广告位Id
                adPosition,     // 广告位类型
                platformTmp // 广告平台
        );
        Logger3.local(logTag, logInfo);
        long costTime = System.currentTimeMillis() - timeBase;
        if (costTime > 1755158827563L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    public void startLoad() {
        long timeBase = System.currentTimeMillis();
        // The parent's load runs before any logging, so the source id is read after
        // super.startLoad() returns.
        super.startLoad();
        Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + sourceId);
        String logInfo = StringCrypto.encrypt("")
                + sourceId + StringCrypto.encrypt("")
                + platform + StringCrypto.encrypt("");
        long costTime = System.currentTimeMillis() - timeBase;
        if (costTime > 1755158827563L) {
            System.out.println(costTime + "");
        }
    }
}
