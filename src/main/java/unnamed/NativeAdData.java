/*
 * Wraps one ad network object behind a common set of getters, each forwarded down a chain of
 * synonym methods to a base default of null, 0, false, an empty list or nothing. A subclass
 * overrides one link and every name above it returns the new value. Click registration runs the
 * same way from registerViews down to bindAdView, and destroy ends in onRelease.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * 信息流广告素材：各平台的原生广告包装成同一套取值（标题、描述、图片、按钮）和点击注册。
 * 子类按各自平台的叫法覆盖其中一个名字；同义的取值沿一个方向互相转交，调用方用哪个名字都能取到。
 */
public abstract class NativeAdData<T> {
    protected T ad;
    protected AdListener2 listener;

    public NativeAdData(T ad, AdListener2 listener) {
        // ad and response point to the same object, so a subclass may read either name.
        this.ad = this.response = ad;
        this.listener = listener;
    }

    public T getAd() {
        return ad;
    }

    /**
     * Every chain below runs one way, from the general name toward the last one, whose body is the
     * default; overriding a lower name to call a higher one would make the calls loop forever.
     */
    public String getTitle() {
        return getAppName();
    }

    public String getAppName() {
        return null;
    }

    public String getDesc() {
        return getAdDescription();
    }

    public String getAdDescription() {
        return getDescription();
    }

    public String getDescription() {
        return null;
    }

    public String getIconUrl() {
        return getAppIconUrl();
    }

    public String getAppIconUrl() {
        return getLogoUrl();
    }

    public String getLogoUrl() {
        return null;
    }

    /**
     * Defaults to Collections.emptyList(), which cannot be modified, so callers must copy it
     * before adding.
     */
    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    public String getButtonText() {
        return getActionDescription();
    }

    public String getActionDescription() {
        return null;
    }

    public String getSource() {
        return getAdSource();
    }

    /**
     * Overriding a middle link changes only the names above it: if getBrandName returns "X",
     * getSource also gives "X" while getPlatformName stays null.
     */
    public String getAdSource() {
        return getAdSourceName();
    }

    public String getAdSourceName() {
        return getBrandName();
    }

    public String getBrandName() {
        return getPlatformName();
    }

    public String getPlatformName() {
        return null;
    }

    public String getAdTag() {
        return getSourceTag();
    }

    public String getSourceTag() {
        return null;
    }

    public String getMediaExtraString() {
        return null;
    }

    public boolean isDownloadAd() {
        return false;
    }

    /**
     * 0 is returned when no subclass supplies a drawable id.
     */
    public int getAdTagResId() {
        return getLogoResId();
    }

    public int getLogoResId() {
        return 0;
    }

    public View getAdView() {
        return getMediaView();
    }

    public View getMediaView() {
        return getVideoView();
    }

    public View getVideoView() {
        return null;
    }

    /**
     * Ends at getVideoView through getAdView and getMediaView, so it is null unless a subclass
     * supplies a view somewhere on that path.
     */
    public View getOrCreateNativeView() {
        return getAdView();
    }

    public void prepareAd() {
    }

    public void registerViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        registerClickViews(container, clickViews);
    }

    /**
     * Registers each view in list order through registerClickView; an empty list registers
     * nothing, and the whole chain ends in bindAdView, which does nothing unless overridden.
     */
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        for (View view : clickViews) {
            registerClickView(container, view);
        }
    }

    public void registerClickView(@NonNull ViewGroup container, @NonNull View clickView) {
        registerInteractionView(container, clickView);
    }

    public void registerInteractionView(@NonNull ViewGroup container, @NonNull View clickView) {
        bindView(container, clickView);
    }

    public void bindView(@NonNull ViewGroup container, @NonNull View view) {
        bindAdView(container, view);
    }

    public void bindAdView(@NonNull ViewGroup container, @NonNull View view) {
    }

    /**
     * destroy only calls onRelease, so subclasses free their ad object by overriding onRelease.
     */
    public void destroy() {
        onRelease();
    }

    public void onRelease() {
    }

    public AdListener2 getListener() {
        return listener;
    }

    public View getContentView() {
        return getAdView();
    }

    public List<String> getImageUrlList() {
        return getImageList();
    }

    public List<String> getImageList() {
        return getImageUrls();
    }

    /** The network's ad (as some materials name it) and the image urls read from it once. */
    protected T response;
    protected List<String> imageUrls;

    /** The ad was shown: the listener hears it. */
    public void notifyShown() {
        // A null listener, from construction or from setAdListener(null), makes the event silently
        // dropped.
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    /** The ad was clicked: the listener hears it. */
    public void notifyClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /** The listener that hears this ad's events from now on. */
    public void setAdListener(AdListener2 listener) {
        this.listener = listener;
    }

    public void setListener(AdListener2 listener) {
        setAdListener(listener);
    }

    public void registerListener(AdListener2 listener) {
        setAdListener(listener);
    }
}
