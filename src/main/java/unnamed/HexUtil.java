/*
 * Converts between byte arrays and hex text. encode writes two lowercase digits per byte, and
 * decode reads pairs of digits in either case back into bytes.
 */
package unnamed;

import java.text.MessageFormat;

/**
 * 十六进制编解码工具。
 */
public final class HexUtil {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /** 不可实例化。 */
    private HexUtil() {
    }
    
    /**
     * 将十六进制字符串解码为字节数组。
     * @param str 十六进制字符串
     * @return 解码后的字节数组
     * @exception IllegalArgumentException 字符串中含有非十六进制字符时
     */
    public static byte[] decode(final String str) {
        final int len = str.length();
        // One byte per two characters; an odd-length string throws StringIndexOutOfBoundsException
        // at its last, unpaired character.
        byte[] bytea = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int high = Character.digit(str.charAt(i), 16);
            int low = Character.digit(str.charAt(i + 1), 16);
            if (high == -1 || low == -1)
                throw new IllegalArgumentException(MessageFormat.format(StringConfig.getInstance().invalidHexMessage,
                        str));
            // For "a5": 10 << 4 | 5 = 165, stored as byte -91.
            bytea[i / 2] = (byte) ((high << 4) | low);
        }
        return bytea;
    }

    /**
     * 将字节数组编码为小写十六进制字符串。
     * @param buf 要编码的字节
     * @return 十六进制字符串
     */
    public static String encode(final byte[] buf) {
        char[] r = new char[buf.length * 2];
        for (int i = 0; i < buf.length; i++) {
            // Masking gives a value from 0 to 255, so -91 becomes 165 and encodes as 'a' then '5'.
            final int c = buf[i] & 0xff;
            r[i * 2] = HEX_DIGITS[c >>> 4];
            r[i * 2 + 1] = HEX_DIGITS[c & 0x0f];
        }
        return new String(r);
    }
}
