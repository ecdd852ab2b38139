/*
 * Constants identifying the SDK build (debug flag, build type, version code, version name, tag and
 * revision) and the names it uses for its package and a key.
 */
package unnamed;

/**
 * AlipaySDK 信息
 */
public final class AlipaySdkInfo {

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "15.7.9";
    /**
     * Alias of VERSION_NAME, so the two names always hold the same value.
     */
    public static final String SDK_VERSION = VERSION_NAME;
    public static final String SDK_TAG = "h.a.3.7.9";

    public static final String UTDID_SEC_KEY = "utdidSec";

    public static final String REVISION = "fb04ffb-clean";

    public static final String PACKAGE_NAME = "com.alipay.sdk";
}
