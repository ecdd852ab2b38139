/*
 * Adds real-time bidding support to an ad loader built on the ad SDK's splash, native, express,
 * reward-video, interstitial and full-screen ad objects. A bid price arrives through reportPrice,
 * either as a Base64url token decrypted with the configured secure key or as plain text, and is
 * stored in currency units (cents divided by 100). buildRequestParameters attaches cached bid
 * records to the outgoing request. After the auction, notifyWin or notifyLoss builds an ordered
 * parameter map describing the rival loader and passes it to the ad object supplied by the
 * subclass. reportAdDetails reads descriptive fields by reflection from the object returned by
 * createAdObject and copies them into the snapshot.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Subclasses must supply getAdObject and may override createAdObject. The price field is written
 * by parsePrice and read by getPriceStatus.
 */
public abstract class BiddingAdLoader extends AdLoader {
  // Marks a price that has not been parsed yet.
  private static final double MIN_PRICE = Double.MIN_VALUE;
  /**
   * Stored when the text is not a number. getPriceStatus has no branch for it, so a failed parse
   * reports the same status as a parsed price.
   */
  private static final double PARSE_FAILED_PRICE = -2;
  /**
   * Stored when no price text was given; getPriceStatus checks for this exact value.
   */
  private static final double NO_PRICE = -1;
  /**
   * Starts at the not-yet-parsed marker so getPriceStatus can tell a loader that never went
   * through parsePrice from one that did.
   */
  private double price = Double.MIN_VALUE;

  public BiddingAdLoader(
      Context context,
      AdRequest adRequest,
      PositionConfigBean.PositionConfigItem positionConfigItem,
      AdListener2 adListener,
      ViewState viewState,
      String adName) {
    super(context, adRequest, positionConfigItem, adListener, viewState, adName);
  }

  /**
   * Bidding mode is status 5 of the inherited status field. reportPrice ignores prices outside it,
   * and getPriceStatus picks one of two values based on it.
   */
  public final boolean isBiddingMode() {
    return status == 5;
  }

  /**
   * Parses a price given in cents.
   *
   * @return the price divided by 100, -1 when absent, -2 when it cannot be parsed
   */
  private double parsePrice(@Nullable String priceStr) {
    // Null or empty text yields NO_PRICE rather than zero, so a missing bid stays distinguishable
    // from a zero bid.
    if (priceStr == null || priceStr.isEmpty()) {
      price = NO_PRICE;
    } else {
      try {
        price = Double.parseDouble(priceStr);
        // Example: "1250" parses to 1250.0 and becomes 12.5 after the division.
        price /= 100;
      } catch (Exception e) {
        // Any parse exception, for example on "abc", leaves -2 in the field; the method itself
        // never throws.
        price = PARSE_FAILED_PRICE;
      }
    }
    return price;
  }

  /**
   * Only bidding-mode loaders record a price. The decrypted value is preferred, and the plain
   * price is used only when decryption yields null or empty. The parsed result is also passed to
   * setPrice.
   */
  public final void reportPrice(String encrypt, String price) {
    if (isBiddingMode()) {
      String decrypt = decryptString(encrypt);
      // Here price is the parameter, not the field; parsePrice overwrites the field as a side
      // effect.
      double parse = parsePrice(TextUtils.isEmpty(decrypt) ? price : decrypt);
      setPrice(parse);
      if (SdkManager.isDebugConfig()) {
        Logger3.debug(
            logTag,
            StringCrypto.encrypt("")
                + getSlotId()
                + StringCrypto.encrypt("")
                + adName
                + StringCrypto.encrypt("")
                + price
                + StringCrypto.encrypt("")
                + encrypt
                + StringCrypto.encrypt("")
                + decrypt
                + StringCrypto.encrypt("")
                + parse);
      }
    }
  }

  /**
   * Returns null on empty input, a missing secure key, an API level below 26 (java.util.Base64
   * needs Android O), or any decryption failure. Each null makes reportPrice fall back to the
   * plain price.
   */
  private String decryptString(String encrypt) {
    if (TextUtils.isEmpty(encrypt)) {
      return null;
    }
    String secretKey = null;
    if (SdkManager.getConfig() != null) {
      secretKey = SdkManager.getConfig().getSecureKey();
    }
    if (TextUtils.isEmpty(secretKey)) {
      return null;
    }
    if (secretKey != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (SdkManager.isDebugConfig()) {
        Logger3.debug(
            logTag,
            StringCrypto.encrypt("")
                + getSlotId()
                + StringCrypto.encrypt("")
                + adName
                + StringCrypto.encrypt("")
                + encrypt);
      }
      try {
        // The first 16 bytes are the IV, the rest is the cipher text.
        byte[] decodeBytes = Base64.getUrlDecoder().decode(encrypt);
        byte[] ivBytes = Arrays.copyOfRange(decodeBytes, 0, 16);
        // If the decoded input is shorter than 16 bytes, this copyOfRange throws, and the catch
        // turns that into a null result.
        byte[] encryptBytes = Arrays.copyOfRange(decodeBytes, 16, decodeBytes.length);
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        // The key bytes come directly from the configured secure key string, so its length must
        // suit the cipher algorithm or init throws.
        SecretKeySpec key =
            new SecretKeySpec(secretKey.getBytes(StringCrypto.encrypt("")),
                StringCrypto.encrypt(""));
        Cipher cipher = Cipher.getInstance(StringCrypto.encrypt(""));
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] plainBytes = cipher.doFinal(encryptBytes);
        // new String uses the platform default charset, which is UTF-8 on Android.
        return new String(plainBytes);
      } catch (Exception ex) {
        // Failures are only printed; control then falls through to return null.
        ex.printStackTrace();
      }
    }

    return null;
  }

  /**
   * Status of the captured bid price: one value when no price was given, one per bidding mode
   * while no price was parsed, and another once a price is known.
   */
  public final String getPriceStatus() {
    String priceStatus;
    // Comparing doubles with == works here because the sentinels are assigned exactly, never
    // computed.
    if (price == NO_PRICE) {
      priceStatus = StringCrypto.encrypt("");
    } else if (price == MIN_PRICE) {
      if (isBiddingMode()) {
        priceStatus = StringCrypto.encrypt("");
      } else {
        priceStatus = StringCrypto.encrypt("");
      }
    } else {
      // Reached for any parsed price and also for PARSE_FAILED_PRICE, which has no branch of its
      // own.
      priceStatus = StringCrypto.encrypt("");
    }
    return priceStatus;
  }

  /**
   * Turns this loader's price into whole cents. When a rival is given, the price is capped at the
   * rival's price plus one unit.
   */
  public int getCentPrice(AdLoader adLoader) {
    double centPrice = getPrice();
    // Negative values become 0 before conversion, so the result is never negative.
    centPrice = Math.max(centPrice, 0);
    int intCentPrice;
    if (adLoader != null) {
      // Example: own price 12.5 and rival 10.0 give min(12.5, 11.0) = 11.0, which becomes 1100.
      // BigDecimal avoids binary rounding in the addition and the multiplication.
      intCentPrice = BigDecimal.valueOf(Math.min(centPrice,
          BigDecimal.valueOf(adLoader.getPrice()).add(BigDecimal.valueOf(1.0)).doubleValue()))
          .multiply(BigDecimal.valueOf(100.0)).intValue();
      Logger3.debug(logTag,
          StringCrypto.encrypt("") + getSlotId() + StringCrypto.encrypt("") + adName
              + StringCrypto.encrypt("") + intCentPrice
              + StringCrypto.encrypt("") + adLoader.getPrice());
    } else {
      // Example: 12.5 becomes 1250; intValue truncates any fraction of a cent.
      intCentPrice = BigDecimal.valueOf(centPrice).multiply(BigDecimal.valueOf(100.0)).intValue();
      Logger3.debug(logTag,
          StringCrypto.encrypt("") + getSlotId() + StringCrypto.encrypt("") + adName
              + StringCrypto.encrypt("") + intCentPrice + StringCrypto.encrypt(""));
    }
    return intCentPrice;
  }

  @Override
  public boolean supportsBidding() {
    // Declares bidding support for every subclass unless a subclass overrides it.
    return true;
  }

  /**
   * Bidding creates the corresponding ad parameter builder.
   *
   * @return RequestParameters
   */
  public RequestParameters.Builder buildRequestParameters() {
    // The report map is chosen by this loader's rank and bidding mode. Four of its entries are
    // copied into custom extension parameters, and the whole map is recorded in the snapshot. A
    // null map leaves the builder without extras.
    RequestParameters.Builder builder = new RequestParameters.Builder();
    ArrayMap<String, String> infoMap = BidRecordCache.getInstance()
        .getReportMap(getRank(), isBiddingMode());
    Logger3.verbose(logTag, StringCrypto.encrypt("")
        + posId
        + StringCrypto.encrypt("")
        + isBiddingMode()
        + StringCrypto.encrypt("")
        + adName
        + StringCrypto.encrypt("")
        + (infoMap != null ? infoMap.toString() : ""));
    if (infoMap != null) {
      builder.addCustExt(StringCrypto.encrypt(""),
              infoMap.get(StringCrypto.encrypt("")))
          .addCustExt(StringCrypto.encrypt(""),
              infoMap.get(StringCrypto.encrypt("")))
          .addCustExt(StringCrypto.encrypt(""),
              infoMap.get(StringCrypto.encrypt("")))
          .addCustExt(StringCrypto.encrypt(""),
              infoMap.get(StringCrypto.encrypt("")));
      snapshot.setBidParams(infoMap.toString());
    }
    return builder;
  }

  @Override
  public void reportAdDetails() {
    // All values default to null, so the snapshot is still written when createAdObject returns
    // null or reflection throws; in those cases its five fields are reset to null.
    String channel = null;
    String adid = null;
    String batchId = null;
    String appkey = null;
    String title = null;
    try {
      // The base createAdObject returns null, so nothing is read unless a subclass overrides it.
      Object appObj = createAdObject();
      if (appObj != null) {
        ReflectUtils appReflect = ReflectUtils.reflect(appObj);
        Object channelObj = appReflect.field(StringCrypto.encrypt("")).get();
        Object titleObj = appReflect.field(StringCrypto.encrypt("")).get();
        Object adIdObj = appReflect.field(StringCrypto.encrypt("")).get();
        Object appKeyObj = appReflect.field(StringCrypto.encrypt("")).get();
        Object batchIdObj = appReflect.field(StringCrypto.encrypt("")).get();
        Object creativeObj = appReflect.field(StringCrypto.encrypt("")).get();
        // This result is discarded, but the read still throws if the field is missing. That sends
        // control to the catch before any value is assigned, leaving all five null.
        appReflect.field(StringCrypto.encrypt("")).get();
        // Only String values are kept; a field of any other type leaves its value null.
        if (channelObj instanceof String) {
          channel = (String) channelObj;
        }
        if (titleObj instanceof String) {
          title = (String) titleObj;
        }
        if (adIdObj instanceof String) {
          adid = (String) adIdObj;
        }
        if (appKeyObj instanceof String) {
          appkey = (String) appKeyObj;
        }
        if (batchIdObj instanceof String) {
          batchId = (String) batchIdObj;
        }
        Logger3.debug(logTag, StringCrypto.encrypt("")
            + channel
            + StringCrypto.encrypt("")
            + title
            + StringCrypto.encrypt("")
            + adid
            + StringCrypto.encrypt("")
            + appkey
            + StringCrypto.encrypt("")
            + batchId
            + StringCrypto.encrypt("")
            + creativeObj);
      }
    } catch (Throwable throwable) {
      Logger3.debug(logTag, StringCrypto.encrypt(""));
    }
    snapshot.setAdId(adid);
    snapshot.setSessionId(batchId);
    snapshot.setAppKey(appkey);
    snapshot.setTitle(title);
    snapshot.setChannel(channel);
  }

  /**
   * Subclasses override this to return the object whose fields reportAdDetails reads. Anything it
   * throws is caught there.
   */
  public Object createAdObject() throws Throwable {
    return null;
  }

  // Codes the other loader for the bidding report; 10 when it is absent or not recognised.
  private int getStatusCode(AdLoader adLoader) {
    int code = 10;
    if (adLoader != null) {
      String id = adLoader.getSlotId();
      // Each branch compares the rival's slot id with a fixed value. The first match wins and maps
      // to codes 1 to 5 or 9.
      if (StringCrypto.encrypt("").equals(id)) {
        code = 1;
      } else if (StringCrypto.encrypt("").equals(id)) {
        code = 2;
      } else if (StringCrypto.encrypt("").equals(id)) {
        code = 3;
      } else if (StringCrypto.encrypt("").equals(id)) {
        code = 4;
      } else if (StringCrypto.encrypt("").equals(id)) {
        code = 5;
      } else if (StringCrypto.encrypt("").equals(id)) {
        code = 9;
      }
    } else {
      code = 10;
    }
    return code;
  }

  /**
   * Builds the loss report in insertion order: price status, rival price in cents, rival code,
   * time in seconds, and rival source (3 if cached, 1 if not, 4 with no rival). Two fixed values
   * of 2 follow, then the rival key when it is not null.
   */
  public LinkedHashMap<String, Object> buildFailParams(AdLoader otherAdLoader) {
    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
    params.put(StringCrypto.encrypt(""), getPriceStatus());
    if (otherAdLoader != null) {
      // Example: a rival price of 8.3 is sent as 830.
      params.put(StringCrypto.encrypt(""),
          BigDecimal.valueOf(otherAdLoader.getPrice()).multiply(BigDecimal.valueOf(100.0)).intValue());
    }
    params.put(StringCrypto.encrypt(""), getStatusCode(otherAdLoader));
    // Dividing milliseconds by 1000 gives seconds since the epoch, truncated to int by the cast.
    params.put(StringCrypto.encrypt(""), (int) (System.currentTimeMillis() / 1000));
    if (otherAdLoader != null) {
      params.put(StringCrypto.encrypt(""), otherAdLoader.isCached() ? 3 : 1);
    } else {
      params.put(StringCrypto.encrypt(""), 4);
    }
    params.put(StringCrypto.encrypt(""), 2);
    params.put(StringCrypto.encrypt(""), 2);
    String key = otherAdLoader.getKey();
    if (key != null) {
      params.put(StringCrypto.encrypt(""), key);
    }
    return params;
  }

  /**
   * The win report carries the capped cent price from getCentPrice, the rival code, the time in
   * seconds, and the same rival source code as the loss report.
   */
  public LinkedHashMap<String, Object> buildSuccessParams(AdLoader otherAdLoader) {
    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
    params.put(StringCrypto.encrypt(""), getCentPrice(otherAdLoader));
    params.put(StringCrypto.encrypt(""), getStatusCode(otherAdLoader));
    params.put(StringCrypto.encrypt(""), (int) (System.currentTimeMillis() / 1000));
    if (otherAdLoader != null) {
      params.put(StringCrypto.encrypt(""), otherAdLoader.isCached() ? 3 : 1);
    } else {
      params.put(StringCrypto.encrypt(""), 4);
    }
    return params;
  }

  /**
   * Callback passed to biddingSuccess. It only logs the outcome and notification URL when the
   * debug config is on, and it ignores the map.
   */
  private void onBiddingSuccessResult(boolean isSuccess, String nurl, HashMap map) {
    if (SdkManager.isDebugConfig()) {
      Logger3.debug(
          logTag,
          StringCrypto.encrypt("")
              + getSlotId()
              + StringCrypto.encrypt("")
              + adName
              + StringCrypto.encrypt("")
              + isSuccess
              + StringCrypto.encrypt("")
              + nurl);
    }
  }

  /**
   * Loss counterpart of onBiddingSuccessResult, passed to biddingFail; it likewise only logs.
   */
  private void onBiddingFailResult(boolean isSuccess, String nurl, HashMap map) {
    if (SdkManager.isDebugConfig()) {
      Logger3.debug(
          logTag,
          StringCrypto.encrypt("")
              + getSlotId()
              + StringCrypto.encrypt("")
              + adName
              + StringCrypto.encrypt("")
              + isSuccess
              + StringCrypto.encrypt("")
              + nurl);
    }
  }

  @Override
  public void notifyWin(AdLoader otherAdLoader) {
    // The parent's win handling runs first. Without an ad object there is nothing to notify, so
    // the SDK report is skipped.
    super.notifyWin(otherAdLoader);
    Object adObject = getAdObject();
    if (adObject == null) {
      return;
    }
    LinkedHashMap<String, Object> params = buildSuccessParams(otherAdLoader);
    if (SdkManager.isDebugConfig()) {
      Logger3.debug(logTag, StringCrypto.encrypt("")
          + getSlotId()
          + StringCrypto.encrypt("")
          + adName
          + StringCrypto.encrypt("")
          + params.toString());
    }
    Object o = params.get(StringCrypto.encrypt(""));
    if (o != null) {
      o = String.valueOf(o);
    }
    // A method reference adapts onBiddingSuccessResult to the BiddingListener callback interface.
    BiddingListener listener = this::onBiddingSuccessResult;
    try {
      // Each supported ad type has its own biddingSuccess method, so the object is dispatched by
      // type and any other type is only logged. Exceptions from the SDK call are swallowed and do
      // not propagate to the caller.
      if (adObject instanceof SplashAd) {
        ((SplashAd) adObject).biddingSuccess(params, listener);
      } else if (adObject instanceof NativeResponse) {
        ((NativeResponse) adObject).biddingSuccess(params, listener);
      } else if (adObject instanceof ExpressResponse) {
        ((ExpressResponse) adObject).biddingSuccess(params, listener);
      } else if (adObject instanceof RewardVideoAd) {
        ((RewardVideoAd) adObject).biddingSuccess(params, listener);
      } else if (adObject instanceof ExpressInterstitialAd) {
        ((ExpressInterstitialAd) adObject).biddingSuccess(params, listener);
      } else if (adObject instanceof FullScreenVideoAd) {
        ((FullScreenVideoAd) adObject).biddingSuccess(params, listener);
      } else {
        Logger3.error(logTag, StringCrypto.encrypt("")
            + adObject);
      }
    } catch (Exception e) {
    }
  }

  @Override
  public void notifyLoss(AdLoader otherAdLoader) {
    // Mirrors notifyWin, using the loss map from buildFailParams and each type's biddingFail.
    super.notifyLoss(otherAdLoader);
    Object adObject = getAdObject();
    if (adObject == null) {
      return;
    }
    LinkedHashMap<String, Object> params = buildFailParams(otherAdLoader);
    if (SdkManager.isDebugConfig()) {
      Logger3.debug(logTag, StringCrypto.encrypt("")
          + getSlotId()
          + StringCrypto.encrypt("")
          + adName
          + StringCrypto.encrypt("")
          + params.toString());
    }
    Object o = params.get(StringCrypto.encrypt(""));
    if (o != null) {
      o = String.valueOf(o);
    }

    BiddingListener listener = this::onBiddingFailResult;
    try {
      if (adObject instanceof SplashAd) {
        ((SplashAd) adObject).biddingFail(params, listener);
      } else if (adObject instanceof NativeResponse) {
        ((NativeResponse) adObject).biddingFail(params, listener);
      } else if (adObject instanceof ExpressResponse) {
        ((ExpressResponse) adObject).biddingFail(params, listener);
      } else if (adObject instanceof RewardVideoAd) {
        ((RewardVideoAd) adObject).biddingFail(params, listener);
      } else if (adObject instanceof ExpressInterstitialAd) {
        ((ExpressInterstitialAd) adObject).biddingFail(params, listener);
      } else if (adObject instanceof FullScreenVideoAd) {
        ((FullScreenVideoAd) adObject).biddingFail(params, listener);
      } else {
        Logger3.error(logTag, StringCrypto.encrypt("") + adObject);
      }
    } catch (Exception e) {
    }
  }

  /**
   * Returns the ad object that notifyWin and notifyLoss report to; null skips both reports.
   */
  public abstract Object getAdObject();

  /**
   * Listeners of the AdListener type receive the code and message wrapped in a TimedValue. Any
   * other listener gets only the message, and a null listener is ignored.
   */
  public void dispatchError(int code, String message) {
    if (adListener == null) {
      return;
    }
    if (adListener instanceof AdListener) {
      ((AdListener) adListener).onError(new TimedValue(code, message));
    } else {
      adListener.onAdFailed(message);
    }
  }

  /**
   * Builds a text dump of the fields declared directly on the object's class, one per line, using
   * the system line separator. Inherited fields are not included, and ad must not be null.
   */
  public String dumpFields(Object ad) {
    Class<?> c = ad.getClass();
    StringBuilder sb = new StringBuilder();
    String ln = System.getProperty(StringCrypto.encrypt(""));
    sb.append(c.getName()).append(StringCrypto.encrypt("")).append(ln);
    for (Field f : c.getDeclaredFields()) {
      // setAccessible lets private fields be read; if get still throws IllegalAccessException, the
      // value prints as null.
      f.setAccessible(true);
      sb.append("  ").append(f.getName())
          .append(StringCrypto.encrypt(""));
      Object value = null;
      try {
        value = f.get(ad);
      } catch (IllegalAccessException e) {
      }
      sb.append(value).append(ln);
    }
    sb.append(StringCrypto.encrypt(""));
    return sb.toString();
  }
}
