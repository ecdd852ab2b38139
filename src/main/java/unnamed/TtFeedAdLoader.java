/*
 * Loads a single feed ad through TTAdSdk as a bidding source. getBidPayload and onBidFinished
 * share one lazily built AdSlot. The first asks the SDK for a bidding token, and the second loads
 * the feed ad. Its listener then either keeps the first ad, wraps it in a NativeAdWrapper and
 * notifies the ad listener, or reports failure. The static helpers read or write loader fields for
 * that anonymous listener, and every method measures its own run time, printing it only when it
 * exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtFeedAdLoader extends CsjBiddingAd {
   /**
    * Holds the first ad of the last non-empty load; destroy releases it and sets it back to null.
    */
   private TTFeedAd feedAd;
   /**
    * Created once by buildAdSlot2 and reused on every later call, so settings applied to it
    * persist between builds.
    */
   private AdSlot.Builder slotBuilder2;

   public TtFeedAdLoader(Context context, AdRequest request, PositionConfigBean.PositionConfigItem item, AdListener3 callbackRef, ViewState adContainer2, String tag) {
      super(context, request, item, callbackRef, adContainer2, tag);
      // Makes buildAdSlot2 call supportRenderControl when it first creates the builder.
      this.renderControl = true;
   }

   /**
    * Like the other static helpers, it only reads or writes one loader field or calls one loader
    * method, wrapped in the same timing block. It is used by the onFeedAdLoad log line.
    */
   public static String getPosId(TtFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      String posId = loader.posId;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
      return posId;
   }

   /**
    * Returns the stored ad so the call can be used as a value; onFeedAdLoad passes the list's
    * first element.
    */
   public static TTFeedAd setFeedAd(TtFeedAdLoader loader, TTFeedAd feedAd) {
      long startTime = System.currentTimeMillis();
      loader.feedAd = feedAd;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
      return feedAd;
   }

   /**
    * Stores into the inherited adWrapper field.
    */
   public static NativeAdWrapper setAdWrapper(TtFeedAdLoader loader, NativeAdWrapper adWrapper) {
      long startTime = System.currentTimeMillis();
      loader.adWrapper = adWrapper;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
      return adWrapper;
   }

   /**
    * Reads the inherited adListener, which may be null.
    */
   public static AdListener3 getCallbackRef(TtFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      AdListener3 callbackRef = loader.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
      return callbackRef;
   }

   /**
    * Same field as getPosId; used on the error log line.
    */
   public static String getPosIdOnError(TtFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      String posId = loader.posId;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
      return posId;
   }

   /**
    * Called only after getCallbackRefForCheck returned non-null.
    */
   public static AdListener3 getCallbackRefForNotify(TtFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      AdListener3 callbackRef = loader.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
      return callbackRef;
   }

   public static String getLogTagOnError(TtFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      String logTag = loader.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
      return logTag;
   }

   /**
    * Both the SDK error path and the empty-list path end in onLoadFailed.
    */
   public static void onFeedError(TtFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      loader.onLoadFailed();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
   }

   public static String getLogTagOnLoad(TtFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      String logTag = loader.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
      return logTag;
   }

   public static AdListener3 getCallbackRefForCheck(TtFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      AdListener3 callbackRef = loader.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
      return callbackRef;
   }

   /**
    * Receives the code and message that onError joins.
    */
   public static void reportError(TtFeedAdLoader loader, String message) {
      long startTime = System.currentTimeMillis();
      loader.reportLoadFailure(message);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
   }

   public static TTFeedAd getFeedAd(TtFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      TTFeedAd feedAd = loader.feedAd;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
      return feedAd;
   }

   public static String getCodeIdOnError(TtFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      String codeId = loader.codeId;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
      return codeId;
   }

   public static String getCodeIdOnLoad(TtFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      String codeId = loader.codeId;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
      return codeId;
   }

   public static void onEmptyFeed(TtFeedAdLoader loader) {
      long startTime = System.currentTimeMillis();
      loader.onLoadFailed();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
   }

   /**
    * The first call fixes one ad, a 640x320 image size, vertical orientation, deep-link support,
    * codeId, user id and media extra. It then applies applyBuilderParams and optional render
    * control.
    */
   private AdSlot buildAdSlot2() {
      long startTime = System.currentTimeMillis();
      if (this.slotBuilder2 == null) {
         this.slotBuilder2 = new AdSlot.Builder()
            .setCodeId(this.codeId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setImageAcceptedSize(640, 320)
            .setUserID(this.getUserId())
            .setMediaExtra(this.getMediaExtra())
            .setOrientation(TTAdConstant.VERTICAL);
         this.applyBuilderParams(this.slotBuilder2);
         if (this.renderControl) {
            this.slotBuilder2.supportRenderControl();
         }
      }

      // The bid and media extra are reapplied on each call while bidAdm is non-empty. Because the
      // builder is cached, a bid set here stays on it for later builds.
      if (!TextUtils.isEmpty(this.bidAdm)) {
         this.slotBuilder2.withBid(this.bidAdm);
         this.slotBuilder2.setMediaExtra(this.getMediaExtra());
      }

      AdSlot slot = this.slotBuilder2.build();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }

      return slot;
   }

   /**
    * Calls super first, then destroys and clears feedAd; a repeated call skips the ad because the
    * field is null.
    */
   @Override
   public void destroy() {
      long startTime = System.currentTimeMillis();
      super.destroy();
      if (this.feedAd != null) {
         this.feedAd.destroy();
         this.feedAd = null;
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }
   }

   /**
    * Returns the JSON from toJsonObject.
    */
   @Override
   public Object getExtraData() throws Throwable {
      long startTime = System.currentTimeMillis();
      JSONObject result = this.toJsonObject();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }

      return result;
   }

   /**
    * Builds the shared slot, creating the builder if this is the first call, and returns the SDK's
    * bidding token for it.
    */
   @Override
   public String getBidPayload() {
      long startTime = System.currentTimeMillis();
      String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot2(), false, 5);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }

      return biddingToken;
   }

   /**
    * Loads with the same slot that getBidPayload used. The outcome arrives only through the
    * listener below, after this method has returned.
    */
   @Override
   public void onBidFinished() {
      long startTime = System.currentTimeMillis();
      this.createAdNative2().loadFeedAd(this.buildAdSlot2(), new TTAdNative.FeedAdListener() {
         // Logs the position id, code id, error code and message under logTag. It then calls
         // onLoadFailed and reports the code and message joined by a separator.
         @Override
         public void onError(int code, String message) {
            long startTime = System.currentTimeMillis();
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(StringDecoder.decode(""));
            logMessage.append(TtFeedAdLoader.getPosIdOnError(TtFeedAdLoader.this));
            logMessage.append(StringDecoder.decode(""));
            logMessage.append(TtFeedAdLoader.getCodeIdOnError(TtFeedAdLoader.this));
            logMessage.append(StringDecoder.decode(""));
            logMessage.append(code);
            logMessage.append(StringDecoder.decode(""));
            logMessage.append(message);
            Logger3.log(TtFeedAdLoader.getLogTagOnError(TtFeedAdLoader.this), logMessage.toString());
            TtFeedAdLoader.onFeedError(TtFeedAdLoader.this);
            StringBuilder failure = new StringBuilder();
            failure.append(code);
            failure.append(StringDecoder.decode(""));
            failure.append(message);
            TtFeedAdLoader.reportError(TtFeedAdLoader.this, failure.toString());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158847828L) {
               System.out.println(elapsed + "");
            }

         }

         // A null or empty list takes the failure path without reporting an error. Otherwise only
         // ads.get(0) is kept, and any other ads are ignored.
         @Override
         public void onFeedAdLoad(List<TTFeedAd> ads) {
            long startTime = System.currentTimeMillis();
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(StringDecoder.decode(""));
            logMessage.append(TtFeedAdLoader.getPosId(TtFeedAdLoader.this));
            logMessage.append(StringDecoder.decode(""));
            logMessage.append(TtFeedAdLoader.getCodeIdOnLoad(TtFeedAdLoader.this));
            Logger3.log(TtFeedAdLoader.getLogTagOnLoad(TtFeedAdLoader.this), logMessage.toString());
            if (ads != null && !ads.isEmpty()) {
               TtFeedAdLoader.setFeedAd(TtFeedAdLoader.this, ads.get(0));
               // Wraps the stored ad with the current ad listener and this loader.
               TtFeedAdLoader.setAdWrapper(
                  TtFeedAdLoader.this,
                  new NativeAdWrapper(TtFeedAdLoader.getFeedAd(TtFeedAdLoader.this), TtFeedAdLoader.getCallbackRef(TtFeedAdLoader.this), TtFeedAdLoader.this)
               );
               TtFeedAdLoader.this.setExtraInfo(ads.get(0).getMediaExtraInfo());
               // The ad listener is notified only when it is set.
               if (TtFeedAdLoader.getCallbackRefForCheck(TtFeedAdLoader.this) != null) {
                  TtFeedAdLoader.getCallbackRefForNotify(TtFeedAdLoader.this).onAdLoaded();
               }

               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1755158847828L) {
                  System.out.println(elapsed + "");
               }
            } else {
               TtFeedAdLoader.onEmptyFeed(TtFeedAdLoader.this);
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1755158847828L) {
                  System.out.println(elapsed + "");
               }
            }

         }
      });
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Calls performShow on every resume; activity is not used.
    */
   @Override
   public void onResume(Activity activity) {
      long startTime = System.currentTimeMillis();
      this.performShow();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Passes feedAd, which is null before a successful load or after destroy, to parseJsonResult.
    */
   public JSONObject toJsonObject() throws Throwable {
      long startTime = System.currentTimeMillis();
      JSONObject result = this.parseJsonResult(this.feedAd);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1755158847828L) {
         System.out.println(elapsed + "");
      }

      return result;
   }
}
