/*
 * Each call to next builds one compressed bitmap by OR-ing the first two run sequences and then
 * intersecting the result with each remaining sequence. Once any sequence reports size zero, the
 * list is emptied and hasNext turns false. The bitmap field is reused, so consume each returned
 * iterator before calling next again.
 */
package unnamed;

import com.googlecode.javaewah.CloneableIterator;

import com.googlecode.javaewah.EWAHCompressedBitmap;

import java.util.Iterator;
import java.util.LinkedList;

public class BitmapRunIterator implements CloneableIterator<RunCursor> {
    public EWAHCompressedBitmap bitmap;
    public LinkedList<RunSequence> bitmaps;
    public final int stride;
    public BitmapRunIterator(LinkedList<RunSequence> bitmaps, int stride) {
        this.bitmaps = bitmaps;
        this.stride = stride;
        this.bitmap = new EWAHCompressedBitmap();
    }

    @Override
    public BitmapRunIterator clone() throws CloneNotSupportedException {
        // The clone gets its own bitmap and list, but both lists hold the same RunSequence
        // objects.
        BitmapRunIterator clone = (BitmapRunIterator) super.clone();
        clone.bitmap = bitmap.clone();
        clone.bitmaps = (LinkedList<RunSequence>) bitmaps.clone();
        return clone;
    }

    @Override
    public boolean hasNext() {
        return !bitmaps.isEmpty();
    }

    @Override
    public RunCursor next() {
        bitmap.clear();
        // get(1) needs at least two sequences in the list.
        BitmapOps.orSequences(bitmap, stride * bitmaps.size(), bitmaps.get(0), bitmaps.get(1));
        if (bitmaps.size() > 2) {
            Iterator<RunSequence> iter = bitmaps.iterator();
            iter.next();
            iter.next();
            EWAHCompressedBitmap tmp = new EWAHCompressedBitmap();
            // Intersecting stops early once the result is empty, since further ANDs cannot add
            // bits.
            while (iter.hasNext() && bitmap.sizeInBytes() > 0) {
                BitmapOps.intersectSequence(tmp, bitmap.getIteratingRLW(), iter.next());
                bitmap.swap(tmp);
                tmp.clear();
            }
        }
        for (RunSequence b : bitmaps) {
            if (b.size() == 0) {
                bitmaps.clear();
                break;
            }
        }
        return bitmap.getEWAHIterator();
    }
}
