/*
 * XORs each byte with a repeating key, starting at a chosen key position. Because XOR undoes
 * itself, decrypt gives the same result as encrypt at round 1.
 */
package unnamed;

/** The byte cipher of CryptoUtil: each byte XOR the (hidden) key's bytes in turn; decrypting undoes encrypting. */
public final class ByteCipher {

    private static final byte[] KEY = StringCrypto.encrypt("").getBytes();

    private ByteCipher() {
    }

    /** Encrypts with the key's bytes starting at the given round (1: the first). */
    public static byte[] encrypt(byte[] input, int round) {
        // The round must be at least 1, because round 0 makes the first index -1. For example,
        // round 2 with a 3-byte key uses key bytes 1, 2, 0, 1 and so on.
        return apply(input, round - 1);
    }

    public static byte[] decrypt(byte[] input) {
        return apply(input, 0);
    }

    private static byte[] apply(byte[] input, int start) {
        // Works on a copy, so the input array is never changed, and a key with no bytes returns
        // the copy as it is.
        byte[] out = input.clone();
        if (KEY.length == 0) {
            return out;
        }
        for (int i = 0; i < out.length; i++) {
            out[i] ^= KEY[(start + i) % KEY.length];
        }
        return out;
    }
}
