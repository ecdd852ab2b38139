/*
 * Turns a JSON object whose top-level values are encrypted strings into plain data.
 * parseGroupedConfig walks each top-level key and passes its value to decrypt, which calls
 * ConvertR.decryptByPrivate with the class-wide key. It then reads four string fields from the
 * decrypted text through parseFourFields and maps the key to that list. storeConfig runs a similar
 * walk only when AppContext.isDebugConfig is true, replaces each value with its decrypted JSON
 * object and logs the whole object. The constant key is the only shared state, and each method
 * times itself, printing the cost when it exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程配置工具类
 * 无状态工具类，提供远程配置的解密、解析和日志输出功能
 */
public class RemoteConfigUtil {
    /**
     * Computed once during class initialisation, so it is ready before any method here runs and is
     * reused by every decrypt call.
     */
    private static final String decryptKey = StringDecoder.encrypt("");


    /**
     * 配置解密
     *
     * @param content 密文内容
     * @return 解密后的明文内容
     */
    public static String decrypt(String content) {
        long st = System.currentTimeMillis();
        // 使用私钥对内容进行解密
        String result =  ConvertR.decryptByPrivate(content, decryptKey);
        // The timing covers only the decryption call.
        long cost = System.currentTimeMillis() - st;
        if (cost > 1755158827471L) {
            System.out.println(cost + "");
        }
        // The result is returned unchanged; parseGroupedConfig checks it for emptiness before
        // parsing it.
        return result;
    }

    /**
     * 从JSON中读取四个字段
     *
     * @param content 明文内容
     * @return 四个字段值组成的列表，解析失败时为空列表
     */
    private static List<String> parseFourFields(String content) {

        long st = System.currentTimeMillis();
        // 创建字段列表
        List<String> fields = new ArrayList<>();
        // Only the JSONObject constructor can throw here, and it runs before any add, so the
        // returned list holds either all four values or none.
        try {

            // 解析JSON内容
            JSONObject jsonObject = new JSONObject(content);


            // 获取四个字段的值
            String plcId = jsonObject.optString(StringDecoder.encrypt(""), "");
            // optString with a default of "" turns a missing key into an empty string, so a parsed
            // object always yields four entries in the fixed order plcId, plcType, floorBid,
            // plcName.
            String plcType = jsonObject.optString(StringDecoder.encrypt(""), "");
            String floorBid = jsonObject.optString(StringDecoder.encrypt(""), "");
            String plcName = jsonObject.optString(StringDecoder.encrypt(""), "");

            // 添加字段到列表
            fields.add(plcId);
            fields.add(plcType);
            fields.add(floorBid);
            fields.add(plcName);
        } catch (
                JSONException e) {
            // 异常处理 - 记录异常堆栈
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1755158827471L) {
            System.out.println(cost + "");
        }
        // Callers rely on position, not on key names, to tell the four values apart.
        return fields;
    }

    /**
     * 解析配置内容
     *
     * @param content 原始配置内容
     * @return 解析后的Map，键是顶级键，值是解密后解析出的字段列表
     */
    public static Map<String, List<String>> parseGroupedConfig(String content) {
        long st = System.currentTimeMillis();
        // 创建结果Map
        Map<String, List<String>> resultMap = new HashMap<>();

        // 内容为空时返回空Map
        if (TextUtils.isEmpty(content)) {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1755158827471L) {
                System.out.println(cost + "");
            }
            return resultMap;
        }

        // Invalid outer JSON makes the constructor throw before the loop starts, which leaves the
        // map empty.
        try {
            // 解析JSON字符串
            JSONObject jsonObject = new JSONObject(content);

            // 遍历所有顶级键
            for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                // Neither org.json key iteration nor HashMap keeps a guaranteed order, so callers
                // must look entries up by key.
                String adType = it.next();

                // 获取对应的加密配置
                String adConfigs = jsonObject.optString(adType);


                // 创建配置列表
                List<String> configList = new ArrayList<>();

                // 非空校验
                if (!TextUtils.isEmpty(adConfigs)) {
                    // 解密
                    adConfigs = decrypt(adConfigs);
                    // A key whose value is empty, or decrypts to empty, still gets an entry with
                    // an empty list. For example, {"a":"", "b":<cipher>} gives a=[] and b=[four
                    // fields].
                    if (!TextUtils.isEmpty(adConfigs)) {
                        // 解析配置中的各个字段
                        List<String> fields = parseFourFields(adConfigs);
                        // 添加到列表
                        configList.addAll(fields);
                    }
                }

                // 添加到结果Map
                resultMap.put(adType, configList);
            }
        } catch (JSONException e) {
            // 异常处理 - 记录异常堆栈
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1755158827471L) {
            System.out.println(cost + "");
        }
        return resultMap;
    }


    /**
     * 解密配置信息并输出到日志
     *
     * @param content 配置内容
     */
    public static void storeConfig(String content) {
        long st = System.currentTimeMillis();
        // In a non-debug configuration nothing is decrypted or logged, and only the timing code
        // runs.
        boolean isDebugBuild = AppContext.isDebugConfig();


        if (isDebugBuild) {

            if (TextUtils.isEmpty(content)) {
                // 内容为空时记录日志并返回
                Logger3.warn(null, StringDecoder.encrypt(""));
                long cost = System.currentTimeMillis() - st;
                if (cost > 1755158827471L) {
                    System.out.println(cost + "");
                }
                return;
            }

            // 定义解析后的JSON对象
            JSONObject parsedJson;

            // A JSONException from any step discards every value decrypted so far, and "{}" is
            // logged instead.
            try {
                // 尝试解析JSON内容
                parsedJson = new JSONObject(content);

                // 遍历所有顶级键进行解密
                for (Iterator<String> it = parsedJson.keys(); it.hasNext(); ) {
                    // put only overwrites keys that already exist, so the set of keys being
                    // iterated keeps its size.
                    String adType = it.next();
                    String adValue = parsedJson.optString(adType);

                    // 非空校验
                    if (!TextUtils.isEmpty(adValue)) {
                        // 解密
                        String decryptedValue = decrypt(adValue);

                        // 解析解密后的JSON
                        JSONObject adValueJson = new JSONObject(decryptedValue);


                        // 用解密后的对象替换原值
                        parsedJson.put(adType, adValueJson);
                    }
                }
            } catch (JSONException e) {
                // 异常处理 - 记录异常堆栈，使用空JSON对象
                e.printStackTrace();
                parsedJson = new JSONObject();
            }

            // Decrypted values are now nested objects, so this string shows their fields instead
            // of ciphertext.
            String contentToStore = parsedJson.toString();

            // 记录解析后的配置JSON
            Logger3.info(null, StringDecoder.encrypt("") + contentToStore);


        }
        long cost = System.currentTimeMillis() - st;
        if (cost > 1755158827471L) {
            System.out.println(cost + "");
        }
    }
}
