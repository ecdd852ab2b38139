/*
 * Adapts a Baidu NativeResponse to the NativeAdData interface. Most getters forward fields from
 * the response, images are collected once into the cached imageUrls list, and video is wrapped in
 * an XNativeView that is built on first use from the context set through the constructor or
 * setContext. Click and exposure tracking begins when registerClickViews hands the views to the
 * response. Its listener records the impression and calls notifyShown on exposure, and calls
 * notifyClicked on click. bindAdView reaches registerClickViews only when a reflection probe of
 * NativeAdData fails. Each method times its own work and prints the elapsed value when it exceeds
 * a fixed threshold.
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

public class BaiduNativeAd extends NativeAdData<NativeResponse> {

    /**
     * Used only to build the video view; while it is null, getVideoView returns null even for a
     * video ad.
     */
    private Context adContext;
    /**
     * Built once by getVideoView and returned again on later calls, so its player configuration
     * and bound response are fixed at first use.
     */
    public XNativeView videoView;


    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = response.getTitle();
        long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1755158846986L) {
            System.out.println(l + "");
        }
        return title;
    }

    @Override
    public String getDesc() {
        long currentTimeMillis = System.currentTimeMillis();
        String desc = response.getDesc();
        long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1755158846986L) {
            System.out.println(l + "");
        }
        return desc;
    }

    @Override
    public String getBrandName() {
        long currentTimeMillis = System.currentTimeMillis();
        String brandName = response.getBrandName();
        long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1755158846986L) {
            System.out.println(l + "");
        }
        return brandName;
    }

    @Override
    public String getAdTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String string = StringDecoder.decode("");
        long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1755158846986L) {
            System.out.println(l + "");
        }
        return string;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = response.getIconUrl();
        long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1755158846986L) {
            System.out.println(l + "");
        }
        return iconUrl;
    }

    @Override
    public int getLogoResId() {
        long currentTimeMillis = System.currentTimeMillis();
        int ygsdk_baidu_ad_logo = R.mipmap.ygsdk_baidu_ad_logo;
        long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1755158846986L) {
            System.out.println(l + "");
        }
        return ygsdk_baidu_ad_logo;
    }

    @Override
    public String getLogoUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger3.info(null, StringDecoder.decode("") + response.getBaiduLogoUrl());
        String baiduLogoUrl = response.getBaiduLogoUrl();
        long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1755158846986L) {
            System.out.println(l + "");
        }
        return baiduLogoUrl;
    }

    @Override
    public boolean isDownloadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only action type 2 counts as a download ad, and any other value gives false;
        // getButtonText picks its label from this result.
        boolean isDownload = response.getAdActionType() == 2;
        long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1755158846986L) {
            System.out.println(l + "");
        }
        return isDownload;
    }

    /**
     * The superclass keeps the response and listener, and the context is stored for later video
     * view creation.
     */
    public BaiduNativeAd(Context context, NativeResponse adResponse, AdListener2 listener) {
        super(adResponse, listener);
        setContext(context);
    }

    public void setContext(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        adContext = context;
        long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1755158846986L) {
            System.out.println(l + "");
        }
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // The list is filled only on the first call, and later calls return the same instance. A
        // single image URL wins over multi-picture URLs: image "a" with pictures [b, c] gives [a],
        // and an empty image URL with [b, c] gives [b, c]. If both are absent, an empty list is
        // cached and stays empty.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(response.getImageUrl())) {
                imageUrls.add(response.getImageUrl());
            } else if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(response.getMultiPicUrls());
            }
        }
        List<String> list = imageUrls;
        long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1755158846986L) {
            System.out.println(l + "");
        }
        return list;
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup clickView, @NonNull List<View> list) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is registered when the response is missing or the view list is null or empty, so
        // no exposure or click callbacks will ever fire.
        if (response != null && list != null && list.size() > 0) {
            // When no container is given, the first listed view is used if it is itself a
            // ViewGroup, otherwise its parent, otherwise null is passed on to the SDK.
            if (clickView == null) {
                View view = list.get(0);
                if (view instanceof ViewGroup) {
                    clickView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    clickView = (ViewGroup) view.getParent();
                } else {
                    clickView = null;
                }
            }
            // Captured as a final local so the exposure callback records the impression against
            // the same container that was registered.
            final View exposedView = clickView;
            // The same list is passed both as the clickable views and as the creative views.
            response.registerViewForInteraction(clickView, list, list, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposed() {
                    // Exposure first records the impression on the response through the static
                    // accessor, then calls notifyShown, so the listener is told only after the SDK
                    // has been informed.
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger3.warn(null, StringDecoder.decode(""));
                    ((NativeResponse) getNativeResponse(BaiduNativeAd.this)).recordImpression(exposedView);
                    notifyShown();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                     if (l > 1755158846985L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onADExposureFailed(int code) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                     if (l > 1755158846985L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger3.warn(null, StringDecoder.decode(""));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                     if (l > 1755158846985L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onAdClick() {
                    // Only a direct ad click reaches the listener through notifyClicked; union
                    // clicks and status changes just log.
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger3.warn(null, StringDecoder.decode(""));
                    notifyClicked();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                     if (l > 1755158846985L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger3.warn(null, StringDecoder.decode(""));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                     if (l > 1755158846985L) {
                        System.out.println(l + "");
                    }
                }
            });
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1755158846986L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void bindAdView(@NonNull final ViewGroup clickView, @NonNull final View view) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean exist;
        // Registers the view here only when the base class lacks the (ViewGroup, List) variant
        try {
            // getDeclaredMethod sees only methods declared on NativeAdData itself, not inherited
            // ones. The method name comes from StringDecoder, and finding it means this method
            // registers nothing.
            NativeAdData.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            exist = true;
        } catch (NoSuchMethodException e) {
            exist = false;
            // The stack trace is printed, and the false flag then triggers the fallback
            // registration below.
            e.printStackTrace();
        }
        if (!exist) {
            Logger3.warn(null, StringDecoder.decode(""));
            // The single view is wrapped in a list so that it passes registerClickViews' non-empty
            // check, with clickView as the container.
            List<View> list = new ArrayList<>();
            list.add(view);
            registerClickViews(clickView, list);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1755158846986L) {
            System.out.println(l + "");
        }
    }

    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        // The label resource follows isDownloadAd and is resolved from the application obtained
        // through AppContext, not from adContext, so it does not need setContext.
        int resId = isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String string = AppContext.getApplication().getResources().getString(resId);
        long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1755158846986L) {
            System.out.println(l + "");
        }
        return string;
    }

    @Override
    public View getVideoView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Video needs both a non-empty URL and a positive duration; a URL with duration 0 returns
        // null without touching adContext.
        if (TextUtils.isEmpty(response.getVideoUrl()) || response.getDuration() <= 0) {
            Logger3.info(null, StringDecoder.decode(""));
            long l = System.currentTimeMillis() - currentTimeMillis;
             if (l > 1755158846986L) {
                System.out.println(l + "");
            }
            return null;
        }
        if(adContext==null){
            Logger3.warn(null,StringDecoder.decode(""));
            long l = System.currentTimeMillis() - currentTimeMillis;
             if (l > 1755158846986L) {
                System.out.println(l + "");
            }
            return null;
        }
        // The progress bar is styled, the response is bound and render is called only once, on
        // first creation.
        if (videoView == null) {
            videoView = new XNativeView(adContext);
            videoView.setShowProgress(true);
            videoView.setProgressBarColor(Color.GRAY);
            videoView.setProgressBackgroundColor(Color.BLACK);
            videoView.setProgressHeightInDp(1);
            videoView.setNativeItem(response);
            videoView.render();
        }
        XNativeView xNativeView = videoView;
        long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1755158846986L) {
            System.out.println(l + "");
        }
        return xNativeView;
    }

    @Override
    public void onRelease() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
         if (l > 1755158846986L) {
            System.out.println(l + "");
        }
    }


    /**
     * Static accessor that lets the anonymous interaction listener read the response field of the
     * enclosing ad.
     */
    public static Object getNativeResponse(BaiduNativeAd ad){
        long startTime = System.currentTimeMillis();
        Object rp =ad.response;
        long elapsed= System.currentTimeMillis()-startTime;
        if(elapsed>1755158846986L)System.out.println(elapsed+"");
        return rp;
    }

}
