/*
 * Wraps a native ad view so its ad container sits inside a NativeAdContainer. The constructor
 * moves the delegate's container into a new NativeAdContainer and puts that wrapper where the
 * original was attached. After that, every interface call except getAdContainer is forwarded
 * unchanged to the delegate. getAdContainer returns the new wrapper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdViewWrapper implements NativeAdStyleView {

    /**
     * The wrapped view; every call except getAdContainer is forwarded to it.
     */
    public final NativeAdStyleView delegate;
    /**
     * Created once in the constructor; from then on it is the parent of the delegate's original ad
     * container.
     */
    public final NativeAdContainer container;

    /**
     * Order matters: an Android view may have only one parent, so the original must be removed
     * from its parent before it is added to the container. The container is built with the
     * original view's context.
     */
    public NativeAdViewWrapper(NativeAdStyleView delegate) {
        this.delegate = delegate;

        ViewGroup viewGroup = delegate.getAdContainer();
        container = new NativeAdContainer(viewGroup.getContext());
        // With no parent, the container is left unattached, and the caller must add the view
        // returned by getAdContainer itself.
        if (viewGroup.getParent() != null) {
            ViewGroup parentViewGroup = (ViewGroup) viewGroup.getParent();
            // addView without an index appends the container after the parent's remaining
            // children.
            parentViewGroup.removeView(viewGroup);
            // 用自定义的NativeAdContainer替换原视图在父布局中的位置
            parentViewGroup.addView(container);
        }
        // 把原先的视图加入到自定义的NativeAdContainer中
        container.addView(viewGroup);
    }

    /**
     * Forwards directly to the delegate.
     */
    @Override
    public void setCloseVisible(boolean visible) {

            long startTime = System.currentTimeMillis();
            delegate.setCloseVisible(visible);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }

    }

    /**
     * Returns the delegate's root view, not the new container.
     */
    @Override
    public View getRootView() {

            long startTime = System.currentTimeMillis();
            View view = delegate.getRootView();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }
            return view;

    }

    /**
     * The returned views still belong to the delegate; they now sit inside the container.
     */
    @Override
    public TextView getDescView() {

            long startTime = System.currentTimeMillis();
            TextView view = delegate.getDescView();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }
            return view;

    }

    @Override
    public TextView getTitleView() {

            long startTime = System.currentTimeMillis();
            TextView view = delegate.getTitleView();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }
            return view;

    }

    @Override
    public ImageView getIconView() {

            long startTime = System.currentTimeMillis();
            ImageView view = delegate.getIconView();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }
            return view;

    }

    @Override
    public ViewGroup getBannerContainer() {

            long startTime = System.currentTimeMillis();
            ViewGroup bannerContainer = delegate.getBannerContainer();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }
            return bannerContainer;

    }

    @Override
    public Context getContext() {

            long startTime = System.currentTimeMillis();
            Context context = delegate.getContext();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }
            return context;

    }

    @Override
    public void setDislikeVisible(boolean visible) {

            long startTime = System.currentTimeMillis();
            delegate.setDislikeVisible(visible);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }

    }

    /**
     * Data binding is left to the delegate, which fills the views that now sit inside the
     * container.
     */
    @Override
    public void setNativeDate(NativeAdData<?> nativeDate) {

            long startTime = System.currentTimeMillis();
            delegate.setNativeDate(nativeDate);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }

    }

    /**
     * Returns the NativeAdContainer, not the delegate's original view. The cast is unchecked, so a
     * caller that expects a ViewGroup subtype NativeAdContainer is not gets a ClassCastException
     * where the result is used.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {

            long startTime = System.currentTimeMillis();
            T adContainer = (T) container;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }
            return adContainer;

    }

    @Override
    public ImageView getImageView() {

            long startTime = System.currentTimeMillis();
            ImageView view = delegate.getImageView();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }
            return view;

    }

    /**
     * The non-null promise rests on the delegate returning a non-null view.
     */
    @NonNull
    @Override
    public View getContentView() {

            long startTime = System.currentTimeMillis();
            View view = delegate.getContentView();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }
            return view;

    }

    @Override
    public TextView getAdvertiserView() {

            long startTime = System.currentTimeMillis();
            TextView view = delegate.getAdvertiserView();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }
            return view;

    }

    @Override
    public void setDownloadVisible(boolean visible) {

            long startTime = System.currentTimeMillis();
            delegate.setDownloadVisible(visible);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }

    }

    /**
     * Forwards directly to the delegate.
     */
    @Override
    public ImageView getTagView() {

            long startTime = System.currentTimeMillis();
            ImageView view = delegate.getTagView();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }
            return view;

    }

    /**
     * Returns the delegate's layout id unchanged; wrapping does not change which layout is used.
     */
    @Override
    public int getLayoutId() {

            long startTime = System.currentTimeMillis();
            int layoutId = delegate.getLayoutId();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158836642L) {
                System.out.println(elapsed + "ms)");
            }
            return layoutId;

    }
}
