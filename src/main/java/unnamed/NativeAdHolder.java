/*
 * Native ad view contract adding a second title view and image setter.
 */
package unnamed;

import android.widget.TextView;

/**
 * 原生广告视图接口
 */
public interface NativeAdHolder extends NativeAdStyleView {

    TextView getTitleView2();

    void setImageResource(int resId);
}
