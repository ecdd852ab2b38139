/*
 * Defines an ordering of the integers 0 to length-1 that can be walked forward and backward, with
 * -1 marking the end in either direction and the ends of an empty sequence. Edits return new
 * objects and leave the receiver unchanged. SequentialIndices keeps only a length and yields the
 * natural order. ShuffledIndices keeps a random permutation plus its inverse, positions, so a
 * value's neighbours are found by direct lookup. Its edits keep the relative order of existing
 * values and seed the new object's Random from the old one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public interface IndexSequence {
    int getPrevious(int index);
    IndexSequence removeRange(int indexFrom, int indexTo);
    int getLength();
    int getLast();
    IndexSequence insert(int index, int length);
    int getNext(int index);
    IndexSequence empty();
    int getFirst();
    final class SequentialIndices implements IndexSequence {
        private final int length;
        public SequentialIndices(int length) {
            this.length = length;
        }
        @Override
        public IndexSequence removeRange(int indexFrom, int indexToExclusive) {
            // Only the width of the range matters here: removing [2, 5) from length 10 gives 10 -
            // 5 + 2 = 7.
            return new SequentialIndices(length - indexToExclusive + indexFrom);
        }
        @Override
        public int getLength() {
            return length;
        }
        @Override
        public int getLast() {
            // An empty sequence reports -1; length 5 gives 4.
            int last = length;
            if (last > 0) {
                last--;
            } else {
                last = -1;
            }
            return last;
        }
        @Override
        public IndexSequence insert(int index, int length) {
            // Only the count grows; the insertion index has no effect on a natural-order sequence.
            return new SequentialIndices(this.length + length);
        }
        @Override
        public int getNext(int index) {
            int nextIndex = index + 1;
            // Past the end gives -1: with length 3, getNext(2) returns -1.
            return nextIndex >= length ? -1 : nextIndex;
        }
        @Override
        public IndexSequence empty() {
            return new SequentialIndices(0);
        }
        @Override
        public int getFirst() {
            return length > 0 ? 0 : -1;
        }
        @Override
        public int getPrevious(int index) {
            int previousIndex = index - 1;
            return previousIndex >= 0 ? previousIndex : -1;
        }
    }
    class ShuffledIndices implements IndexSequence {
        private final int[] shuffled;
        private final Random random;
        // position of each index within shuffled
        private final int[] positions;
        public ShuffledIndices(int length) {
            this(length, new Random());
        }
        // inside-out Fisher-Yates shuffle of 0..length-1
        private static int[] shuffle(int length, Random random) {
            int[] indices = new int[length];
            for (int i = 0; i < length; i++) {
                // When chosenIndex equals i, the first assignment copies the still-unset slot onto
                // itself and the second writes i there.
                int chosenIndex = random.nextInt(i + 1);
                indices[i] = indices[chosenIndex];
                indices[chosenIndex] = i;
            }
            return indices;
        }
        @Override
        public int getPrevious(int index) {
            // positions gives the value's slot in constant time; index must be a value in the
            // sequence, or the array lookup throws.
            int previousIndex = positions[index] - 1;
            return previousIndex >= 0 ? shuffled[previousIndex] : -1;
        }
        @Override
        public IndexSequence removeRange(int indexFrom, int indexTo) {
            int length = indexTo - indexFrom;
            var indices = new int[shuffled.length - length];
            int skipped = 0;
            for (int index = 0; index < shuffled.length; index++) {
                // Values in [indexFrom, indexTo) are dropped and higher ones shift down by the
                // range width. Shuffled [3,0,4,1,2] with range [1,3) gives [1,0,2].
                if (shuffled[index] >= indexFrom && shuffled[index] < indexTo) {
                    skipped++;
                } else {
                    indices[index - skipped] = shuffled[index] >= indexFrom ? shuffled[index] - length : shuffled[index];
                }
            }
            // Seeding from this Random keeps a sequence built from a fixed seed reproducible
            // across edits.
            return new ShuffledIndices(indices, new Random(random.nextLong()));
        }
        @Override
        public int getLength() {
            return shuffled.length;
        }
        @Override
        public int getLast() {
            return shuffled.length > 0 ? shuffled[shuffled.length - 1] : -1;
        }
        @Override
        public IndexSequence insert(int index, int length) {
            int[] newIndices = new int[length];
            int[] insertionPoints = new int[length];
            for (int i = 0; i < length; i++) {
                // Each new value gets a random gap among the shuffled.length + 1 gaps, while
                // newIndices becomes an inside-out shuffle of index to index+length-1.
                insertionPoints[i] = random.nextInt(shuffled.length + 1);
                var chosenIndex = random.nextInt(i + 1);
                newIndices[i] = newIndices[chosenIndex];
                newIndices[chosenIndex] = i + index;
            }
            // Sorted points let a single merge pass place them; equal points put several new
            // values into one gap.
            Arrays.sort(insertionPoints);
            int[] indices = new int[shuffled.length + length];
            int srcIndex = 0;
            int oldIndex = 0;
            int dstIndex = 0;
            while (dstIndex < shuffled.length + length) {
                // srcIndex advances without oldIndex, so every new value sharing a gap goes in
                // before the old value at that slot.
                if (srcIndex < length && oldIndex == insertionPoints[srcIndex]) {
                    indices[dstIndex] = newIndices[srcIndex];
                    srcIndex++;
                } else {
                    indices[dstIndex] = shuffled[oldIndex];
                    // Old values at or above index move up by length to make room. Shuffled [1,0]
                    // with insert(1,1) and gap 1 gives [2,1,0].
                    if (indices[dstIndex] >= index) {
                        indices[dstIndex] += length;
                    }
                    oldIndex++;
                }
                dstIndex++;
            }
            return new ShuffledIndices(indices, new Random(random.nextLong()));
        }
        @Override
        public int getNext(int index) {
            var next = positions[index] + 1;
            return next < shuffled.length ? shuffled[next] : -1;
        }
        @Override
        public IndexSequence empty() {
            return new ShuffledIndices(0, new Random(random.nextLong()));
        }
        @Override
        public int getFirst() {
            return shuffled.length > 0 ? shuffled[0] : -1;
        }
        public ShuffledIndices(int length, long seed) {
            this(length, new Random(seed));
        }
        public ShuffledIndices(int[] shuffled, long seed) {
            // The array is copied, so later changes by the caller do not reach this sequence; it
            // must be a permutation of 0 to n-1.
            this(Arrays.copyOf(shuffled, shuffled.length), new Random(seed));
        }
        private ShuffledIndices(int length, Random random) {
            this(shuffle(length, random), random);
        }
        private ShuffledIndices(int[] shuffled, Random random) {
            this.shuffled = shuffled;
            this.random = random;
            this.positions = new int[shuffled.length];
            // Builds the inverse permutation: shuffled[i] = v means positions[v] = i. A value
            // outside 0 to n-1 throws ArrayIndexOutOfBoundsException.
            for (var i = 0; i < shuffled.length; i++) {
                positions[shuffled[i]] = i;
            }
        }
    }
}
