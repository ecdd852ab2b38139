/*
 * Adapts a NativeResponse from the Baidu ad SDK to the NativeAdData contract. Text, icon, logo and
 * image getters read straight from the wrapped response. registerClickViews hands the views to the
 * SDK with a listener that turns its click and exposure callbacks into notifyClicked and
 * notifyShown. bindAdView routes into registerClickViews only when a reflective lookup on
 * NativeAdData fails. The response given to the constructor is the state every method reads, and
 * getButtonText and isDownloadAd both follow its action type.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic argument types the inherited response field as NativeResponse, so the getters call
 * SDK methods on it without casts.
 */
public class BaiduNativeAd2 extends NativeAdData<NativeResponse> {

    /**
     * Both arguments go straight to NativeAdData; nothing here checks response for null, though
     * registerClickViews does.
     */
    public BaiduNativeAd2(NativeResponse response, AdListener3 adListener) {
        super(response, adListener);
    }

    /**
     * Returns the wrapped response typed as Object, so callers must cast it; the exposure listener
     * in registerClickViews uses it to reach the response it records the impression on.
     */
    public static Object getNativeResponse(BaiduNativeAd2 baiduNativeAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = baiduNativeAd2.response;
        if (System.currentTimeMillis() - currentTimeMillis > 1755158846987L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
        return obj;
    }

    @Override
    public void bindAdView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean methodFound = true;
        try {
            // getDeclaredMethod searches only methods declared directly on NativeAdData, not
            // inherited ones, and needs exactly the parameter types ViewGroup and List; the method
            // is never invoked, only tested for presence.
            NativeAdData.class.getDeclaredMethod(StringDecoder.encrypt(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            methodFound = false;
        }
        // Only registers the single view here when the base class lacks the looked-up method
        if (!methodFound) {
            Logger3.warn(null, StringDecoder.encrypt(""));
            // Wraps the one view in a list so it goes through the same registerClickViews path as
            // multi-view callers, with viewGroup as the container.
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(view);
            registerClickViews(viewGroup, arrayList);
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1755158846987L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
    }

    @Override
    public String getLogoUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // Passed through as the SDK returns it, possibly null or empty; getLogoResId supplies a
        // bundled logo separately.
        String silentPlatformDownloadLogo = this.response.getBaiduLogoUrl();
        if (System.currentTimeMillis() - currentTimeMillis > 1755158846987L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
        return silentPlatformDownloadLogo;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // Built only on the first call; later calls return the cached list even if the response
        // changes, and a response with no images caches an empty list rather than null.
        if (this.imageUrls == null) {
            this.imageUrls = new ArrayList<>();
            // A non-empty single image URL wins, and the multi-picture list is used only
            // otherwise. For example, an empty image URL with pictures [a, b] gives [a, b], while
            // image URL x with the same pictures gives just [x].
            if (!TextUtils.isEmpty(this.response.getImageUrl())) {
                this.imageUrls.add(this.response.getImageUrl());
            } else if (this.response.getMultiPicUrls() != null && this.response.getMultiPicUrls().size() > 0) {
                this.imageUrls.addAll(this.response.getMultiPicUrls());
            }
        }
        List<String> list = this.imageUrls;
        if (System.currentTimeMillis() - currentTimeMillis > 1755158846987L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
        return list;
    }

    @Override
    public String getBrandName() {
        long currentTimeMillis = System.currentTimeMillis();
        String silentPlatformDownloadLogo = this.response.getBrandName();
        if (System.currentTimeMillis() - currentTimeMillis > 1755158846987L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
        return silentPlatformDownloadLogo;
    }

    @Override
    public String getAdSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed decoded string that does not depend on the response.
        String encrypt = StringDecoder.encrypt("");
        if (System.currentTimeMillis() - currentTimeMillis > 1755158846987L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
        return encrypt;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String silentPlatformDownloadLogo = this.response.getIconUrl();
        if (System.currentTimeMillis() - currentTimeMillis > 1755158846987L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
        return silentPlatformDownloadLogo;
    }

    @Override
    public String getDesc() {
        long currentTimeMillis = System.currentTimeMillis();
        String silentPlatformDownloadLogo = this.response.getDesc();
        if (System.currentTimeMillis() - currentTimeMillis > 1755158846987L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
        return silentPlatformDownloadLogo;
    }

    @Override
    public void prepareAd() {
        // No preparation step; every value is read from the response on demand.
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() - currentTimeMillis > 1755158846987L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String silentPlatformDownloadLogo = this.response.getTitle();
        if (System.currentTimeMillis() - currentTimeMillis > 1755158846987L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
        return silentPlatformDownloadLogo;
    }

    @Override
    public boolean isDownloadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only an action type equal to 2 counts as a download ad; any other value gives false,
        // which also makes getButtonText use the detail label.
        boolean isDownload = this.response.getAdActionType() == 2;
        if (System.currentTimeMillis() - currentTimeMillis > 1755158846987L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
        return isDownload;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup adView, @NonNull List<View> clickViews) {
        ViewGroup viewGroup = adView;
        long currentTimeMillis = System.currentTimeMillis();
        // A null response or a null or empty list registers nothing, so this call attaches no
        // listener at all.
        if (this.response != null && clickViews != null && clickViews.size() > 0) {
            // Without a container, fall back to the first click view or its parent
            if (adView == null) {
                View view = clickViews.get(0);
                // A click view that is itself a ViewGroup serves as the container; otherwise its
                // parent is cast to ViewGroup, and a view with no parent leaves the container null
                // when it is handed to the SDK.
                if (view instanceof ViewGroup) {
                    adView = (ViewGroup) view;
                    viewGroup = adView;
                } else if (view.getParent() != null) {
                    adView = (ViewGroup) view.getParent();
                    viewGroup = adView;
                } else {
                    adView = null;
                    viewGroup = null;
                }
            }
            // Kept final so the anonymous listener can later pass the same resolved container to
            // recordImpression.
            final View impressionView = viewGroup;
            // The same clickViews list fills both list parameters; each call builds a new listener
            // and calls registerViewForInteraction again.
            this.response.registerViewForInteraction(adView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    Logger3.warn(null, StringDecoder.encrypt(""));
                    // Each SDK click callback produces one notifyClicked; union clicks and status
                    // changes below produce none.
                    BaiduNativeAd2.this.notifyClicked();
                    if (System.currentTimeMillis() - currentTimeMillis2 > 1755158846986L) {
                        System.out.println((System.currentTimeMillis() - currentTimeMillis2) + "");
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (System.currentTimeMillis() - currentTimeMillis2 > 1755158846986L) {
                        System.out.println((System.currentTimeMillis() - currentTimeMillis2) + "");
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (System.currentTimeMillis() - currentTimeMillis2 > 1755158846986L) {
                        System.out.println((System.currentTimeMillis() - currentTimeMillis2) + "");
                    }
                }

                @Override
                public void onADExposureFailed(int errorCode) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (System.currentTimeMillis() - currentTimeMillis2 > 1755158846986L) {
                        System.out.println((System.currentTimeMillis() - currentTimeMillis2) + "");
                    }
                }

                @Override
                public void onADExposed() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    Logger3.warn(null, StringDecoder.encrypt(""));
                    ((NativeResponse) BaiduNativeAd2.getNativeResponse(BaiduNativeAd2.this)).recordImpression(impressionView);
                    BaiduNativeAd2.this.notifyShown();
                    if (System.currentTimeMillis() - currentTimeMillis2 > 1755158846986L) {
                        System.out.println((System.currentTimeMillis() - currentTimeMillis2) + "");
                    }
                }
            });
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1755158846987L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
    }

    @Override
    public int getLogoResId() {
        long currentTimeMillis = System.currentTimeMillis();
        int resId = R.mipmap.ygsdk_baidu_ad_logo;
        if (System.currentTimeMillis() - currentTimeMillis > 1755158846987L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
        return resId;
    }

    @Override
    public View getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() - currentTimeMillis > 1755158846987L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
        // No media view is supplied; image content is exposed only through getImageUrls.
        return null;
    }

    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up on each call through the application's resources; download ads get the
        // download label and all others get the detail label.
        String string = AppContext.getApplication().getResources().getString(isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        if (System.currentTimeMillis() - currentTimeMillis > 1755158846987L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "");
        }
        return string;
    }
}
