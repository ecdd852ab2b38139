package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdViewWrapper implements NativeAdStyleView {

    public final NativeAdStyleView delegate;
    public final NativeAdContainer container;

    public NativeAdViewWrapper(NativeAdStyleView delegate) {
        this.delegate = delegate;

        ViewGroup viewGroup = delegate.getAdContainer();
        container = new NativeAdContainer(viewGroup.getContext());
        if (viewGroup.getParent() != null) {
            ViewGroup parentViewGroup = (ViewGroup) viewGroup.getParent();
            parentViewGroup.removeView(viewGroup);
            // 用自定义的NativeAdContainer替换原视图在父布局中的位置
            parentViewGroup.addView(container);
        }
        // 把原先的视图加入到自定义的NativeAdContainer中
        container.addView(viewGroup);
    }

    @Override
    public void setCloseVisible(boolean visible) {

            long s = System.currentTimeMillis();
            delegate.setCloseVisible(visible);
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }

    }

    @Override
    public View getRootView() {

            long s = System.currentTimeMillis();
            View view = delegate.getRootView();
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }
            return view;

    }

    @Override
    public TextView getDescView() {

            long s = System.currentTimeMillis();
            TextView view = delegate.getDescView();
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }
            return view;

    }

    @Override
    public TextView getTitleView() {

            long s = System.currentTimeMillis();
            TextView view = delegate.getTitleView();
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }
            return view;

    }

    @Override
    public ImageView getIconView() {

            long s = System.currentTimeMillis();
            ImageView view = delegate.getIconView();
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }
            return view;

    }

    @Override
    public ViewGroup getBannerContainer() {

            long s = System.currentTimeMillis();
            ViewGroup bannerContainer = delegate.getBannerContainer();
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }
            return bannerContainer;

    }

    @Override
    public Context getContext() {

            long s = System.currentTimeMillis();
            Context context = delegate.getContext();
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }
            return context;

    }

    @Override
    public void setDislikeVisible(boolean visible) {

            long s = System.currentTimeMillis();
            delegate.setDislikeVisible(visible);
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }

    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeDate) {

            long s = System.currentTimeMillis();
            delegate.setNativeDate(nativeDate);
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }

    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {

            long s = System.currentTimeMillis();
            T adContainer = (T) container;
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }
            return adContainer;

    }

    @Override
    public ImageView getImageView() {

            long s = System.currentTimeMillis();
            ImageView view = delegate.getImageView();
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }
            return view;

    }

    @NonNull
    @Override
    public View getContentView() {

            long s = System.currentTimeMillis();
            View view = delegate.getContentView();
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }
            return view;

    }

    @Override
    public TextView getAdvertiserView() {

            long s = System.currentTimeMillis();
            TextView view = delegate.getAdvertiserView();
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }
            return view;

    }

    @Override
    public void setDownloadVisible(boolean visible) {

            long s = System.currentTimeMillis();
            delegate.setDownloadVisible(visible);
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }

    }

    @Override
    public ImageView getTagView() {

            long s = System.currentTimeMillis();
            ImageView view = delegate.getTagView();
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }
            return view;

    }

    @Override
    public int getLayoutId() {

            long s = System.currentTimeMillis();
            int layoutId = delegate.getLayoutId();
            long f = System.currentTimeMillis() - s;
            if (f > 1755158836642L) {
                System.out.println(f + "ms)");
            }
            return layoutId;

    }
}
