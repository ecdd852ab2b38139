/*
 * Interaction ad loader that keeps its parent's behaviour apart from the level placeholder.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class FallbackAdLoader extends KsInteractionAd {

    public FallbackAdLoader(Context context, AdRequest request, PositionConfigBean.PositionConfigItem item,
                            AdListener2 listener, ViewState container, String bidSlot) {
        super(context, request, item, listener, container, bidSlot);
        // Runs after super, so it overrides any value the parent constructor set.
        levelPlaceholder = StringCrypto.encrypt("");
    }
}
