/*
 * Abstract ad data wrapper that passes raw SDK data of type T and an optional listener up to
 * NativeAdData. bindAdView is overridden without touching container or adView; it only measures
 * its own duration.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewBinder<T> extends unnamed.NativeAdData<T> {

    public ViewBinder(T sdkRawData, @Nullable unnamed.AdListener2 baiduAdListener2Proxy) {
        super(sdkRawData, baiduAdListener2Proxy);
    }

    @Override
    public void bindAdView(@NonNull ViewGroup container, @NonNull View adView) {
        long startTime = System.currentTimeMillis();
        long bbb = System.currentTimeMillis()-startTime;
        if(bbb> 1755158827469L){
            System.out.println(bbb+"ms)");
        }
    }
}
