/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes such text back to bytes.
 * Encoding walks the input three bytes at a time through encodeBlock; each group gives four
 * alphabet characters, and a final short group is padded. Decoding looks up each input character
 * in a 128-entry table built once in the static block and skips whitespace. It collects four
 * significant characters at a time and turns them into up to three bytes with decodeQuad. Any
 * other character is rejected with an IllegalArgumentException.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Arrays;

public class Base64Codec {
    private static final byte[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.UTF_8);
    private static final byte PAD = (byte) '=';
    private static final byte SKIP = (byte) -2;
    private static final byte PAD_MARK = (byte) -1;
    private static final byte INVALID = (byte) -3;
    /**
     * Maps an ASCII code to its 6-bit value or to one of the markers PAD_MARK, SKIP and INVALID.
     * Because INVALID < SKIP < PAD_MARK < 0, decodeBase64 can sort a character with a single
     * comparison.
     */
    private static final byte[] DECODE_TABLE = new byte[128];

    static {
        Arrays.fill(DECODE_TABLE, INVALID);
        for (int i = 0; i < ALPHABET.length; i++) {
            DECODE_TABLE[ALPHABET[i]] = (byte) i;
        }
        DECODE_TABLE[PAD] = PAD_MARK;
        // Tab, line feed, carriage return and space are skipped during decoding rather than
        // rejected.
        DECODE_TABLE[9] = SKIP;
        DECODE_TABLE[10] = SKIP;
        DECODE_TABLE[13] = SKIP;
        DECODE_TABLE[' '] = SKIP;
    }

    private Base64Codec() {
    }

    public static byte[] decodeString(String base64) {
        byte[] decodedBytes = Base64Codec.decodeBase64(base64.getBytes(StandardCharsets.UTF_8),
                0,
                base64.getBytes(StandardCharsets.UTF_8).length);
        return decodedBytes;
    }

    public static String encode(byte[] data, int offset, int length) {
        // Sized for every full group plus one padded group; only the first encodeIndex bytes
        // become the string.
        byte[] buffer = new byte[(length * 4) / 3 + (length % 3 > 0 ? 4 : 0)];
        int encodeIndex = 0;
        int blockIndex = 0;
        // A full three-byte block is available while blockIndex < length - 2. For length 5 the
        // loop encodes bytes 0 to 2, and the last two bytes go to the padded tail. Length 0
        // produces an empty string.
        final int remainder = length - 2;

        while (blockIndex < remainder) {
            Base64Codec.encodeBlock(data, blockIndex + offset, 3, buffer, encodeIndex);
            blockIndex += 3;
            encodeIndex += 4;
        }

        if (blockIndex < length) {
            Base64Codec.encodeBlock(data, blockIndex + offset, length - blockIndex, buffer, encodeIndex);
            encodeIndex += 4;
        }

        return new String(buffer, 0, encodeIndex, StandardCharsets.UTF_8);
    }

    private static int decodeQuad(byte[] input, int charIndex, byte[] output, int outputIndex) {
        int a, b, c, d;

        // A pad in the third position means the group carries 12 bits and one byte. For "QQ==", 16
        // << 18 | 16 << 12 has a top byte of 65, which is 'A'.
        if (input[charIndex + 2] == PAD) {
            a = DECODE_TABLE[input[charIndex] & 0xff] & 0xff;
            a = a << 18;
            b = DECODE_TABLE[input[charIndex + 1] & 0xff] & 0xff;
            b = b << 12;
            a = a | b;
            output[outputIndex] = (byte) (a >>> 16);
            return 1;
        } else if (input[charIndex + 3] == PAD) {
            a = DECODE_TABLE[input[charIndex] & 0xff] & 0xff;
            a = a << 18;
            b = DECODE_TABLE[input[charIndex + 1] & 0xff] & 0xff;
            b = b << 12;
            a = a | b;
            c = DECODE_TABLE[input[charIndex + 2] & 0xff] & 0xff;
            c = c << 6;
            a = a | c;
            output[outputIndex] = (byte) (a >>> 16);
            output[outputIndex + 1] = (byte) (a >>> 8);
            return 2;
        } else {
            a = DECODE_TABLE[input[charIndex] & 0xff] & 0xff;
            a = a << 18;
            b = DECODE_TABLE[input[charIndex + 1] & 0xff] & 0xff;
            b = b << 12;
            c = DECODE_TABLE[input[charIndex + 2] & 0xff] & 0xff;
            c = c << 6;
            d = DECODE_TABLE[input[charIndex + 3] & 0xff] & 0xff;
            a = a | b;
            a = a | c;
            a = a | d;
            output[outputIndex] = (byte) (a >> 16);
            output[outputIndex + 1] = (byte) (a >> 8);
            output[outputIndex + 2] = (byte) (a);
            return 3;
        }
    }

    public static byte[] decodeBase64(byte[] input, int startIndex, int length) {
        // Three bytes per four characters is the upper bound. Padding and skipped whitespace lower
        // the real count, so the array is trimmed at the end.
        final byte[] decodedBytes = new byte[(length * 3) / 4];
        final byte[] buffer = new byte[4];

        byte currentByte;
        byte mappedValue;
        int bufferCount = 0;
        int outputCount = 0;

        for (int index = startIndex; index < (startIndex + length); ++index) {
            // Masking to seven bits keeps the table index inside 0..127 for any byte.
            currentByte = (byte) (input[index] & 0x7f);
            mappedValue = DECODE_TABLE[currentByte];

            // Both alphabet characters and '=' are buffered, while SKIP and INVALID fall below
            // PAD_MARK.
            if (mappedValue >= PAD_MARK) {
                buffer[bufferCount++] = currentByte;

                if (bufferCount > 3) {
                    outputCount += decodeQuad(buffer, 0, decodedBytes, outputCount);
                    bufferCount = 0;

                    // Decoding stops at a group whose last character is '=', and anything after it
                    // is not read.
                    if (currentByte == PAD) {
                        break; // Padding char marks the end of data
                    }
                }
            } else if (mappedValue == SKIP) {
                continue;
            } else {
                String msg = MessageFormat.format(StringConfig.getInstance().invalidCharFormat,
                        Integer.valueOf(index),
                        Integer.valueOf(input[index] & 0xff));
                throw new IllegalArgumentException(msg);
            }
        }

        if (decodedBytes.length == outputCount) {
            return decodedBytes;
        } else {
            byte[] result = new byte[outputCount];
            System.arraycopy(decodedBytes, 0, result, 0, outputCount);
            return result;
        }
    }

    private static void encodeBlock(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) {
        int block = 0;

        switch (length) {
            case 3:
                // Shifting left by 24 and then unsigned right drops the sign extension of a Java
                // byte, so -1 contributes 0xFF rather than all ones. The three bytes land in bits
                // 16..23, 8..15 and 0..7.
                block |= (input[inputOffset + 2] << 24) >>> 24;
                block |= (input[inputOffset + 1] << 24) >>> 16;
                block |= (input[inputOffset] << 24) >>> 8;
                break;

            case 2:
                block |= (input[inputOffset + 1] << 24) >>> 16;
                block |= (input[inputOffset] << 24) >>> 8;
                break;

            case 1:
                block |= (input[inputOffset] << 24) >>> 8;
                break;

            default:
                // no action
                break;
        }

        // Each output character takes 6 bits of the 24-bit block. For the single byte 65, block
        // >>> 18 is 16 and (block >>> 12) & 0x3f is 16, giving "QQ==".
        switch (length) {
            case 3:
                output[outputOffset] = ALPHABET[block >>> 18];
                output[outputOffset + 1] = ALPHABET[(block >>> 12) & 0x3f];
                output[outputOffset + 2] = ALPHABET[(block >>> 6) & 0x3f];
                output[outputOffset + 3] = ALPHABET[block & 0x3f];
                break;

            case 2:
                output[outputOffset] = ALPHABET[block >>> 18];
                output[outputOffset + 1] = ALPHABET[(block >>> 12) & 0x3f];
                output[outputOffset + 2] = ALPHABET[(block >>> 6) & 0x3f];
                output[outputOffset + 3] = PAD;
                break;

            case 1:
                output[outputOffset] = ALPHABET[block >>> 18];
                output[outputOffset + 1] = ALPHABET[(block >>> 12) & 0x3f];
                output[outputOffset + 2] = PAD;
                output[outputOffset + 3] = PAD;
                break;

            default:
                // no action
                break;
        }
    }

    public static String encodeToString(final byte[] data) {
        return Base64Codec.encode(data, 0, data.length);
    }
}
