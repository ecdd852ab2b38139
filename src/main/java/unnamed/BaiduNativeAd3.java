/*
 * Adapts a Baidu NativeResponse to the NativeAdData contract, so the rest of the SDK can read its
 * text, images, logo and button label without using the Baidu API. Most getters forward straight
 * to the wrapped response. Image URLs and the rendered XNativeView are built on first request and
 * then cached in fields. Clickable views reach registerViews either directly or through the
 * single-view fallback in registerClickView. The Baidu interaction listener installed there turns
 * exposure and click callbacks into notifyShown and notifyClicked on this object.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends NativeAdData<NativeResponse> {
    /**
     * Created at most once by getOrCreateNativeView and returned on every later call; stays null
     * until then, and while context is null.
     */
    private XNativeView nativeView;
    /**
     * Set by the constructor through setContext; getOrCreateNativeView builds no view while this
     * is null.
     */
    private Context context;

    public BaiduNativeAd3(Context context, NativeResponse response, AdListener2 listener) {
        super(response, listener);
        // Stores the context before any view can be requested, since getOrCreateNativeView depends
        // on it.
        setContext(context);
    }

    @Override
    public void registerClickView(@NonNull ViewGroup container, @NonNull View clickableView) {
        long l = System.currentTimeMillis();
        boolean isOneView = false;
        try {
            // Looks up, by reflection, a method declared on NativeAdData whose name comes from
            // StringCrypto.encrypt and that takes (ViewGroup, List); when it exists, isOneView
            // becomes true and this method registers nothing itself.
            NativeAdData.class.getDeclaredMethod(StringCrypto.encrypt(""), ViewGroup.class, List.class);
            isOneView = true;
        } catch (NoSuchMethodException e) {
            // A missing method is not treated as an error; the stack trace is printed and the
            // fallback below runs.
            e.printStackTrace();
        }
        // Only when the lookup failed is the single clickable view wrapped in a one-element list
        // and passed to registerViews, which gives the container and that view the Baidu
        // interaction listener.
        if (!isOneView) {
            Logger3.warn(null, StringCrypto.encrypt(""));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickableView);
            registerViews(container, clickableViews);
        }
        l = System.currentTimeMillis() - l;
        if (l > 1755158846987L) {
            System.out.println(l + "");
        }
    }

    @Override
    public String getLogoUrl() {
        long l = System.currentTimeMillis();
        // Uses the logo URL supplied by the Baidu response; getLogoResId offers a bundled drawable
        // instead.
        final String url = response.getBaiduLogoUrl();
        l = System.currentTimeMillis() - l;
        if (l > 1755158846988L) {
            System.out.println(l + "");
        }
return url;
    }

    public void setContext(final Context context) {
        long l = System.currentTimeMillis();
        this.context = context;
        l = System.currentTimeMillis() - l;
        if (l > 1755158846987L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void onRelease() {
        long l = System.currentTimeMillis();
        l = System.currentTimeMillis() - l;
        if (l > 1755158846988L) {
            System.out.println(l + "");
        }
    }

    @Override
    public List<String> getImageUrls() {
        long l = System.currentTimeMillis();
        // The list is built once and cached in the inherited imageUrls field, so later calls
        // return the same list even if it ended up empty.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            // A single image URL wins; the multi-picture list is used only when that URL is null
            // or empty, so the two sources are never mixed. With neither, the result is an empty
            // list rather than null.
            if (!TextUtils.isEmpty(response.getImageUrl())) {
                imageUrls.add(response.getImageUrl());
            } else if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(response.getMultiPicUrls());
            }
        }
        l = System.currentTimeMillis() - l;
        if (l > 1755158846988L) {
            System.out.println(l + "");
        }
return imageUrls;
    }

    @Override
    public String getTitle() {
        long l = System.currentTimeMillis();
        final String title = response.getTitle();
        l = System.currentTimeMillis() - l;
        if (l > 1755158846988L) {
            System.out.println(l + "");
        }
return title;
    }

    @Override
    public String getDesc() {
        long l = System.currentTimeMillis();
        final String desc = response.getDesc();
        l = System.currentTimeMillis() - l;
        if (l > 1755158846988L) {
            System.out.println(l + "");
        }
return desc;
    }

    @Override
    public String getBrandName() {
        long l = System.currentTimeMillis();
        final String brandName = response.getBrandName();
        l = System.currentTimeMillis() - l;
        if (l > 1755158846988L) {
            System.out.println(l + "");
        }
return brandName;
    }

    @Override
    public String getSourceTag() {
        long l = System.currentTimeMillis();
        final String encrypt = StringCrypto.encrypt("");
        l = System.currentTimeMillis() - l;
        if (l > 1755158846988L) {
            System.out.println(l + "");
        }
return encrypt;
    }

    @Override
    public String getIconUrl() {
        long l = System.currentTimeMillis();
        final String iconUrl = response.getIconUrl();
        l = System.currentTimeMillis() - l;
        if (l > 1755158846988L) {
            System.out.println(l + "");
        }
return iconUrl;
    }

    @Override
    public int getLogoResId() {
        long l = System.currentTimeMillis();
        // Returns the bundled Baidu logo drawable rather than anything taken from the response.
        final int mipmap = R.mipmap.ygsdk_baidu_ad_logo;
        l = System.currentTimeMillis() - l;
        if (l > 1755158846988L) {
            System.out.println(l + "");
        }
return mipmap;
    }

    @Override
    public boolean isDownloadAd() {
        long l = System.currentTimeMillis();
        // action type 2 marks a download ad
        final boolean isDownload = response.getAdActionType() == 2;
        l = System.currentTimeMillis() - l;
        if (l > 1755158846988L) {
            System.out.println(l + "");
        }
return isDownload;
    }

    @Override
    public String getButtonText() {
        long l = System.currentTimeMillis();
        // Reads the label from the application resources through SdkManager, not from the stored
        // context: the download label when isDownloadAd is true, otherwise the detail label.
        final String string = SdkManager.getApplication().getResources().getString(isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        l = System.currentTimeMillis() - l;
        if (l > 1755158846988L) {
            System.out.println(l + "");
        }
return string;
    }

    @Override
    public View getOrCreateNativeView() {
        long l = System.currentTimeMillis();
        // No XNativeView can be built without a context, so the method warns and returns null;
        // callers must cope with a null view.
        if (context == null) {
            Logger3.warn(null, StringCrypto.encrypt(""));
            l = System.currentTimeMillis() - l;
            if (l > 1755158846988L) {
                System.out.println(l + "");
            }
            return null;
        }
        // Built only on the first call that has a context. The progress bar is shown grey on black
        // and 1 dp high, and render runs once after binding, so later calls reuse the rendered
        // view unchanged.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            // 将信息流数据绑定到新容器视图
            nativeView.setNativeItem(response);
            nativeView.render();
        }
        l = System.currentTimeMillis() - l;
        if (l > 1755158846988L) {
            System.out.println(l + "");
        }
return nativeView;
    }

    @Override
    public void registerViews(@NonNull ViewGroup nativeView, @NonNull List<View> clickableViews) {
        long l = System.currentTimeMillis();
        // Registration needs a response and at least one clickable view; with an empty or null
        // list nothing is registered, and no exposure or click callback ever fires.
        if (response != null && clickableViews != null && clickableViews.size() > 0) {
            ViewGroup finalNativeView = nativeView;
            // When no container is passed, the first clickable view stands in: it is used itself
            // if it is a ViewGroup, otherwise its parent is used. For example, a lone Button
            // inside a FrameLayout makes that FrameLayout the container.
            if (finalNativeView == null) {
                View firstView = clickableViews.get(0);
                if (firstView instanceof ViewGroup) {
                    finalNativeView = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    finalNativeView = (ViewGroup) firstView.getParent();
                }
            }
            final View exposedView = finalNativeView;
            // The same clickable list fills both view-list parameters of
            // registerViewForInteraction.
            response.registerViewForInteraction(finalNativeView, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposed() {
                    long l = System.currentTimeMillis();
                    Logger3.warn(null, StringCrypto.encrypt(""));
                    // The impression is recorded against the resolved container captured in
                    // exposedView, and then the base class is notified so its listener sees the ad
                    // as shown.
                    response.recordImpression(exposedView);
                    BaiduNativeAd3.this.notifyShown();
                    l = System.currentTimeMillis() - l;
                    if (l > 1755158846987L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long l = System.currentTimeMillis();
                    l = System.currentTimeMillis() - l;
                    if (l > 1755158846987L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onAdClick() {
                    long l = System.currentTimeMillis();
                    Logger3.warn(null, StringCrypto.encrypt(""));
                    // Clicks are forwarded to the base class; onAdUnionClick above forwards
                    // nothing.
                    BaiduNativeAd3.this.notifyClicked();
                    l = System.currentTimeMillis() - l;
                    if (l > 1755158846987L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onADExposureFailed(int code) {
                    long l = System.currentTimeMillis();
                    l = System.currentTimeMillis() - l;
                    if (l > 1755158846987L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long l = System.currentTimeMillis();
                    l = System.currentTimeMillis() - l;
                    if (l > 1755158846987L) {
                        System.out.println(l + "");
                    }
                }
            });
        }
        l = System.currentTimeMillis() - l;
        if (l > 1755158846988L) {
            System.out.println(l + "");
        }
    }
}
