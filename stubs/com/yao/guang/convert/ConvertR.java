// Stand-in for com.yao.guang.convert.ConvertR (the in-house SDK's key codec, not served): like Convert, its keys
// and scheme belong to the SDK, so text "decrypted" with a key is the text itself.
package com.yao.guang.convert;

public final class ConvertR {
    private ConvertR() {
    }

    public static String decryptByPrivate(String text, String key) {
        return text;
    }
}
