/*
 * Adapts the ad SDK's NativeUnifiedADData to NativeAdData: getters read the SDK ad directly, and
 * registerClickViews installs the SDK event listener and binds the views. Both constructors pass
 * only the ad and listener to the superclass. Exposure and clicks reach the listener only after
 * registerClickViews has run, since that is where the event listener is set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.List;

/**
 * A GDT self-rendered ad as the SDK's native material: its texts and images, and its views bound to the ad so
 * that the ad's exposure and clicks reach the listener.
 */
public class GdtNativeAd extends NativeAdData<NativeUnifiedADData> {

    public GdtNativeAd(NativeUnifiedADData ad, VideoOption videoOption, String requestId, String sourceId,
                       String placementId, AdListener2 listener) {
        super(ad, listener);
    }

    public GdtNativeAd(NativeUnifiedADData ad, String requestId, String sourceType, String posId, AdListener2 listener) {
        super(ad, listener);
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public String getDescription() {
        return ad.getDesc();
    }

    @Override
    public String getLogoUrl() {
        return ad.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Falls back from the list to the single image URL, then to an empty list, so null is
        // never returned; both fallbacks are immutable lists.
        List<String> images = ad.getImgList();
        if (images != null && !images.isEmpty()) {
            return images;
        }
        return ad.getImgUrl() != null ? Collections.singletonList(ad.getImgUrl()) : Collections.emptyList();
    }

    @Override
    public String getActionDescription() {
        return ad.getButtonText();
    }

    @Override
    public boolean isDownloadAd() {
        return ad.isAppAd();
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        ad.setNativeAdEventListener(new NativeUnifiedADData.NativeADEventListener() {
            @Override
            public void onADExposed() {
                notifyShown();
            }

            @Override
            public void onADClicked() {
                notifyClicked();
            }

            // SDK errors and status changes are not passed on.
            @Override
            public void onADError(AdError error) {
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // Only a NativeAdContainer can be bound; any other container gets the listener but no
        // views bound.
        if (container instanceof NativeAdContainer) {
            ad.bindAdToView(container.getContext(), (NativeAdContainer) container, null, clickViews);
        }
    }

    @Override
    public void onRelease() {
        // Destroys the SDK ad that every getter reads, so release ends the wrapper's use.
        ad.destroy();
    }
}
