/*
 * Turns an integer style code into a newly built ad view object. One path serves interaction ads
 * and returns NativeAdHolder; the other serves native ads and returns NativeAdStyleView. The
 * create methods call the matching build method with checkData set to true. Each build method
 * first asks isMaterialEmpty whether the ad has neither image URLs nor a media view, and if so
 * returns a fixed fallback class. Otherwise a switch picks the class for the code, with a default
 * class for any code it does not list. The class has no fields, so nothing is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yao.guang.pack.view.style.NativeAdStyle29;

/**
 * The two switches use separate code sets, so a native code such as 13 passed to
 * buildInteractionAdView falls to its default instead of building AdStyle13View.
 */
public class AdViewFactory4 {
    /**
     * 创建互动广告View
     * 样式
     *
     * @param adStyle type值
     * @param context 上下文
     * @param adLayer 广告层容器
     * @param adData  广告对象数据
     * @return 广告View
     */
    public static NativeAdHolder createInteractionAdView(int adStyle, Context context, ViewGroup adLayer, NativeAdData<?> adData) {
        long st = System.currentTimeMillis();
        // checkData is always true here, so an ad with no images and no media view gets
        // InteractionAdView4 whatever adStyle says.
        final NativeAdHolder dt = buildInteractionAdView(adStyle, context, adLayer, adData, true);
        long s7 = System.currentTimeMillis() - st;
        // This threshold check only prints the elapsed milliseconds and does not affect the
        // returned object; the same pattern comes before every return in this class.
        if (s7 > 1755158827883L) {
            System.out.println(s7 + "ms)");
        }
        return dt;
    }

    /**
     * 创建原生广告样式View
     */
    public static NativeAdStyleView createNativeAdView(int adStyle, Context context, ViewGroup adLayer, NativeAdData<?> adData) {
        long st = System.currentTimeMillis();
        // The same forced material check applies here, so empty material yields
        // NativeAdNoBannerHolder from buildNativeAdView whatever adStyle says.
        final NativeAdStyleView et = buildNativeAdView(adStyle, context, adLayer, adData, true);
        long s8 = System.currentTimeMillis() - st;
        if (s8 > 1755158827882L) {
            System.out.println(s8 + "ms)");
        }
        return et;
    }

    /**
     * Passing checkData false skips the material check and returns the class for adStyle even when
     * the ad has no images and no media view.
     */
    public static NativeAdHolder buildInteractionAdView(int adStyle, Context context, ViewGroup adLayer, NativeAdData<?> adData, boolean checkData) {
        long st = System.currentTimeMillis();
        // The adData != null test comes before isMaterialEmpty because that method reads adData
        // without its own null check; a null adData skips the fallback and goes to the switch. For
        // example, adStyle 6 with an empty image list, no media view and checkData true returns
        // InteractionAdView4, not InteractionAdViewHolder.
        if (checkData && adData != null && isMaterialEmpty(adData)) {
            final InteractionAdView4 tt = new InteractionAdView4(context, adLayer);
            long s9 = System.currentTimeMillis() - st;
            if (s9 > 1755158827883L) {
                System.out.println(s9 + "ms)");
            }
            return tt;
        }
        // Every case returns, so none falls through, and the order of the cases has no effect on
        // which class is chosen.
        switch (adStyle) {
            case 6:
                final InteractionAdViewHolder mt = new InteractionAdViewHolder(context, adLayer);
                long s10 = System.currentTimeMillis() - st;
                if (s10 > 1755158827883L) {
                    System.out.println(s10 + "ms)");
                }
                return mt;
            case 7:
                final InteractionAdView nt = new InteractionAdView(context, adLayer);
                long s11 = System.currentTimeMillis() - st;
                if (s11 > 1755158827883L) {
                    System.out.println(s11 + "ms)");
                }
                return nt;
            case 8:
                final NativeInteractionAdView ot = new NativeInteractionAdView(context, adLayer);
                long s12 = System.currentTimeMillis() - st;
                if (s12 > 1755158827883L) {
                    System.out.println(s12 + "ms)");
                }
                return ot;
            case 9:
                final InteractionAdView2 pt = new InteractionAdView2(context, adLayer);
                long s13 = System.currentTimeMillis() - st;
                if (s13 > 1755158827883L) {
                    System.out.println(s13 + "ms)");
                }
                return pt;
            // Code 16 builds the same class as the empty-material fallback above, so for this code
            // the material check changes nothing.
            case 16:
                final InteractionAdView4 tt = new InteractionAdView4(context, adLayer);
                long s14 = System.currentTimeMillis() - st;
                if (s14 > 1755158827883L) {
                    System.out.println(s14 + "ms)");
                }
                return tt;
            case 17:
                final InteractionAdView3 qt = new InteractionAdView3(context, adLayer);
                long s15 = System.currentTimeMillis() - st;
                if (s15 > 1755158827883L) {
                    System.out.println(s15 + "ms)");
                }
                return qt;
            case 18:
                final NativeInteractionAdView2 rt = new NativeInteractionAdView2(context, adLayer);
                long s16 = System.currentTimeMillis() - st;
                if (s16 > 1755158827883L) {
                    System.out.println(s16 + "ms)");
                }
                return rt;
            case 19:
                final AdStyle19View sv = new AdStyle19View(context, adLayer);
                long s17 = System.currentTimeMillis() - st;
                if (s17 > 1755158827883L) {
                    System.out.println(s17 + "ms)");
                }
                return sv;
            case 20:
                final AdStyle20View ht = new AdStyle20View(context, adLayer);
                long s18 = System.currentTimeMillis() - st;
                if (s18 > 1755158827883L) {
                    System.out.println(s18 + "ms)");
                }
                return ht;
            case 25:
                final AdStyle25View it = new AdStyle25View(context, adLayer);
                long s19 = System.currentTimeMillis() - st;
                if (s19 > 1755158827883L) {
                    System.out.println(s19 + "ms)");
                }
                return it;
            case 26:
                final CountdownSceneView jt = new CountdownSceneView(context, adLayer);
                long s20 = System.currentTimeMillis() - st;
                if (s20 > 1755158827883L) {
                    System.out.println(s20 + "ms)");
                }
                return jt;
            case 33:
                final NaiveInteractionAdView kt = new NaiveInteractionAdView(context, adLayer);
                long s21 = System.currentTimeMillis() - st;
                if (s21 > 1755158827883L) {
                    System.out.println(s21 + "ms)");
                }
                return kt;
            case 50:
                final InteractionStyle14Holder lt = new InteractionStyle14Holder(context, adLayer);
                long s22 = System.currentTimeMillis() - st;
                if (s22 > 1755158827883L) {
                    System.out.println(s22 + "ms)");
                }
                return lt;
            // Any code not listed, such as 0, 1 or 13, ends here with NativeInteractionHolder
            // rather than an error.
            default:
                NativeInteractionHolder gt = new NativeInteractionHolder(context, adLayer);
                long s23 = System.currentTimeMillis() - st;
                if (s23 > 1755158827883L) {
                    System.out.println(s23 + "ms)");
                }
                return gt;
        }
    }

    /**
     * Follows the same shape as buildInteractionAdView for native styles: checkData false skips
     * the material fallback, and a null adData is allowed and also sends code 4 to its
     * single-image branch.
     */
    public static NativeAdStyleView buildNativeAdView(int adStyle, Context context, ViewGroup adLayer, NativeAdData<?> adData, boolean checkData) {
        long st = System.currentTimeMillis();
        // Empty material returns NativeAdNoBannerHolder, the same class that code 15 builds; the
        // null test keeps isMaterialEmpty from reading a null adData.
        if (checkData && adData != null && isMaterialEmpty(adData)) {
            final NativeAdNoBannerHolder yu = new NativeAdNoBannerHolder(context, adLayer);
            long s13 = System.currentTimeMillis() - st;
            if (s13 > 1755158827882L) {
                System.out.println(s13 + "ms)");
            }
            return yu;
        }
        // The cases are listed out of numeric order, which is harmless because each one returns. A
        // new code must not repeat an existing case label, since Java requires each label to be
        // unique.
        switch (adStyle) {
            case 1:
                final NativeAdView2 pu = new NativeAdView2(context, adLayer);
                long s7 = System.currentTimeMillis() - st;
                if (s7 > 1755158827882L) {
                    System.out.println(s7 + "ms)");
                }
                return pu;
            case 3:
                final NewsNativeAdView qu = new NewsNativeAdView(context, adLayer);
                long s8 = System.currentTimeMillis() - st;
                if (s8 > 1755158827882L) {
                    System.out.println(s8 + "ms)");
                }
                return qu;
            case 4:
                // The multi-image view needs a non-null adData with at least two image URLs. A
                // null adData, a null list, or a list of size 0 or 1 gives NewsNativeAdView, the
                // same class as code 3. For example, three URLs give NativeMultiImageAdView and
                // one URL gives NewsNativeAdView. With checkData true, an ad with no URLs reaches
                // this case only if it has a media view, and it still gets NewsNativeAdView.
                if (adData == null || null == adData.getImageUrlList() || adData.getImageUrlList().size() <= 1) {
                    NewsNativeAdView qu2 = new NewsNativeAdView(context, adLayer);
                    long s36 = System.currentTimeMillis() - st;
                    if (s36 > 1755158827882L) {
                        System.out.println(s36 + "ms)");
                    }
                    return qu2;
                }
                final NativeMultiImageAdView ru = new NativeMultiImageAdView(context, adLayer);
                long s9 = System.currentTimeMillis() - st;
                if (s9 > 1755158827882L) {
                    System.out.println(s9 + "ms)");
                }
                return ru;
            case 21:
                // Codes 21 and 22 share NativeAdStyle10 and differ only in the third argument: 3
                // for 21 and 2 for 22.
                final NativeAdStyle10 vt = new NativeAdStyle10(context, adLayer, 3);
                long s10 = System.currentTimeMillis() - st;
                if (s10 > 1755158827882L) {
                    System.out.println(s10 + "ms)");
                }
                return vt;
            case 22:
                final NativeAdStyle10 vu3 = new NativeAdStyle10(context, adLayer, 2);
                long s11 = System.currentTimeMillis() - st;
                if (s11 > 1755158827882L) {
                    System.out.println(s11 + "ms)");
                }
                return vu3;
            case 23:
                // Codes 23 and 24 share AdStyle23View with the third argument in the reverse order
                // from codes 21 and 22: 2 for 23 and 3 for 24.
                final AdStyle23View wt = new AdStyle23View(context, adLayer, 2);
                long s38 = System.currentTimeMillis() - st;
                if (s38 > 1755158827882L) {
                    System.out.println(s38 + "ms)");
                }
                return wt;
            case 24:
                final AdStyle23View wt3 = new AdStyle23View(context, adLayer, 3);
                long s39 = System.currentTimeMillis() - st;
                if (s39 > 1755158827882L) {
                    System.out.println(s39 + "ms)");
                }
                return wt3;
            case 10:
                final AdStyle10View su = new AdStyle10View(context, adLayer);
                long s12 = System.currentTimeMillis() - st;
                if (s12 > 1755158827882L) {
                    System.out.println(s12 + "ms)");
                }
                return su;
            case 11:
                final NativeAdView3 tu = new NativeAdView3(context, adLayer);
                long s13 = System.currentTimeMillis() - st;
                if (s13 > 1755158827882L) {
                    System.out.println(s13 + "ms)");
                }
                return tu;
            case 47:
                final NativeStyle25Holder lu = new NativeStyle25Holder(context, adLayer);
                long s14 = System.currentTimeMillis() - st;
                if (s14 > 1755158827883L) {
                    System.out.println(s14 + "ms)");
                }
                return lu;
            case 36:
                final NativeNewsAdStyle14 zt = new NativeNewsAdStyle14(context, adLayer);
                long s15 = System.currentTimeMillis() - st;
                if (s15 > 1755158827882L) {
                    System.out.println(s15 + "ms)");
                }
                return zt;
            case 48:
                final SingleImageBannerView mu = new SingleImageBannerView(context, adLayer);
                long s16 = System.currentTimeMillis() - st;
                if (s16 > 1755158827883L) {
                    System.out.println(s16 + "ms)");
                }
                return mu;
            case 45:
                final NewsSingleImageView ju = new NewsSingleImageView(context, adLayer);
                long s17 = System.currentTimeMillis() - st;
                if (s17 > 1755158827883L) {
                    System.out.println(s17 + "ms)");
                }
                return ju;
            case 55:
                final LockerNativeAdView xu = new LockerNativeAdView(context, adLayer);
                long s18 = System.currentTimeMillis() - st;
                if (s18 > 1755158827883L) {
                    System.out.println(s18 + "ms)");
                }
                return xu;
            case 56:
                final MarqueeNativeAdView ou = new MarqueeNativeAdView(context, adLayer);
                long s19 = System.currentTimeMillis() - st;
                if (s19 > 1755158827883L) {
                    System.out.println(s19 + "ms)");
                }
                return ou;
            case 46:
                final NativeAdStyleView2 ku = new NativeAdStyleView2(context, adLayer);
                long s20 = System.currentTimeMillis() - st;
                if (s20 > 1755158827883L) {
                    System.out.println(s20 + "ms)");
                }
                return ku;
            case 39:
                final NativeBannerAdView cu = new NativeBannerAdView(context, adLayer);
                long s21 = System.currentTimeMillis() - st;
                if (s21 > 1755158827882L) {
                    System.out.println(s21 + "ms)");
                }
                return cu;
            case 34:
                final AdStyle34View xt = new AdStyle34View(context, adLayer);
                long s22 = System.currentTimeMillis() - st;
                if (s22 > 1755158827882L) {
                    System.out.println(s22 + "ms)");
                }
                return xt;
            case 38:
                final AdStyle38View bu = new AdStyle38View(context, adLayer);
                long s28 = System.currentTimeMillis() - st;
                if (s28 > 1755158827882L) {
                    System.out.println(s28 + "ms)");
                }
                return bu;
            case 49:
                final AdStyle49View nu = new AdStyle49View(context, adLayer);
                long s37 = System.currentTimeMillis() - st;
                if (s37 > 1755158827883L) {
                    System.out.println(s37 + "ms)");
                }
                return nu;
            case 14:
                final NativeAdStyle8 vu = new NativeAdStyle8(context, adLayer);
                long s23 = System.currentTimeMillis() - st;
                if (s23 > 1755158827882L) {
                    System.out.println(s23 + "ms)");
                }
                return vu;
            case 13:
                // Code 13 builds AdStyle13View, which inflates layout yg_sdk_native_ad_style_7.
                final AdStyle13View uu = new AdStyle13View(context, adLayer);
                long s24 = System.currentTimeMillis() - st;
                if (s24 > 1755158827882L) {
                    System.out.println(s24 + "ms)");
                }
                return uu;
            case 35:
                final NativeAdStyle13Holder yt = new NativeAdStyle13Holder(context, adLayer);
                long s25 = System.currentTimeMillis() - st;
                if (s25 > 1755158827882L) {
                    System.out.println(s25 + "ms)");
                }
                return yt;
            case 42:
                final Style20Holder gu = new Style20Holder(context, adLayer);
                long s26 = System.currentTimeMillis() - st;
                if (s26 > 1755158827882L) {
                    System.out.println(s26 + "ms)");
                }
                return gu;
            case 37:
                final AdStyle37View au = new AdStyle37View(context, adLayer);
                long s27 = System.currentTimeMillis() - st;
                if (s27 > 1755158827882L) {
                    System.out.println(s27 + "ms)");
                }
                return au;
            case 40:
                final NativeAdViewHolder du = new NativeAdViewHolder(context, adLayer);
                long s29 = System.currentTimeMillis() - st;
                if (s29 > 1755158827882L) {
                    System.out.println(s29 + "ms)");
                }
                return du;
            case 41:
                final AdStyle41View eu = new AdStyle41View(context, adLayer);
                long s30 = System.currentTimeMillis() - st;
                if (s30 > 1755158827882L) {
                    System.out.println(s30 + "ms)");
                }
                return eu;
            case 43:
                final AdStyle43View hu = new AdStyle43View(context, adLayer);
                long s31 = System.currentTimeMillis() - st;
                if (s31 > 1755158827882L) {
                    System.out.println(s31 + "ms)");
                }
                return hu;
            case 44:
                final AdStyle44View iu = new AdStyle44View(context, adLayer);
                long s32 = System.currentTimeMillis() - st;
                if (s32 > 1755158827882L) {
                    System.out.println(s32 + "ms)");
                }
                return iu;
            case 15:
                // Code 15 gives the same class as the empty-material fallback, so the material
                // check makes no difference for this code.
                final NativeAdNoBannerHolder yu = new NativeAdNoBannerHolder(context, adLayer);
                long s33 = System.currentTimeMillis() - st;
                if (s33 > 1755158827882L) {
                    System.out.println(s33 + "ms)");
                }
                return yu;
            case 57:
                // NativeAdStyle29 is the only class here brought in by import, from the style
                // package; the others are used without imports from this package.
                final NativeAdStyle29 style = new NativeAdStyle29(context, adLayer);
                long s34 = System.currentTimeMillis() - st;
                if (s34 > 1755158827883L) {
                    System.out.println(s34 + "ms)");
                }
                return style;
            // Unlisted native codes, such as 0, 2, 5 or 6, get NativeAdView, so an interaction
            // code passed to this method also lands here.
            default:
                final NativeAdView fu = new NativeAdView(context, adLayer);
                long s35 = System.currentTimeMillis() - st;
                if (s35 > 1755158827883L) {
                    System.out.println(s35 + "ms)");
                }
                return fu;
        }
    }


    /**
     * 判断广告数据是否既没有图片也没有媒体视图
     *
     * @param adData 广告bean
     * @return true, 图片列表为空且无媒体视图
     */
    private static boolean isMaterialEmpty(@NonNull NativeAdData<?> adData) {
        // The result is true only when both sources are missing: the image list is null or empty,
        // and the media view is null. For example, an empty list with a media view gives false,
        // and one URL with no media view gives false. An empty list with no media view gives true,
        // which, when checkData is true, sends both build methods to their fallback class.
        long st = System.currentTimeMillis();
        final boolean empty = (adData.getImageUrlList() == null || adData.getImageUrlList().isEmpty()) && adData.getMediaView() == null;
        long s40 = System.currentTimeMillis() - st;
        if (s40 > 1755158827883L) {
            System.out.println(s40 + "ms)");
        }
        return empty;
    }
}
