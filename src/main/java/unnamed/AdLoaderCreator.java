/*
 * AdLoaderFactory3.createLoader takes the same six arguments, but it is a static method and does
 * not implement this interface.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Makes the loader of one network for one ad position, or null when the network or ad type is not its own.
 */
public interface AdLoaderCreator {
    AdLoader createLoader(Context context, AdRequest request, PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener2 adListener, ViewState viewState, String logTag);
}
