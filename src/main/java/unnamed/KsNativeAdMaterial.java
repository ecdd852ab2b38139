/*
 * Adapts a KsNativeAd to the NativeAdData base class, whose ad field it reads. Most getters
 * forward straight to the SDK object; getImageUrls caches its list, getActionDescription
 * substitutes a fixed text when the SDK gives none, and getAdTag and getAdTagResId return fixed
 * values. registerViews hands the click views to the SDK and turns its click and show callbacks
 * into notifyClicked and notifyShown; bindView falls back to it when a base-class method lookup
 * fails. Every method times its own body and prints the elapsed milliseconds only above a fixed
 * constant.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.yao.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdMaterial extends NativeAdData<KsNativeAd> {

    /**
     * Both arguments go straight to the base constructor; nothing here checks them for null.
     */
    public KsNativeAdMaterial(KsNativeAd nativeAd, AdListener2 listener) {
        super(nativeAd, listener);
    }

    @Override
    public void bindView(@NonNull ViewGroup container, @NonNull View summerView) {
        final long startTime = System.currentTimeMillis();
        boolean isSupportCallBindView = false;
        try {
            // The lookup only tests whether NativeAdData itself declares a method of that name
            // taking a ViewGroup and a List; getDeclaredMethod does not see inherited methods, and
            // the method found is never invoked here.
            NativeAdData.class.getDeclaredMethod(StringCrypto.encrypt(""), ViewGroup.class, List.class);
            isSupportCallBindView = true;
        } catch (NoSuchMethodException e) {
            // A missing method is handled here: the trace is printed and the flag stays false, so
            // control reaches the fallback below.
            e.printStackTrace();
        }
        // Without that method on the base class, register the view for clicks directly
        if (!isSupportCallBindView) {
            Logger3.warn(null, StringCrypto.encrypt(""));
            final List<View> clickList = new ArrayList<>();
            clickList.add(summerView);
            // In this fallback summerView is the only view registered for clicks.
            registerViews(container, clickList);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832027L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public List<String> getImageUrls() {
        final long startTime = System.currentTimeMillis();

        // Built on the first call and reused afterwards; because an empty list is cached too, a
        // null image list from the SDK is never asked for again. Each KsImage adds its URL in SDK
        // order, with no de-duplication or null filtering.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            final java.util.List<KsImage> imgList = ad.getImageList();
            if (null != imgList) {
                for (KsImage image : imgList) {
                    imageUrls.add(image.getImageUrl());
                }
            }
        }

        final List<String> urls = imageUrls;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832027L) {
            System.out.println(elapsed + "");
        }

        return urls;
    }

    @Override
    public String getAdSource() {
        final long startTime = System.currentTimeMillis();
        final String adSource = ad.getAdSource();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832027L) {
            System.out.println(elapsed + "");
        }
        return adSource;
    }

    @Override
    public String getAdTag() {
        final long startTime = System.currentTimeMillis();
        // The tag is a constant string that does not depend on the wrapped ad.
        final java.lang.String s = StringCrypto.encrypt("");

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832027L) {
            System.out.println(elapsed + "");
        }

        return s;
    }

    @Override
    public String getAppIconUrl() {
        final long startTime = System.currentTimeMillis();
        final String appIconUrl = ad.getAppIconUrl();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832027L) {
            System.out.println(elapsed + "");
        }

        return appIconUrl;
    }

    @Override
    public String getAdDescription() {
        final long startTime = System.currentTimeMillis();
        final String adDescription = ad.getAdDescription();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832027L) {
            System.out.println(elapsed + "");
        }

        return adDescription;
    }

    @Override
    public void onRelease() {
        // Nothing is released here; the body holds only the timing wrapper.
        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832027L) {
            System.out.println(elapsed + "");
        }
    }

    public KsNativeAd getNativeAd() {
        final long startTime = System.currentTimeMillis();

        // Exposes the raw SDK object so callers can reach features this wrapper does not forward.
        final KsNativeAd nativeAd = ad;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832027L) {
            System.out.println(elapsed + "");
        }

        return nativeAd;
    }

    @Override
    public String getAppName() {
        final long startTime = System.currentTimeMillis();

        final String appName = ad.getAppName();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832027L) {
            System.out.println(elapsed + "");
        }

        return appName;
    }

    @Override
    public boolean isDownloadAd() {
        final long startTime = System.currentTimeMillis();

        // Only an interaction type of exactly 1 counts as a download ad; every other value returns
        // false.
        final boolean b = ad.getInteractionType() == 1;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832027L) {
            System.out.println(elapsed + "");
        }

        return b;
    }

    @Override
    public void registerViews(@NonNull ViewGroup container, @NonNull List<View> clickList) {
        final long startTime = System.currentTimeMillis();
        // With no ad or an empty click list nothing is registered, so no click or show events are
        // forwarded for this material.
        if (ad != null && clickList != null && clickList.size() > 0) {
            // A null container is replaced before the SDK call: by the first click view itself if
            // it is a ViewGroup, otherwise by its parent, and null is passed on only when it has
            // no parent. For example, a lone Button inside a LinearLayout makes that LinearLayout
            // the container.
            if (null == container) {
                View firstClickView = clickList.get(0);
                if (firstClickView instanceof ViewGroup) {
                    container = (ViewGroup) firstClickView;
                } else {
                    if (null != firstClickView.getParent()) {
                        container = (ViewGroup) firstClickView.getParent();
                    } else {
                        container = null;
                    }
                }
            }
            // A new listener is created on each call, so registering again hands the SDK another
            // listener; each one forwards through this object's notify methods.
            ad.registerViewForInteraction(container, clickList, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    final long startTime = System.currentTimeMillis();

                    // The SDK click callback becomes the base class's click notification; the
                    // clicked view and the SDK ad arguments are not used.
                    notifyClicked();

                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158832026L) {
                        System.out.println(elapsed + "");
                    }

                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    final long startTime = System.currentTimeMillis();

                    // Exposure works the same way: the SDK show callback drives notifyShown.
                    notifyShown();

                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158832026L) {
                        System.out.println(elapsed + "");
                    }

                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    final long startTime = System.currentTimeMillis();

                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158832026L) {
                        System.out.println(elapsed + "");
                    }

                    // Returns false and shows nothing of its own; the given click listener is not
                    // called here.
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    // The download tips dialog show and dismiss callbacks are received but not
                    // forwarded.
                    final long startTime = System.currentTimeMillis();

                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158832026L) {
                        System.out.println(elapsed + "");
                    }

                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    final long startTime = System.currentTimeMillis();

                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158832026L) {
                        System.out.println(elapsed + "");
                    }

                }
            });
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832027L) {
            System.out.println(elapsed + "");
        }

    }

    @Override
    public int getAdTagResId() {
        final long startTime = System.currentTimeMillis();

        // The drawable comes from this adapter's resources, whatever the ad reports.
        final int ygsdk_kuaishou_ad_tag = R.drawable.ygsdk_kuaishou_ad_tag;

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832027L) {
            System.out.println(elapsed + "");
        }

        return ygsdk_kuaishou_ad_tag;
    }

    @Override
    public View getVideoView() {
        final long startTime = System.currentTimeMillis();

        // A fresh play config is made on each call with sound turned off, and the view is created
        // against the application context from SdkManager rather than any activity.
        final KSAdVideoPlayConfigImpl playConfig = new KSAdVideoPlayConfigImpl();
        //静音播放
        playConfig.setVideoSoundEnable(false);
        final View videoView = ad.getVideoView(SdkManager.getApplication(), playConfig);

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832027L) {
            System.out.println(elapsed + "");
        }
        return videoView;
    }

    @Override
    public String getActionDescription() {
        final long startTime = System.currentTimeMillis();

        String actText = ad.getActionDescription();
        // TextUtils.isEmpty covers both null and an empty string, so either one falls back to the
        // fixed text.
        if (TextUtils.isEmpty(actText)) {
            actText = StringCrypto.encrypt("");
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832027L) {
            System.out.println(elapsed + "");
        }

        return actText;
    }
}
