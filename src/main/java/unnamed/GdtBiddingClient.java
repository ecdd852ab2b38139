/*
 * Builds a bid request that describes the app, the ad slot and the device, sends it to the GDT
 * bidding service, and hands the result to a BidCallback. The public entry is bidding() on the
 * singleton instance. A remote switch, chosen by SDK version code, picks either a protobuf body
 * sent through ProtoRequest2 or a JSON body sent through HttpRequestFactory. Both paths share the
 * helpers for connection type, app name, WeChat presence and the OpenSDK version read by
 * reflection. Both report through callback.onSuccess with a GDTS2SBiddingBean.Resp or
 * callback.onFail with a message.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广点通竞价客户端：请求广点通接口获取出价。
 */
public final class GdtBiddingClient extends BaseRequest3 {

  /**
   * Computed once when the class is initialised. isWxInstalled passes it to isPackageInstalled,
   * which returns false for an empty name.
   */
  private static final String WX_PACKAGE_NAME = StringCrypto.encrypt("");
  /**
   * Name of the static field that getOpenSdkVersion reads from the class named by
   * SDK_VERSION_CLASS.
   */
  private static final String SDK_VERSION_FIELD = StringCrypto.encrypt("");
  private static final String SDK_VERSION_CLASS = StringCrypto.encrypt("");

  /**
   * The super call needs SdkManager.getApplication(), so the SDK application must be available
   * before the first getInstance call.
   */
  private GdtBiddingClient() {
    super(SdkManager.getApplication());
  }

  /** 线程安全的单例持有者 */
  public static class SingletonHolder {
    /**
     * The instance is created when SingletonHolder is first initialised, so JVM
     * class-initialisation rules make creation lazy and happen only once without explicit locking.
     */
    private static final GdtBiddingClient INSTANCE = new GdtBiddingClient();

    private SingletonHolder() {}

    public static GdtBiddingClient getInstance() {
      return INSTANCE;
    }
  }

  /** 获取客户端实例（线程安全） */
  public static GdtBiddingClient getInstance() {
    return SingletonHolder.getInstance();
  }

  @Override
  public String getBaseUrl() {
    return null;
  }

  /**
   * 检查微信是否安装
   *
   * @return true表示微信已安装
   */
  public static boolean isWxInstalled() {
    return isPackageInstalled(WX_PACKAGE_NAME);
  }

  /** 获取网络连接类型 */
  private int getConnectionType() {
    // Codes follow the OpenRTB connection-type scale: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6. 5G, no
    // network, unknown types and any exception all leave the value at 0.
    int connectionType = 0;
    try {
      final NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
      if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
        connectionType = 1;
      } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
        connectionType = 2;
      } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
        connectionType = 4;
      } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
        connectionType = 5;
      } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
        connectionType = 6;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return connectionType;
  }

  /**
   * 获取应用名称
   *
   * @param context Android上下文
   * @return 应用名称，如果获取失败返回空字符串
   */
  private String getAppName(Context context) {
    String result = "";
    // The app name comes from AppUtils first. If that throws or returns empty, the second block
    // reads the application label from the PackageManager. If both fail, the result stays "".
    try {
      result = AppUtils.getAppName();
    } catch (Exception e) {
      // ignore
    }

    try {
      if (TextUtils.isEmpty(result)) {
        result = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
      }
    } catch (Exception e) {
      // ignore
    }

    return result;
  }

  /**
   * 通过反射读取 OpenSDK 版本号
   *
   * @return 版本号，如果获取失败返回空字符串
   */
  public static String getOpenSdkVersion() {
    try {
      // Any failure (class or field missing, a non-static field, a non-String value) lands in the
      // Throwable catch and yields "".
      Class<?> aClass = Class.forName(SDK_VERSION_CLASS);
      Field field = aClass.getDeclaredField(SDK_VERSION_FIELD);
      field.setAccessible(true);
      // For a static field the argument to get is ignored, so passing the Class object only works
      // because the field is static.
      Object o = field.get(aClass);
      if (o != null) {
        return (String) o;
      }
    } catch (Throwable t) {
      // ignore
    }
    return "";
  }

  /**
   * 请求竞价 - 使用Proto格式
   *
   * @param appId 应用ID
   * @param adPosId 广告位ID
   * @param buyerId 买方ID
   * @param sessionId 会话ID
   * @param callback 竞价回调
   */
  private void requestBidProto(
      String appId,
      String adPosId,
      String buyerId,
      String sessionId,
      BidCallback<GDTS2SBiddingBean.Resp> callback) {

    // Read once so the device message carries a single snapshot of the network type.
    final int connectionType = getConnectionType();

    // 构建请求体
    final GDTS2SBiddingBean.Ext extReq =
        GDTS2SBiddingBean.Ext.newBuilder()
            .setBuyerId(StringUtil.nullToEmpty(buyerId))
            .setWxInstalled(isWxInstalled())
            .setOpensdkVer(getOpenSdkVersion())
            .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(adPosId))
            .build();

    final GDTS2SBiddingBean.App appReq =
        GDTS2SBiddingBean.App.newBuilder()
            .setId(StringUtil.nullToEmpty(appId))
            .setBundle(StringUtil.nullToEmpty(AppUtils.getAppPackageName()))
            .setName(StringUtil.nullToEmpty(getAppName(SdkManager.getApplication())))
            .build();

    // The video size uses the app-area height and width, while the device message below takes the
    // full screen height with the app-area width.
    final GDTS2SBiddingBean.Imp impReq =
        GDTS2SBiddingBean.Imp.newBuilder()
            .setBidfloorcur(StringCrypto.encrypt(""))
            .setTagid(StringUtil.nullToEmpty(adPosId))
            .setVideo(
                GDTS2SBiddingBean.Video.newBuilder()
                    .setH(ScreenUtils.getAppScreenHeight())
                    .setW(ScreenUtils.getAppScreenWidth())
                    .build())
            .build();

    final GDTS2SBiddingBean.Device deviceReq =
        GDTS2SBiddingBean.Device.newBuilder()
            .setUa(StringUtil.nullToEmpty(DeviceInfo.getWebAgent()))
            .setH(ScreenUtils.getScreenHeight())
            .setW(ScreenUtils.getAppScreenWidth())
            .setConnectiontype(connectionType)
            .setIfa(StringUtil.nullToEmpty(DeviceInfo.resolveDeviceId(SdkManager.getApplication())))
            .setMake(StringUtil.nullToEmpty(Build.MANUFACTURER))
            .setModel(StringUtil.nullToEmpty(Build.MODEL))
            .setOsv(StringUtil.nullToEmpty(Build.VERSION.RELEASE))
            .setOs(StringCrypto.encrypt(""))
            .setDevicetype(StringCrypto.encrypt(""))
            .setLanguage(StringCrypto.encrypt(""))
            .setGeo(
                GDTS2SBiddingBean.Geo.newBuilder()
                    .setCountry(StringCrypto.encrypt(""))
                    .build())
            .setExt(
                GDTS2SBiddingBean.DeviceExt.newBuilder()
                    .setOaid(StringUtil.nullToEmpty(SdkManager.getUserHolder().getOaid()))
                    .setAndroidId(StringUtil.nullToEmpty(ParamsBuilder.getDeviceId(SdkManager.getApplication())))
                    .build())
            .build();

    // One impression per request, and the session id here is the sid argument from bidding().
    final GDTS2SBiddingBean.Req body =
        GDTS2SBiddingBean.Req.newBuilder()
            .setExt(extReq)
            .setApp(appReq)
            .addImp(impReq)
            .setSessionId(StringUtil.nullToEmpty(sessionId))
            .setDevice(deviceReq)
            .build();

    final String timestamp = ParamsBuilder.getAppStatus();
    final String sw = StringCrypto.encrypt("");
    // The same sw value is passed as both the second and third argument. The string buildSign
    // returns is given to setUrl below as the request target.
    final String sign = ParamsBuilder.buildSign(timestamp, sw, sw);

    ((ProtoRequest2) ProtoRequest2.<GDTS2SBiddingBean.Resp>builder(
            context, GDTS2SBiddingBean.Resp.getDefaultInstance())
        .setRequestMessage(body)
        .setUrl(sign)
        .setMethod(Request.Method.POST)
        .onSuccess(
            response -> {
              // The response is only converted to JSON text when logging is enabled, which avoids
              // the formatting cost otherwise.
              if (Logger3.isLoggable()) {
                Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + JsonFormat.printToString(response));
              }
              callback.onSuccess(response);
            })
        .onError(error -> callback.onFail(error.getMessage()))
        .build())
        .send();
  }

  /**
   * 请求竞价 - 使用JSON格式
   *
   * @param appId 应用ID
   * @param adPosId 广告位ID
   * @param buyerId 买方ID
   * @param sessionId 会话ID
   * @param callback 竞价回调
   */
  private void requestBidJson(
      String appId,
      String adPosId,
      String buyerId,
      String sessionId,
      BidCallback<GDTS2SBiddingBean.Resp> callback) {

    // Unlike the proto path, null inputs such as buyerId or sessionId are left as null fields.
    // fastjson omits null fields by default when serialising.
    final BidRequestBody mBody = new BidRequestBody();

    // The request id and the impression id come from two separate getSessionId calls.
    mBody.id = IdGenerator.getSessionId();

    final BidRequestBody.BidImp imp = new BidRequestBody.BidImp();
    imp.id = IdGenerator.getSessionId();
    imp.bidFloor = StringCrypto.encrypt("");

    final BidRequestBody.BidImp.ImpVideo impVideo = new BidRequestBody.BidImp.ImpVideo();
    impVideo.h = ScreenUtils.getAppScreenHeight();
    impVideo.w = ScreenUtils.getAppScreenWidth();

    imp.video = impVideo;
    imp.tagId = adPosId;

    final List<BidRequestBody.BidImp> imps = new ArrayList<>();
    imps.add(imp);
    mBody.imps = imps;

    final BidRequestBody.BidApp app = new BidRequestBody.BidApp();
    app.id = appId;
    app.bundle = AppUtils.getAppPackageName();
    app.name = getAppName(SdkManager.getApplication());
    mBody.app = app;

    final BidRequestBody.BidDevice device = new BidRequestBody.BidDevice();
    device.ua = DeviceInfo.getWebAgent();
    device.h = ScreenUtils.getScreenHeight();
    device.w = ScreenUtils.getAppScreenWidth();
    device.connectionType = getConnectionType();
    // The raw device id is kept in rawIfa, and ifa holds what AdIdResolver.resolve derives from
    // it. The assignment expression sets rawIfa before resolve runs.
    device.ifa = AdIdResolver.resolve(device.rawIfa = DeviceInfo.resolveDeviceId(SdkManager.getApplication()));
    device.sessionId = sessionId;

    final BidRequestBody.BidDevice.DeviceGeo geo = new BidRequestBody.BidDevice.DeviceGeo();
    geo.country = StringCrypto.encrypt("");
    device.geo = geo;

    device.make = Build.MANUFACTURER;
    device.model = Build.MODEL;
    device.language = StringCrypto.encrypt("");
    device.osv = Build.VERSION.RELEASE;
    device.os = StringCrypto.encrypt("");
    device.deviceType = StringCrypto.encrypt("");

    final BidRequestBody.BidDevice.DeviceIds deviceIds = new BidRequestBody.BidDevice.DeviceIds();
    deviceIds.oaid = SdkManager.getUserHolder().getOaid();
    deviceIds.androidId = ParamsBuilder.getDeviceId(SdkManager.getApplication());
    device.deviceIds = deviceIds;

    mBody.device = device;

    final BidRequestBody.BidExt ext = new BidRequestBody.BidExt();
    ext.buyerId = buyerId;
    ext.wxInstalled = isWxInstalled();
    ext.openSdkVersion = getOpenSdkVersion();
    ext.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(adPosId);
    mBody.ext = ext;

    final String url = StringCrypto.encrypt("");
    try {
      // The body is serialised with fastjson and re-parsed into org.json. Any exception while
      // serialising or building the request is caught by the outer catch and reported as onFail.
      final JSONObject jsonObject = new JSONObject(JSON.toJSONString(mBody));
      ((JsonNetworkRequest) HttpRequestFactory.create(SdkManager.getApplication())
          .withHeaders().withDefaults().json().url(url)
        .method(Request.Method.POST)
        .body(jsonObject)
        .onSuccess(
            response -> {
              try {
                // Rebuilds a protobuf Resp from the JSON reply so both paths give the callback the
                // same type. Missing string keys become "".
                GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder();
                builder.setId(response.optString(StringCrypto.encrypt(""), ""));
                builder.setBidid(response.optString(StringCrypto.encrypt(""), ""));
                builder.setCur(response.optString(StringCrypto.encrypt(""), ""));
                builder.setToken(response.optString(StringCrypto.encrypt(""), ""));
                builder.setNbr(response.optString(StringCrypto.encrypt(""), ""));

                JSONArray seatbidArray = response.optJSONArray(StringCrypto.encrypt(""));
                // A reply with no seatbid array still succeeds, with an empty seatbid list. Null
                // array entries are skipped.
                if (seatbidArray != null && seatbidArray.length() > 0) {
                  for (int i = 0; i < seatbidArray.length(); i++) {
                    JSONObject seatbidObj = seatbidArray.optJSONObject(i);
                    if (seatbidObj != null) {
                      GDTS2SBiddingBean.SeatBid.Builder seatBuilder =
                          GDTS2SBiddingBean.SeatBid.newBuilder();
                      seatBuilder.setSeat(seatbidObj.optString(StringCrypto.encrypt(""), ""));

                      JSONArray bidArray = seatbidObj.optJSONArray(StringCrypto.encrypt(""));
                      if (bidArray != null && bidArray.length() > 0) {
                        for (int j = 0; j < bidArray.length(); j++) {
                          JSONObject bidObj = bidArray.optJSONObject(j);
                          if (bidObj != null) {
                            GDTS2SBiddingBean.Bid.Builder bidBuilder =
                                GDTS2SBiddingBean.Bid.newBuilder();
                            // The price is read as a string and parsed. A value that is not
                            // numeric throws NumberFormatException, which sends the whole reply to
                            // onFail rather than dropping just that bid.
                            bidBuilder.setPrice(
                                Double.parseDouble(bidObj.optString(StringCrypto.encrypt(""), StringCrypto.encrypt(""))));
                            bidBuilder.setLurl(bidObj.optString(StringCrypto.encrypt(""), ""));
                            bidBuilder.setNurl(bidObj.optString(StringCrypto.encrypt(""), ""));
                            bidBuilder.setId(bidObj.optString(StringCrypto.encrypt(""), ""));
                            bidBuilder.setImpid(bidObj.optString(StringCrypto.encrypt(""), ""));
                            bidBuilder.setCid(bidObj.optString(StringCrypto.encrypt(""), ""));
                            bidBuilder.setCrid(bidObj.optString(StringCrypto.encrypt(""), ""));
                            bidBuilder.setBundle(bidObj.optString(StringCrypto.encrypt(""), ""));
                            // If the bid has no size, it falls back to the request's device height
                            // and width, for example the full screen height sent earlier.
                            bidBuilder.setH(bidObj.optInt(StringCrypto.encrypt(""), mBody.device.h));
                            bidBuilder.setW(bidObj.optInt(StringCrypto.encrypt(""), mBody.device.w));
                            seatBuilder.addBid(bidBuilder.build());
                          }
                        }
                      }
                      // A seat is added even when it has no usable bids.
                      builder.addSeatbid(seatBuilder.build());
                    }
                  }
                }

                // If callback.onSuccess itself throws, the catch below also calls onFail for the
                // same reply.
                callback.onSuccess(builder.build());
              } catch (Exception e) {
                callback.onFail(e.getMessage());
              }
            })
        .onError(e -> callback.onFail(e != null ? e.getMessage() : StringCrypto.encrypt("")))
        .build()).send();
    } catch (Exception e) {
      callback.onFail(e.getMessage());
    }
  }

  /**
   * 检查包是否已安装
   *
   * @param packageName 包名
   * @return 是否已安装
   */
  public static boolean isPackageInstalled(String packageName) {
    // An empty or null name returns false without querying the PackageManager.
    if (TextUtils.isEmpty(packageName)) {
      return false;
    }
    try {
      // getPackageInfo throws NameNotFoundException for a package that is absent or not visible to
      // this app, and the catch turns that into false.
      PackageInfo info =
          SdkManager.getApplication()
              .getPackageManager()
              .getPackageInfo(packageName, PackageManager.GET_GIDS);
      return info != null;
    } catch (Throwable ex) {
      return false;
    }
  }

  /**
   * 发起竞价请求
   *
   * @param appId 应用ID
   * @param posId 广告位ID
   * @param buyerId 买方ID
   * @param sessionId JSON 请求使用的会话ID
   * @param sid Proto 请求使用的会话ID
   * @param callback 竞价回调
   */
  @WorkerThread
  public void bidding(
      String appId,
      String posId,
      String buyerId,
      String sessionId,
      String sid,
      BidCallback<GDTS2SBiddingBean.Resp> callback) {
    // With SDK version code 30500 or higher, the allow-list match decides. Below that (for example
    // 30400), the deprecated flag decides. True takes the JSON path with sessionId, and false
    // takes the proto path with sid. Both paths do package lookups and reflection, hence the
    // worker-thread requirement.
    if (SdkManager.getUserHolder().getSDKVersionCode() >= 30500 ?
        RemotePosConfig.getInstance().matchesAllowList(StringCrypto.encrypt("")) :
        RemotePosConfig.getInstance().isDeprecatedFlag()) {
      requestBidJson(appId, posId, buyerId, sessionId, callback);
    } else {
      requestBidProto(appId, posId, buyerId, sid, callback);
    }
  }
}
