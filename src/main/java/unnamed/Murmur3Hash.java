/*
 * Computes the 32-bit MurmurHash3 of length bytes from offset under a seed. It mixes four-byte
 * little-endian blocks, then the 1 to 3 leftover bytes, then finalizes with the length.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Murmur3 hash function.
 */
@KeepForSdk
public class Murmur3Hash {

    private Murmur3Hash() {
    }

    @KeepForSdk
    public static int hash(@RecentlyNonNull byte[] bytes, int offset, int length, int seed) {
        int h1 = seed;

        // Rounds length down to whole blocks; length 7 gives limit = offset + 4, which leaves one
        // block and a three-byte tail.
        final int limit = offset + (length & ~3);
        for (int i = offset; i < limit; i = i + 4) {
            // The top byte needs no mask, because shifting it by 24 discards its sign-extended
            // bits.
            int k1 = (bytes[i] & 0xff) | ((bytes[i + 1] & 0xff) << 8) | ((bytes[i + 2] & 0xff) << 16) |
                    (bytes[i + 3] << 24);
            k1 *= 0xcc9e2d51;
            k1 = (k1 << 15) | (k1 >>> 17);
            k1 *= 0x1b873593;

            h1 ^= k1;
            h1 = (h1 << 13) | (h1 >>> 19);
            h1 = h1 * 5 + 0xe6546b64;
        }

        int k1 = 0;

        // The cases fall through on purpose, so a three-byte tail gathers all three bytes before
        // the single mix.
        switch (length & 0x03) {
            case 3:
                k1 = (bytes[limit + 2] & 0xff) << 16;
            case 2:
                k1 |= (bytes[limit + 1] & 0xff) << 8;
            case 1:
                k1 |= bytes[limit] & 0xff;
                k1 *= 0xcc9e2d51;
                k1 = (k1 << 15) | (k1 >>> 17);
                k1 *= 0x1b873593;
                h1 ^= k1;
        }

        h1 ^= length;
        h1 ^= h1 >>> 16;
        h1 *= 0x85ebca6b;
        h1 ^= h1 >>> 13;
        h1 *= 0xc2b2ae35;
        h1 ^= h1 >>> 16;

        return h1;
    }
}
