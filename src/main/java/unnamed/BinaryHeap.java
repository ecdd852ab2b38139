/*
 * Keeps elements in a 1-based array min-heap ordered by the comparator, with the children of slot
 * k at 2k and 2k+1. Because add only appends, heapify must run after a batch of adds and before
 * peek or poll. Poll moves the last element to the root and sifts it down.
 */
package unnamed;

import java.util.Comparator;

public final class BinaryHeap<T> {
  public final T[] heap;
  public final Comparator<T> comparator;
  public int count;

  @SuppressWarnings("unchecked")
  public BinaryHeap(int capacity, Comparator<T> comparator) {
    // Slot 0 is never used, so capacity + 1 cells hold capacity elements.
    heap = (T[]) new Object[capacity + 1];
    count = 0;
    this.comparator = comparator;
  }

  // Moves the element at k down until neither child is smaller than it.
  private void siftDown(int k) {
    final T me = heap[k];
    while (true) {
      int child = 2 * k;
      int right = child + 1;
      // With two children, the smaller child moves up only if it is below me.
      if (right <= count) {
        if (compareElements(heap[child], me) < 0) {
          if (compareElements(heap[right], heap[child]) < 0) {
            child = right;
          }
        } else if (compareElements(heap[right], me) >= 0) {
          // Both children are at least me, so setting child to k ends the loop and me is placed at
          // k.
          child = k;
        } else {
          child = right;
        }
      } else if (child > count || compareElements(heap[child], me) >= 0) {
        child = k;
      }

      if (k == child) {
        heap[child] = me;
        return;
      }
      heap[k] = heap[child];
      k = child;
    }
  }

  private int compareElements(T e1, T e2) {
    return comparator.compare(e1, e2);
  }

  public void heapify() {
    // Slots above count/2 are leaves and need no sifting. For example, count 7 sifts slots 3, 2
    // and 1 in that order.
    for (int i = count / 2; i > 0; i--) {
      siftDown(i);
    }
  }

  public boolean isEmpty() {
    return (count == 0);
  }

  public T poll() {
    final T min = heap[1];
    heap[1] = heap[count--];
    siftDown(1);
    return min;
  }

  public T peek() {
    return heap[1];
  }

  /**
   * Restores order when only the root may be out of place, such as after the root element changed.
   */
  public void siftDownRoot() {
    siftDown(1);
  }

  public int size() {
    return count;
  }

  public void add(T element) {
    heap[++count] = element;
  }
}
