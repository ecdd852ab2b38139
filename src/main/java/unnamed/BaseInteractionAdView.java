/*
 * Abstract base for banner-style ad views. At construction it wires the subclass's title view, if
 * any, as a TextIndicator listener, and setImageResource then forwards each banner index to it.
 * bindBannerContainer installs a MediaImageRenderer on the banner container, with the style given
 * by getIndicatorStyle.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yao.guang.pack.view.banner_render.ImageStyle;

public abstract class BaseInteractionAdView extends BaseBanner implements NativeAdHolder {
    private IntListener callback;

    public BaseInteractionAdView(Context context, ViewGroup container) {
        super(context, container);
        // This runs inside the superclass constructor chain, so a subclass override of
        // getTitleView2 executes before the subclass's own fields are initialised.
        initView();
    }

    public void initView() {
        TextView titleView = getTitleView2();
        if (titleView != null) {
            setCallback(new TextIndicator(titleView));
        }
    }

    @Override
    public void setCloseVisible(boolean visibility) {
    }

    @Override
    public void bindBannerContainer() {
        MediaImageRenderer renderer = new MediaImageRenderer(getBannerContainer());
        int style = getIndicatorStyle();
        // A style of 0 leaves the renderer's default style; subclasses override getIndicatorStyle
        // to choose another.
        if (style != 0) {
            renderer.setImageStyle(style);
        }
        setImageRenderer(renderer);
    }

    public @ImageStyle int getIndicatorStyle() {
        return 0;
    }
    
    @Override
    public void setImageResource(int index) {
        // With no title view, no listener is set and index changes are dropped.
        if (callback != null) {
            callback.onIndexChanged(index);
        }
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeAdData) {
        super.setNativeDate(nativeAdData);
    }
    
    public void setCallback(IntListener callback) {
        this.callback = callback;
    }
}
