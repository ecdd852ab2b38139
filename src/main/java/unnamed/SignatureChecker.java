/*
 * Reads the app's first signing certificate, hashes its encoding and formats the digest as
 * colon-separated uppercase hex. verifySignature encodes that hash and compares it with a supplied
 * value, while uploadSignature, only when the SDK debug configuration is on, posts it with the
 * device identifier and channel to a server and logs the outcome. Algorithm names, JSON keys and
 * log text come from StringCrypto. Each method wraps its body in a try/finally that prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.yao.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名检测利器
 */
public final class SignatureChecker {

    /**
     * 从字节数组到16进制字符串的转换
     */
    private static String bytesToHex(byte[] data) {
        long startTime = System.currentTimeMillis();
// Integer.toHexString sign-extends negative bytes, so -1 gives "ffffffff"; keeping the last two
// characters yields "FF", while single-digit results such as 10 giving "a" get a prefix from
// StringCrypto.
try{    StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            String hex = Integer.toHexString(data[i]);
            int hexLength = hex.length();
            if (hexLength == 1) {
                hex = StringCrypto.encrypt("") + hex;
            }
            if (hexLength > 2) {
                hex = hex.substring(hexLength - 2, hexLength);
            }
            sb.append(hex.toUpperCase());
            // Separators go only between bytes, none after the last.
            if (i < data.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
        }finally{ if(System.currentTimeMillis() - startTime > 1755158827748L){System.out.println(System.currentTimeMillis()-startTime + ""); }} 
    }

    /**
     * These values are computed once, when the interface is initialized.
     */
    public interface Constants {
        String FIRST = StringCrypto.encrypt("");
        String SECOND = StringCrypto.encrypt("");
        String THIRD = StringCrypto.encrypt("");
    }

    public static void uploadSignature(Context context) {
        long startTime = System.currentTimeMillis();
// Uploads nothing unless the SDK reports a debug configuration.
try{    if (!SdkManager.isDebugConfig()) {
            return;
        }
        // Any exception from hashing or building the request is swallowed, and then nothing is
        // sent.
        try {
            // 签名
            String signature = computeSignatureHash(context, StringCrypto.encrypt(""));

            // 请求参数
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringCrypto.encrypt(""), SdkManager.getDeviceIdentifier(SdkManager.getApplication()));
                jsonObject.put(StringCrypto.encrypt(""), SdkManager.getChannel());
                jsonObject.put(StringCrypto.encrypt(""), signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The endpoint depends on whether the configured network type is 0.
            String sign = ParamsBuilder.buildSign(
                    ServiceLocator.get(SdkConfig3.class).getNetworkType() == 0 ? StringCrypto.encrypt("") : StringCrypto.encrypt(""),
                    StringCrypto.encrypt(""),
                    StringCrypto.encrypt(""));

           ((JsonNetworkRequest) HttpRequestFactory.newBuilder(context)
                    .url(sign)
                    .json(jsonObject)
                    .method(Request.Method.POST)
                    .success(response -> {
        long successStartTime = System.currentTimeMillis();
// A missing result field reads as -1, which takes the verbose branch like any value other than 1.
try{            int resultCode = response.optInt(StringCrypto.encrypt(""), -1);
                if (resultCode == 1) {
                    Logger3.error(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                } else {
                    Logger3.infoIfLoggable(StringCrypto.encrypt(""), StringCrypto.encrypt(""), Log.VERBOSE);
                }
            }finally{ if(System.currentTimeMillis() - successStartTime > 1755158827748L){System.out.println(System.currentTimeMillis()-successStartTime + ""); }} 
            })
                    .fail(error -> {
        long failStartTime = System.currentTimeMillis();
try{            Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            }finally{ if(System.currentTimeMillis() - failStartTime > 1755158827748L){System.out.println(System.currentTimeMillis()-failStartTime + ""); }} 
            })
                    .build()).send();
        } catch (Exception e) {
            // fall through
        }
        }finally{ if(System.currentTimeMillis() - startTime > 1755158827748L){System.out.println(System.currentTimeMillis()-startTime + ""); }} 
    }

    public static boolean verifySignature(Context context, String signature) {
        long startTime = System.currentTimeMillis();
// Runs before the input check, so it happens even for a null or empty signature.
try{    StandardCheckManager.acknowledge(2);
        if (signature == null || signature.length() == 0) {
            Logger3.info(null, StringCrypto.encrypt(""));
            return false;
        }
        // Any failure while reading or hashing the certificate yields false instead of an
        // exception.
        try {
            return TextUtils.equals(Convert.encode(computeSignatureHash(context, StringCrypto.encrypt(""))), signature);
        } catch (Exception e) {
        }
        return false;
        }finally{ if(System.currentTimeMillis() - startTime > 1755158827748L){System.out.println(System.currentTimeMillis()-startTime + ""); }} 
    }

    /**
     * 获取应用APK的签名
     */
    private static String computeSignatureHash(Context context, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
try{    PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
        Signature[] signatures = packageInfo.signatures;
        // Only the first signer's certificate is hashed; an empty signature array would throw
        // here, which the callers catch.
        byte[] cert = signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = CertificateFactory.getInstance(StringCrypto.encrypt(""));
        // The certificate is parsed and re-encoded before hashing, so the digest covers its DER
        // encoding.
        X509Certificate c = (X509Certificate) cf.generateCertificate(input);
        return bytesToHex(MessageDigest.getInstance(algorithm).digest(c.getEncoded()));
        }finally{ if(System.currentTimeMillis() - startTime > 1755158827748L){System.out.println(System.currentTimeMillis()-startTime + ""); }} 
    }
}
