/*
 * Merges a list of bitmap cursors one batch at a time: each next() ORs every source with a nonzero
 * size into a shared word buffer, copies the used words into a reused bitmap and returns that
 * bitmap's iterator. Sources with size zero are removed, and iteration ends once none remain.
 */
package unnamed;

import com.googlecode.javaewah.CloneableIterator;

import com.googlecode.javaewah32.EWAHCompressedBitmap32;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

        public class WordOrIterator implements CloneableIterator<RunSource> {
            public final com.googlecode.javaewah32.EWAHCompressedBitmap32 resultBitmap = new com.googlecode.javaewah32.EWAHCompressedBitmap32();
            public final int[] wordBuffer;
            public final LinkedList<BitCursor> bitmapSources;

            public WordOrIterator(LinkedList<BitCursor> bitmapSources, int bufferSize) {
                this.bitmapSources = bitmapSources;
                wordBuffer = new int[bufferSize];
            }

            @Override
            public WordOrIteratorCopy clone() throws CloneNotSupportedException {
                // Copies the bitmap, buffer and list so the copy's next() does not clear or
                // overwrite this iterator's state; the cursors themselves stay shared, since
                // LinkedList.clone is shallow.
                WordOrIteratorCopy loc = (WordOrIteratorCopy) super.clone();
                loc.resultBitmap = resultBitmap.clone();
                loc.wordBuffer = wordBuffer.clone();
                loc.bitmapSources = (LinkedList<BitCursor>) bitmapSources.clone();
                return loc;
            }

            @Override
            public boolean hasNext() {
                return !bitmapSources.isEmpty();
            }

            @Override
            public RunSource next() {
                // Tracks the most words any source filled; only that many buffer words go into the
                // result, e.g. sources filling 3 and 5 words give 5.
                int runningLargestSize = 0;
                // The same bitmap is reused, so data behind an iterator returned earlier is reset
                // here.
                resultBitmap.clear();

                // OR every non-empty source into the word buffer, dropping exhausted ones
                Iterator<BitCursor> it = bitmapSources.iterator();
                while (it.hasNext()) {
                    BitCursor serializable = it.next();
                    if (serializable.size() > 0) {
                        int runningSizeView = WordMerger.orWords(wordBuffer, serializable);
                        if (runningSizeView > runningLargestSize) {
                            runningLargestSize = runningSizeView;
                        }
                    } else {
                        it.remove();
                    }
                }
                for (int i = 0; i < runningLargestSize; i++) {
                    resultBitmap.addWord(wordBuffer[i]);
                }
                // Zeroes the buffer so the next batch ORs onto clean words.
                Arrays.fill(wordBuffer, 0);
                return resultBitmap.getEWAHIterator();
            }
        }
