package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Public interface implemented by concrete Ad controller.
 */
public interface AdViewController {

    /**
     * Return Activity associated with this Banner view.
     *
     * @return Activity binded to this Banner view
     */
    Activity getActivity();

    /**
     * Return ViewGroup which is used as parent for this banner.
     *
     * @return parent ViewGroup
     */
    ViewGroup getBannerContainer();

    /**
     * Return ViewGroup which is used as parent for this native ad.
     *
     * @return parent ViewGroup
     */
    ViewGroup getNativeAdGroup();

    /**
     * Load the ad.
     */
    void load();

    /**
     * Close the ad.
     */
    void close();

    /**
     * Resume the ad.
     */
    void resume();

    /**
     * Pause the ad.
     */
    void pause();

    /**
     * Destroy the ad.
     */
    void destroy();

    /**
     * Hide the banner.
     */
    void hide();

    /**
     * Show the banner.
     */
    void show();

    /**
     * Set is banner visible.
     *
     * @param bannerVisible is banner is visible
     */
    void setBannerVisible(boolean bannerVisible);

    /**
     * Set is banner enabled.
     *
     * @param bannerEnabled is banner is enabled
     */
    void setBannerEnabled(boolean bannerEnabled);

    /**
     * Set banner clickable.
     *
     * @param clickable is clickable
     */
    void setClickable(boolean clickable);

    /**
     * Set auto-refresh state.
     *
     * @param autoRefreshEnabled enable/disable auto-refresh
     */
    void setAutoRefresh(boolean autoRefreshEnabled);

    /**
     * Reload ad.
     */
    void reload();

    void setVisibility(int visibility);

}
