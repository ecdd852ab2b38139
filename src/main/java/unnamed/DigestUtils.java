/*
 * Computes message digests of strings, byte arrays and files, and returns them as lowercase hex or
 * Base64 text. The string methods go through digestWithAlgorithm, which encodes the text as UTF-8
 * and formats the result with toHex. The file methods first load the whole file with
 * readFileBytes, then digest it with digestBytesHex or digestBytes. Algorithm names come from
 * StringCrypto.encrypt calls. Blank text throws IllegalArgumentException, while a failed algorithm
 * lookup or file read is printed to the stack trace.
 */
package unnamed;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 常见 消息摘要 工具类
 */
public class DigestUtils {
    
    /**
     * digestText and hashText differ only in the algorithm name they pass, and both hand it to
     * digestWithAlgorithm.
     */
    public static String digestText(String text) {
        return digestWithAlgorithm(text, StringCrypto.encrypt(""));
    }
    
    public static String hashText(String text) {
        return digestWithAlgorithm(text, StringCrypto.encrypt(""));
    }

    /**
     * 通用 字符串摘要，算法为空时使用默认算法
     */
    private static String digestWithAlgorithm(String text, String algorithm) {
        // Only the check trims the input; the digest uses the untrimmed bytes, so " a" and "a"
        // give different results.
        if (text == null || "".equals(text.trim())) {
            throw new IllegalArgumentException(StringCrypto.encrypt(""));
        }
        
        Charset charset = StandardCharsets.UTF_8;
        // A null or blank algorithm falls back to a fixed default name, so callers may pass
        // either.
        String currentAlgorithm = (algorithm == null || "".equals(algorithm.trim())) 
                ? StringCrypto.encrypt("") 
                : algorithm;
        try {
            MessageDigest digest = MessageDigest.getInstance(currentAlgorithm);
            digest.update(text.getBytes(charset)); //String -> byte[]
            return toHex(digest.digest()); //byte[] -> Hex字符串
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // An unknown algorithm name yields null rather than an exception, so callers of
            // digestText and hashText must null-check.
            return null;
        } 
    }

    
    /**
     * 计算字节数组的摘要，返回摘要字节数组
     */
	private static byte[] digestBytes(byte[] bytes) {
        try {
            MessageDigest md5 = MessageDigest.getInstance(StringCrypto.encrypt(""));
            md5.update(bytes);
            return md5.digest();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
	
    /**
     * 对文件内容计算摘要，返回小写十六进制字符串
     */
	public static String digestFileHex(File file) {
        byte[] data = readFileBytes(file);
        return digestBytesHex(data);
    }

    /**
     * 对字节数组计算摘要，返回小写十六进制字符串
     */
    private static String digestBytesHex(byte[] data) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest md = MessageDigest.getInstance(StringCrypto.encrypt(""));
            md.update(data);
            byte tmp[] = md.digest();
            char str[] = new char[tmp.length * 2]; //每个字节用两个十六进制字符表示
            int k = 0; //表示转换结果中对应的字符位置
            for (int i = 0; i < tmp.length; i++) { //从第一个字节开始，将每个字节转换成 16 进制字符
                byte byte0 = tmp[i]; //取第 i 个字节
                // Worked example: byte 0xA7 is -89. ">>> 4" runs on the sign-extended int, and "&
                // 0xf" keeps its low nibble 0xA, giving 'a'. The next line's low nibble 7 gives
                // '7', so the pair is "a7".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf]; //取字节中高4位的数字转换,右移,高位补0
                str[k++] = hexDigits[byte0 & 0xf]; //取字节中低四位的数字转换
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    
    /**
     * 字节数组转16进制字符串
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // OR-ing with 0x100 forces exactly three hex digits, so substring(1, 3) keeps two
            // digits with any leading zero. For example, 0x05 becomes "105" and then "05", and -1
            // becomes "1ff" and then "ff".
            sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
        }
        return sb.toString();
    }
    
    /**
     * 获取给定文件的所有数据，以字节数组的形式
     */
	private static byte[] readFileBytes(File file) {
        long fileSize = file.length();
        // The buffer is sized from file.length() cast to int and filled by one read call. A
        // missing file returns null; any other IOException is printed and the array is still
        // returned.
        byte[] data = new byte[(int) fileSize];
        InputStream input = null;
        try {
            input = new FileInputStream(file);
            input.read(data);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 对文件内容计算摘要，并以 Base64 编码返回
     */
    public static String digestFileBase64(File file) {
        byte[] data = readFileBytes(file);
        data = digestBytes(data);
        // Base64.DEFAULT output ends with a line terminator, so a caller comparing against
        // unwrapped Base64 has to trim it.
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
