/*
 * Adapts a TTNativeAd to NativeAdData by reading title, description, icon, images, source and
 * button text from the ad. Click and show callbacks are wired back through notifyClicked and
 * notifyShown. registerInteractionView falls back to registerViews when a reflective lookup fails.
 * registerViews attaches an AppDownloadListener built from the held loader before registering the
 * views with the ad. Most methods time their own body and print the elapsed milliseconds only when
 * it exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAdWrapper extends NativeAdData<TTNativeAd> {

    /**
     * Handed to each AppDownloadListener that registerViews creates.
     */
    private AdLoader loader;

    public NativeAdWrapper(TTNativeAd nativeAd, AdListener2 listener, AdLoader loader) {
        super(nativeAd, listener);
        this.loader = loader;
    }

    @Override
    public void registerInteractionView(@NonNull ViewGroup container, @NonNull View clickView) {
        long start = System.currentTimeMillis();
        boolean register2 = true;
        try {
            // Looks up, on NativeAdData itself, a declared method that takes a ViewGroup and a
            // List and whose name comes from StringCrypto.encrypt. Only whether the lookup throws
            // matters; the returned Method is discarded.
            NativeAdData.class.getDeclaredMethod(StringCrypto.encrypt(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            register2 = false;
            e.printStackTrace();
        }
        // When the lookup failed, a warning is logged and the single click view is wrapped in a
        // one-element list for registerViews. When it succeeded, this method registers nothing
        // itself.
        if (!register2) {
            Logger3.warn(null, StringCrypto.encrypt(""));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerViews(container, clickViews);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158847804L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // The URL list is built on the first call and cached in imageUrls, so later calls return
        // that same list even if the ad's images change. A null image list from the ad leaves an
        // empty list cached.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<TTImage> imgList = ad.getImageList();
            if (imgList != null) {
                for (TTImage imgItem : imgList) {
                    imageUrls.add(imgItem.getImageUrl());
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158847804L) {
            System.out.println(cost + "");
        }
        return imageUrls;
    }

    @Override
    public String getSource() {
        long start = System.currentTimeMillis();
        String stat2 = ad.getSource();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158847804L) {
            System.out.println(cost + "");
        }
        return stat2;
    }

    @Override
    public String getPlatformName() {
        long start = System.currentTimeMillis();
        String stat2 = StringCrypto.encrypt("");
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158847804L) {
            System.out.println(cost + "");
        }
        return stat2;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        // With no icon the result is null, not an empty string.
        TTImage ttImg = ad.getIcon();
        if (ttImg != null) {
            String stat3 = ttImg.getImageUrl();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1755158847804L) {
                System.out.println(cost + "");
            }
            return stat3;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158847804L) {
            System.out.println(cost + "");
        }
        return null;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String stat2 = ad.getDescription();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158847804L) {
            System.out.println(cost + "");
        }
        return stat2;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        try {
            // An exception thrown by the ad's own destroy is swallowed, so it does not reach the
            // caller.
            ad.destroy();
        } catch (Exception ignore) {
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158847804L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String stat2 = ad.getTitle();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158847804L) {
            System.out.println(cost + "");
        }
        return stat2;
    }

    @Override
    public boolean isDownloadAd() {
        long start = System.currentTimeMillis();
        // True only when the interaction type equals 4; every other value counts as not a download
        // ad.
        boolean stat2 = ad.getInteractionType() == 4;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158847804L) {
            System.out.println(cost + "");
        }
        return stat2;
    }

    @Override
    public String getMediaExtraString() {
        long start = System.currentTimeMillis();
        // The result stays the empty string in several cases: when the map is null, when the entry
        // is missing or not a JSONObject, or when the lookup throws. A missing entry makes
        // optString run on null, and the catch absorbs that. Both keys come from
        // StringCrypto.encrypt.
        String mediaExtraInfoString = "";
        Map<String, Object> mediaExtraInfo = ad.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                mediaExtraInfoString = ((JSONObject) mediaExtraInfo.get(StringCrypto.encrypt("")
                )).optString(StringCrypto.encrypt(""));
            } catch (Exception ignore) {
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158847804L) {
            System.out.println(cost + "");
        }
        return mediaExtraInfoString;
    }

    @Override
    public void registerViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long start = System.currentTimeMillis();
        // Does nothing when the ad is null or the click list is null or empty, so no click or show
        // callbacks are wired in that case.
        if (ad != null && clickViews != null && clickViews.size() > 0) {
            // Without a container, the first click view is used when it is itself a ViewGroup,
            // otherwise its parent is used, and the container stays null when the view has no
            // parent. The SDK receives whichever value results.
            if (container == null) {
                View clickView = clickViews.get(0);
                if (clickView instanceof ViewGroup) {
                    container = (ViewGroup) clickView;
                } else if (clickView.getParent() != null) {
                    container = (ViewGroup) clickView.getParent();
                } else {
                    container = null;
                }
            }
            // Two separate copies go to the SDK as clickable and creative views, so the caller's
            // list and the two roles stay apart.
            List<View> clickViews2 = new ArrayList<>(clickViews);
            List<View> creativeViews = new ArrayList<>(clickViews);
            // Each call creates a fresh AppDownloadListener from the held loader.
            ad.setDownloadListener(new AppDownloadListener(loader));
            ad.registerViewForInteraction(container, clickViews2, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long start2 = System.currentTimeMillis();
                    notifyClicked();
                    long cost2 = System.currentTimeMillis() - start2;
                    if (cost2 > 1755158847803L) {
                        System.out.println(cost2 + "");
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long start2 = System.currentTimeMillis();
                    notifyClicked();
                    long cost2 = System.currentTimeMillis() - start2;
                    if (cost2 > 1755158847803L) {
                        System.out.println(cost2 + "");
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long start2 = System.currentTimeMillis();
                    notifyShown();
                    long cost2 = System.currentTimeMillis() - start2;
                    if (cost2 > 1755158847803L) {
                        System.out.println(cost2 + "");
                    }
                }
            });
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158847804L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public int getAdTagResId() {
        long start = System.currentTimeMillis();
        // A fixed drawable taken from the ad source's own R class.
        int stat2 = R.drawable.ygsdk_csj_ad_tag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158847804L) {
            System.out.println(cost + "");
        }
        return stat2;
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        View stat2 = ad.getAdView();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158847804L) {
            System.out.println(cost + "");
        }
        return stat2;
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        String buttonText = ad.getButtonText();
        // Falls back to a StringCrypto.encrypt result when the ad gives null or empty button text.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringCrypto.encrypt("");
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158847804L) {
            System.out.println(cost + "");
        }
        return buttonText;
    }
}
