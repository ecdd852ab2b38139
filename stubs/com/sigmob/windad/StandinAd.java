// Part of the Sigmob ad SDK stand-in (not served): the life of one plain ad. It loads on the main thread once the
// SDK has been started; shown, it reports the show, then closes on the main thread; a click is reported on request
// (click()) while it is on screen, as a user's tap would be.
package com.sigmob.windad;

import android.os.Handler;
import android.os.Looper;

public abstract class StandinAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final WindAdRequest request;
    private boolean loaded;
    private boolean showing;
    private boolean destroyed;

    protected StandinAd(WindAdRequest request) {
        this.request = request;
    }

    protected String placementId() {
        return request != null ? request.getPlacementId() : null;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(String bidToken) {
        MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            if (!WindAds.sharedAds().isStarted()) {
                onLoadError(WindAdError.NOT_STARTED);
                return;
            }
            loaded = true;
            onLoaded();
        });
    }

    public boolean isReady() {
        return loaded && !showing && !destroyed;
    }

    protected void showAd() {
        if (!isReady()) {
            onShowError(WindAdError.NOT_READY);
            return;
        }
        loaded = false;
        showing = true;
        onShown();
        MAIN.post(() -> {
            if (showing) {
                showing = false;
                onClosed();
            }
        });
    }

    /** A tap on the ad while it is on screen. */
    public void click() {
        if (showing) {
            onClicked();
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        showing = false;
    }

    protected abstract void onLoaded();

    protected abstract void onLoadError(WindAdError error);

    protected abstract void onShown();

    protected abstract void onShowError(WindAdError error);

    protected abstract void onClicked();

    protected abstract void onClosed();
}
