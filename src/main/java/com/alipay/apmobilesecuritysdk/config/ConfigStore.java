package com.alipay.apmobilesecuritysdk.config;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CryptoUtil;
import unnamed.EnvUtils;
import unnamed.SecureStorage;
import unnamed.StringUtils2;
import unnamed.SystemProps;

public class ConfigStore
{
    /**
     * Returns the decrypted value stored under key s2 in store s. A null context, an empty name,
     * nothing stored or any failure in reading or decryption all give null, because every
     * Throwable is swallowed.
     */
    public static String loadConfig(final Context context, final String s, final String s2) {
        String s3 = null;
        if (context != null && !StringUtils2.isEmpty(s) && !StringUtils2.isEmpty(s2)) {
            try {
                final String value = SecureStorage.getValue(context, s, s2, "");
                if (StringUtils2.isEmpty(value)) {
                    return null;
                }
                s3 = CryptoUtil.decrypt(CryptoUtil.getKey(), value);
            }
            catch (Throwable t) {}
        }
        return s3;
    }
    
    /**
     * Reads field s2 of the JSON object held in the system property s, then decrypts it. It is
     * synchronized on the class, the same lock writeValue takes, so a read never interleaves with
     * a write.
     */
    public static String readValue(final String s, final String s2) {
        final Class<ConfigStore> clazz = ConfigStore.class;
        synchronized (clazz) {
            if (!StringUtils2.isEmpty(s)) {
                if (!StringUtils2.isEmpty(s2)) {
                    try {
                        final String property = SystemProps.getProperty(s);
                        if (StringUtils2.isEmpty(property)) {
                            return null;
                        }
                        // getString throws when s2 is absent. The catch below turns that into
                        // null.
                        final String string = new JSONObject(property).getString(s2);
                        if (StringUtils2.isEmpty(string)) {
                            return null;
                        }
                        return CryptoUtil.decrypt(CryptoUtil.getKey(), string);
                    }
                    catch (Throwable t) {
                        return null;
                    }
                }
            }
            return null;
        }
    }
    
    /**
     * Encrypts s2 and stores it as a single entry under key in store s. On a null context, an
     * empty name or any failure it does nothing, and no error reaches the caller.
     */
    public static void saveConfig(final Context context, final String s, final String key, final String s2) {
        if (!StringUtils2.isEmpty(s) && !StringUtils2.isEmpty(key) && context != null) {
            try {
                final String encrypt = CryptoUtil.encrypt(CryptoUtil.getKey(), s2);
                final Map<String, String> hashMap = new HashMap<String, String>();
                hashMap.put(key, encrypt);
                SecureStorage.putValues(context, s, hashMap);
            }
            catch (Throwable t) {}
        }
    }
    
    /**
     * Holds the class lock shared with readValue.
     */
    public static void writeValue(final String s, final String key, final String s2) {
        final Class<ConfigStore> clazz = ConfigStore.class;
        synchronized (clazz) {
            if (!StringUtils2.isEmpty(s)) {
                if (!StringUtils2.isEmpty(key)) {
                    try {
                        final String property = SystemProps.getProperty(s);
                        JSONObject jsonObject = new JSONObject();
                        if (StringUtils2.isNotEmpty(property)) {
                            try {
                                jsonObject = new JSONObject(property);
                            }
                            catch (Exception ex) {
                                // An unparsable existing property is replaced by an empty object
                                // instead of aborting the whole write.
                                jsonObject = new JSONObject();
                            }
                        }
                        jsonObject.put(key, CryptoUtil.encrypt(CryptoUtil.getKey(), s2));
                        jsonObject.toString();
                        // the old system property and the file copy on external storage are removed
                        try {
                            System.clearProperty(s);
                        }
                        catch (Throwable t2) {}
                        if (EnvUtils.isSdCardMounted()) {
                            final String string2 = ".SystemConfig" + File.separator + s;
                            try {
                                if (EnvUtils.isSdCardMounted()) {
                                    final File file = new File(Environment.getExternalStorageDirectory(), string2);
                                    // Only a regular file is deleted. A directory with the same
                                    // name is left in place.
                                    if (file.exists() && file.isFile()) {
                                        file.delete();
                                    }
                                }
                            }
                            catch (Exception ex2) {}
                        }
                    }
                    catch (Throwable t) {}
                }
            }
        }
    }
}
