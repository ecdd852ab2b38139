/*
 * Unions several compressed bitmaps by a k-way merge: one iterator per non-empty bitmap sits in a
 * binary heap ordered by Item.compareTo, and each step takes the smallest position. Before it
 * advances the iterators at that position, it calls buff.fill on dat for the range from the
 * previous position up to it.
 */
package unnamed;

import com.googlecode.javaewah32.EWAHCompressedBitmap32;

import java.util.Comparator;

public class BitmapOrMerger implements BitmapOrStrategy {

    @Override
    public void union(IndexedItemSet buff, DataSource3 dat, EWAHCompressedBitmap32... bitmaps) {
        int from = 0;
        dat.clear();

      Comparator<Item> comparator = new Comparator<Item>() {
         @Override
         public int compare(Item o1, Item o2) {
            return o1.compareTo(o2);
         }
      };
      BinaryHeap<Item> items = new BinaryHeap<Item>(
              bitmaps.length, comparator);

        // buff.items is indexed by bitmap number k, so buff is resized before any item is stored.
        buff.resize(bitmaps.length);
        for (int k = 0; k < bitmaps.length; ++k) {
            Item item = new Item(0, new BitmapIterator(bitmaps[k]), k);
            if (!item.isExhausted()) {
                buff.items[k] = item;
                item.updateLookup(buff);
                items.add(item);
            }
        }

        // Build the heap from all non-empty iterators
        items.heapify();
        // With no bitmaps, or only empty ones, dat stays cleared and fill is never called.
        if (items.isEmpty()) return;

        while (true) {
           final int newFrom = items.peek().position();

           buff.fill(dat, from, newFrom);
           from = newFrom;

           // Move all iterators at the top of the heap forward
           while (items.peek().position() == from) {
              Item item = items.peek();

              item.advance();
              item.updateLookup(buff);

              if (item.isExhausted()) {
                 // Drop the exhausted iterator; stop once none remain
                 items.poll();
                 if (items.isEmpty())
                    return;
              } else {
                 // The root now sits at a later position, so sifting it down restores heap order
                 // before the next peek.
                 items.siftDownRoot();
              }
           }
        }

    }
}
