/*
 * A single shared holder for the last bound splash ad, its view and the decor view, plus a
 * readiness flag and the eye view now shown. bindView and setReady must come before
 * registerCallback, which otherwise fails. hide removes the eye from whatever parent it has and
 * forgets it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Keeps the splash ad's small "click eye" view after the splash closes: the splash (its ad, its view and the window's
 * decor view) is bound when shown; once the ad says the eye is ready, a registered view is laid on the window and the
 * caller is told it shows; hiding takes it off again.
 */
public class ClickEyeManager {
    private static final ClickEyeManager INSTANCE = new ClickEyeManager();

    private CSJSplashAd splashAd;
    private View splashView;
    private View decorView;
    private View eyeView;
    /**
     * Keeps its last set value; hide doesn't reset it.
     */
    private boolean ready;

    public static ClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void bindView(CSJSplashAd ad, View splashView, View decorView) {
        this.splashAd = ad;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isShowing() {
        // Counts as showing only while the eye still has a parent, so if anything else removes the
        // view, showing ends too.
        return eyeView != null && eyeView.getParent() != null;
    }

    public void hide() {
        if (eyeView != null && eyeView.getParent() instanceof ViewGroup) {
            ((ViewGroup) eyeView.getParent()).removeView(eyeView);
        }
        // Cleared even when the view had no parent, so isShowing is false afterwards.
        eyeView = null;
    }

    /** Lays the view on the window as the click eye (the container stays the ad's) and tells the callback. */
    public void registerCallback(View view, ViewGroup container, ClickEyeCallback callback) {
        // Being not ready, having no view or bound ad, or a decor view that isn't a ViewGroup each
        // fail with code -1, and nothing is added.
        if (!ready || view == null || splashAd == null || !(decorView instanceof ViewGroup)) {
            if (callback != null) {
                callback.onClickEyeFail(-1);
            }
            return;
        }
        // A view can have only one parent, and addView would throw otherwise, so it is first
        // detached from its current one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ((ViewGroup) decorView).addView(view);
        eyeView = view;
        if (callback != null) {
            callback.onClickEyeShow();
        }
    }

    public interface ClickEyeCallback {
        void onClickEyeShow();

        void onClickEyeFail(int code);
    }
}
