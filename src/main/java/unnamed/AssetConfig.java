/*
 * Loads app settings once from a properties file in the Android assets and exposes them as public
 * final fields. getInstance goes through InstanceHolder, so the constructor runs on first use. It
 * needs AppHolder to already hold a context, and throws otherwise. A missing or unreadable file
 * leaves every raw value null, so the defaults apply: buffer 65536, timeout 2000 ms, 3 retries,
 * all switches off. Switch values must match one of two accepted strings, or construction fails.
 * Numbers are bounded: negatives become 0, and retries are kept within 1..12.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

// Application资产配置信息
public class AssetConfig {
    // 配置文件的名称
    private static final String assetFileName = StringDecoder.decode("");

    // 重试次数的键
    private static final String keyRetryCount = StringDecoder.decode("");

    // 追踪功能开关的键
    private static final String keyTraceEnabled = StringDecoder.decode("");

    // 缓存功能开关的键
    private static final String keyCacheEnabled = StringDecoder.decode("");

    // 验证功能开关的键
    private static final String keyVerifyEnabled = StringDecoder.decode("");

    // 缓冲区大小的键
    private static final String keyBufferSize = StringDecoder.decode("");

    // 超时时间的键
    private static final String keyTimeout = StringDecoder.decode("");

    // 压缩功能开关的键
    private static final String keyCompressEnabled = StringDecoder.decode("");

    // 日志功能开关的键
    private static final String keyLogEnabled = StringDecoder.decode("");

    // 调试功能开关的键
    private static final String keyDebugEnabled = StringDecoder.decode("");

    // 是否启用日志
    public final boolean logEnabled;

    // 是否启用缓存
    public final boolean cacheEnabled;

    // 缓冲区大小
    public final int bufferSize;

    // 超时时间（毫秒）
    public final long timeoutMillis;

    // 重试次数
    public final int retryCount;

    // 是否启用压缩
    public final boolean compressEnabled;

    // 是否启用验证
    public final boolean verifyEnabled;

    // 是否启用追踪
    public final boolean traceEnabled;

    /**
     * The JVM initialises InstanceHolder on the first call, so the constructor runs once even when
     * several threads call this together.
     */
    public static AssetConfig getInstance() {
        return AssetConfig.InstanceHolder.getInstance();
    }

    // 限制重试次数
    public static int clampRetryCount(int retry) {
        // Bounds the retry count to the range 1..12 and logs a warning when it has to change it.
        // For example, 20 gives 12, 0 or -3 gives 1, and 5 is returned as is.
        int maxRetry = 12;
        if (retry > maxRetry) {
            DebugLog.warn(
                    AssetConfig.class,
                    StringDecoder.decode(""),
                    retry, maxRetry, maxRetry);
            return maxRetry;
        }

        int minRetry = 1;
        if (retry < minRetry) {
            DebugLog.warn(
                    AssetConfig.class,
                    StringDecoder.decode(""),
                    retry, minRetry, minRetry);
            return minRetry;
        }

        return retry;
    }

    private AssetConfig() {
        // Precondition: the context must be set before the first getInstance call, because the
        // assets are read through it.
        if (AppHolder.getContext() == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        // Start time is kept only to log how long loading took in the debug dump at the end.
        long startTime = System.currentTimeMillis();
        Properties prop = new Properties();
        InputStream is = null;

        // These raw strings have no initial value. Every branch of the try/catch below must assign
        // all eight, or the compiler rejects their use further down.
        String logEnabled;
        String cacheEnabled;
        String bufferSize;
        String timeoutMillis;
        String retryCount;
        String compressEnabled;
        String verifyEnabled;
        String traceEnabled;

        try {
            is = AppHolder.getContext().getAssets().open(assetFileName);
            if (is != null) {
                // 加载属性文件
                prop.load(is);
                // 获取日志功能开关配置
                logEnabled = prop.getProperty(keyLogEnabled);
                // 获取缓存功能开关配置
                cacheEnabled = prop.getProperty(keyCacheEnabled);
                // 获取缓冲区大小配置
                bufferSize = prop.getProperty(keyBufferSize);
                // 获取超时时间配置
                timeoutMillis = prop.getProperty(keyTimeout);
                // 获取重试次数配置
                retryCount = prop.getProperty(keyRetryCount);
                // 获取压缩功能开关配置
                compressEnabled = prop.getProperty(keyCompressEnabled);
                // 获取验证功能开关配置
                verifyEnabled = prop.getProperty(keyVerifyEnabled);
                // 获取追踪功能开关配置
                traceEnabled = prop.getProperty(keyTraceEnabled);
            } else {
                // With no stream, all values are null, so each field below falls back to its
                // default.
                logEnabled = null;
                cacheEnabled = null;
                bufferSize = null;
                timeoutMillis = null;
                retryCount = null;
                compressEnabled = null;
                verifyEnabled = null;
                traceEnabled = null;
            }
        } catch (IOException e) {
            // A missing asset file is treated as normal and only logged in debug builds. Other I/O
            // errors print a stack trace. Both paths then reset everything to null so the defaults
            // are used.
            if (e instanceof FileNotFoundException) {
                if(DebugLog.ENABLED)  {
                    DebugLog.log(AssetConfig.class, StringDecoder.decode(""));
                }
            } else {
                e.printStackTrace();
            }
            logEnabled = null;
            cacheEnabled = null;
            bufferSize = null;
            timeoutMillis = null;
            retryCount = null;
            compressEnabled = null;
            verifyEnabled = null;
            traceEnabled = null;
        } finally {
            // Closing happens whether loading succeeded or not. A failure to close is only printed
            // and does not stop construction.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        // The value must equal one of two accepted strings exactly, with no trimming or case
        // folding. The field is true only when it matches the third compared string. Any other
        // text throws IllegalStateException instead of falling back to false.
        if (logEnabled != null) {
            if (logEnabled.equals(StringDecoder.decode("")) || logEnabled.equals(StringDecoder.decode(""))) {
                this.logEnabled = logEnabled.equals(StringDecoder.decode(""));
            } else {
                throw new IllegalStateException(
                        HashUtil.buildMessage(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")));
            }
        } else {
            this.logEnabled = false;
        }

        // Same two-value rule as logEnabled. An unknown value aborts construction.
        if (cacheEnabled != null) {
            if (cacheEnabled.equals( StringDecoder.decode("")) || cacheEnabled.equals(StringDecoder.decode(""))) {
                this.cacheEnabled = cacheEnabled.equals(StringDecoder.decode(""));
            } else {
                throw new IllegalStateException(
                        HashUtil.buildMessage(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")));
            }
        } else {
            this.cacheEnabled = false;
        }

        if (bufferSize != null) {
            // A non-numeric value throws NumberFormatException out of the constructor. A negative
            // one is raised to 0, so "-5" gives 0.
            this.bufferSize = Math.max(0, Integer.valueOf(bufferSize));
        } else {
            // Default is 0x00010000, which is 65536.
            this.bufferSize = 0x00010000;
        }

        if (timeoutMillis != null) {
            // Same parsing as bufferSize but with Long, so "-100" becomes 0 and non-numeric text
            // throws.
            this.timeoutMillis = Math.max(0, Long.valueOf(timeoutMillis));
        } else {
            this.timeoutMillis = 2000;
        }

        if (retryCount != null) {
            // The parsed value goes through clampRetryCount, so "20" is stored as 12.
            this.retryCount = clampRetryCount(Integer.valueOf(retryCount));
        } else {
            this.retryCount = 3;
        }

        if (compressEnabled != null) {
            // Same strict two-value check as the other switches.
            if (compressEnabled.equals(StringDecoder.decode("")) || compressEnabled.equals(StringDecoder.decode(""))) {
                this.compressEnabled = compressEnabled.equals(StringDecoder.decode(""));
            } else {
                throw new IllegalStateException(
                        HashUtil.buildMessage(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")));
            }
        } else {
            this.compressEnabled = false;
        }

        if (verifyEnabled != null) {
            // Same strict two-value check as the other switches.
            if (verifyEnabled.equals(StringDecoder.decode("")) || verifyEnabled.equals(StringDecoder.decode(""))) {
                this.verifyEnabled = verifyEnabled.equals(StringDecoder.decode(""));
            } else {
                throw new IllegalStateException(
                        HashUtil.buildMessage(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")));
            }
        } else {
            this.verifyEnabled = false;
        }

        if (traceEnabled != null) {
            // Same strict two-value check as the other switches.
            if (traceEnabled.equals(StringDecoder.decode("")) || traceEnabled.equals(StringDecoder.decode(""))) {
                this.traceEnabled = traceEnabled.equals(StringDecoder.decode(""));
            } else {
                throw new IllegalStateException(
                        HashUtil.buildMessage(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")));
            }
        } else {
            this.traceEnabled = false;
        }

        // In debug builds, dumps the elapsed load time and every final field value, after defaults
        // and clamping.
        if (DebugLog.ENABLED) {
            DebugLog.logValues(AssetConfig.class,
                    StringDecoder.decode(""),
                    System.currentTimeMillis() - startTime,
                    StringDecoder.decode(""),
                    this.logEnabled,
                    StringDecoder.decode(""),
                    this.cacheEnabled,
                    StringDecoder.decode(""),
                    this.bufferSize,
                    StringDecoder.decode(""),
                    this.timeoutMillis,
                    StringDecoder.decode(""),
                    this.retryCount,
                    StringDecoder.decode(""),
                    this.compressEnabled,
                    StringDecoder.decode(""),
                    this.verifyEnabled,
                    StringDecoder.decode(""),
                    this.traceEnabled
            );
        }
    }

    // 配置实例的静态持有者类
    public static class InstanceHolder {
        /**
         * Built when this holder class is first initialised. If the constructor throws, that
         * initialisation fails, and the error reaches the caller of getInstance.
         */
        private static final AssetConfig instance = new AssetConfig();

        public static AssetConfig getInstance() {
            return instance;
        }
    }
}
