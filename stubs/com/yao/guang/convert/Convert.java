// Stand-in for com.yao.guang.convert.Convert (the in-house SDK's text codec, not served): its keys and scheme
// belong to the SDK, so the converted text is the text itself.
package com.yao.guang.convert;

public final class Convert {
    private Convert() {
    }

    public static String encode(String text) {
        return text;
    }

    public static String Oo0hqhbf(String text) {
        return text;
    }

    public static String encode(org.json.JSONObject json) {
        return json.toString();
    }

    public static String encodeSigned(org.json.JSONObject json) {
        return json.toString();
    }

    public static String encodeDebug(org.json.JSONObject json) {
        return json.toString();
    }

    public static String encrypt(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }
}
