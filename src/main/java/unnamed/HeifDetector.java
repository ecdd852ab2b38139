/*
 * Inspects the leading size-prefixed atoms of an ExtractorInput using only peek operations,
 * looking for a brand-list atom that contains an accepted brand. sniffInternal walks the atoms
 * within a byte budget of at most 4096 bytes, or the input length if that is shorter. It descends
 * into one container type by growing the budget, stops at two types that mark the input as
 * fragmented, and checks brands through isCompatibleBrand. The three public entry points differ
 * only in whether they require fragmentation and whether the extra brand is accepted. The peek
 * position is advanced but never reset here, so callers decide when to reset it.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class HeifDetector {
    /**
     * Brands accepted unconditionally; isCompatibleBrand matches them by a linear scan.
     */
    private static final int[] SUPPORTED_BRANDS = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};
    public static final int BRAND_ALPHA = 1903435808;
    /**
     * Equals the brand that isCompatibleBrand accepts only when acceptHeic is true.
     */
    public static final int BRAND_BETA = 1751476579;
    /**
     * Matches the 4096-byte default budget that sniffInternal applies.
     */
    private static final int MAX_PROBE_BYTES = 4096;

    private HeifDetector() {
    }

    /**
     * Returns true in three cases, checked in order: a match on the upper 24 bits, the conditional
     * extra brand, or membership in SUPPORTED_BRANDS. Anything else, including 0, is rejected.
     */
    private static boolean isCompatibleBrand(int brand, boolean acceptHeic) {
        // Any brand whose upper three bytes are "3gp".
        if (brand >>> 8 == 3368816) {
            return true;
        }
        if (brand == 1751476579 && acceptHeic) {
            return true;
        }
        for (int supportedBrand : SUPPORTED_BRANDS) {
            if (supportedBrand == brand) {
                return true;
            }
        }
        return false;
    }

    private static boolean sniffInternal(ExtractorInput extractorInput, boolean fragmented, boolean acceptHeic) throws IOException {
        long length = extractorInput.getLength();
        // An unknown length (-1) or any length over 4096 caps the budget at 4096; for example, a
        // 1000-byte input gets a budget of 1000.
        int searchLength = (int) ((length == -1 || length > 4096) ? 4096L : length);
        ParsableByteArray parsableByteArray = new ParsableByteArray(64);
        int bytesSearched = 0;
        boolean isFragmented = false;
        boolean foundGoodFileType = false;
        while (true) {
            if (bytesSearched < searchLength) {
                parsableByteArray.reset(8);
                // Passing true for allowEndOfInput makes a clean end of input return false instead
                // of throwing, which ends the walk.
                if (!extractorInput.peekFully(parsableByteArray.getData(), 0, 8, true)) {
                    break;
                }
                long atomSize = parsableByteArray.readUnsignedInt();
                int atomType = parsableByteArray.readInt();
                // Stays 16 only for the 64-bit size form; every other atom uses an 8-byte header.
                int headerSize = 16;
                // A size of 1 means a 64-bit size follows the type field.
                if (atomSize == 1) {
                    extractorInput.peekFully(parsableByteArray.getData(), 8, 8);
                    // Needed because reset(8) left the limit at 8, and the reader now consumes
                    // bytes 8 to 15.
                    parsableByteArray.setLimit(16);
                    atomSize = parsableByteArray.readUnsignedLongToLong();
                } else {
                    // A size of 0 means the atom extends to the end of the input.
                    if (atomSize == 0) {
                        long length2 = extractorInput.getLength();
                        if (length2 != -1) {
                            // The +8 counts the header already peeked. If the length is unknown,
                            // the size stays 0 and the next check rejects the input.
                            atomSize = (length2 - extractorInput.getPeekPosition()) + 8;
                        }
                    }
                    headerSize = 8;
                }
                long headerSizeLong = headerSize;
                // A size smaller than the atom's own header cannot be valid, so the whole input is
                // rejected.
                if (atomSize < headerSizeLong) {
                    return false;
                }
                bytesSearched += headerSize;
                if (atomType == 1836019574) {
                    // Descend into the container: extend the search by its size.
                    searchLength += (int) atomSize;
                    // Clamps the extended budget to a known length. Example: length 5000, a budget
                    // of 4096 and a 2000-byte container give 6096, which is cut to 5000.
                    if (length != -1 && searchLength > length) {
                        searchLength = (int) length;
                    }
                } else if (atomType == 1836019558 || atomType == 1836475768) {
                    isFragmented = true;
                    break;
                } else {
                    // Stops before reading an atom whose body reaches or passes the budget; the
                    // result then depends only on brands already found.
                    if ((bytesSearched + atomSize) - headerSizeLong >= searchLength) {
                        break;
                    }
                    int atomDataSize = (int) (atomSize - headerSizeLong);
                    bytesSearched += atomDataSize;
                    if (atomType == 1718909296) {
                        // A brand-list body under 8 bytes cannot hold both the first brand and the
                        // minor version word, so the input is rejected.
                        if (atomDataSize < 8) {
                            return false;
                        }
                        parsableByteArray.reset(atomDataSize);
                        extractorInput.peekFully(parsableByteArray.getData(), 0, atomDataSize);
                        // Trailing bytes beyond a multiple of four are ignored. For example, a
                        // 14-byte body yields 3 words: a brand, the skipped minor version, then
                        // one more brand.
                        int brandCount = atomDataSize / 4;
                        for (int brandIndex = 0; brandIndex < brandCount; brandIndex++) {
                            if (brandIndex == 1) {
                                // The second word is the minor version, not a brand.
                                parsableByteArray.skipBytes(4);
                            } else if (isCompatibleBrand(parsableByteArray.readInt(), acceptHeic)) {
                                foundGoodFileType = true;
                                break;
                            }
                        }
                        // The first brand-list atom met decides the result: if none of its brands
                        // is accepted, the input is rejected at once.
                        if (!foundGoodFileType) {
                            return false;
                        }
                    } else if (atomDataSize != 0) {
                        // Skips the body of any other atom so the next iteration peeks at the
                        // following header.
                        extractorInput.advancePeekPosition(atomDataSize);
                    }
                }
            } else {
                break;
            }
        }
        // Success needs an accepted brand and a fragmentation state equal to the one requested; a
        // request for non-fragmented input fails if a fragmenting type was met, and the reverse
        // also holds.
        if (foundGoodFileType && fragmented == isFragmented) {
            return true;
        }
        return false;
    }

    /**
     * Requires a fragmenting atom and accepts only brands that need no flag.
     */
    public static boolean isFragmentedHeif(ExtractorInput extractorInput) throws IOException {
        return sniffInternal(extractorInput, true, false);
    }

    public static boolean isHeif(ExtractorInput extractorInput) throws IOException {
        return sniffInternal(extractorInput, false, false);
    }

    /**
     * Non-fragmented check in which the caller decides whether the extra brand counts.
     */
    public static boolean isHeifOrHeic(ExtractorInput extractorInput, boolean acceptHeic) throws IOException {
        return sniffInternal(extractorInput, false, acceptHeic);
    }
}
