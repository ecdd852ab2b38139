/*
 * Adds nothing to BaiduFeedLoader. The constructor passes every argument through unchanged, so
 * loading, callbacks and state come from the parent.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

// AdLoaderFactory's Baidu loader of ad type 7; no file of the first commit carries it. It loads Baidu native feed
// ads as BaiduFeedLoader does.
public class TypeSevenAdLoader extends BaiduFeedLoader {

    public TypeSevenAdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionItem, AdListener2 adListener, ViewState viewState, String placementId) {
        super(context, adRequest, positionItem, adListener, viewState, placementId);
    }
}
