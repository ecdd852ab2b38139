package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IteratorArrays {

  /**
   * The private constructor blocks instantiation, so only the static helpers are used.
   */
  private IteratorArrays() {}

  /**
   * Drains {@code iterator} and copies its elements into the array that
   * {@code arrayGenerator} creates for the element count.
   */
  public static <T, R> R[] toArray(
      Iterator<? extends T> iterator, ArrayGenerator<R[]> arrayGenerator) {
    // The iterator is drained fully first, because the element count is unknown until it ends.
    List<T> list = toList(iterator);
    int size = list.size();
    ArrayHelper.checkSize(size);
    // Copying into Object[] first avoids needing the runtime type of R.
    Object[] elements = list.toArray(ArrayHelper.newArray(size, new Object[0]));
    // The generator gets the exact size. A shorter array makes arraycopy throw
    // IndexOutOfBoundsException.
    R[] array = arrayGenerator.apply(size);
    // Throws ArrayStoreException if an element does not fit the component type of the generated
    // array.
    System.arraycopy(elements, 0, array, 0, size);
    return array;
  }

  /** Collects the remaining values of {@code iterator} into an int array. */
  public static int[] toIntArray(PrimitiveIterators.IntIterator2 iterator) {
    PrimitiveBuilders.IntArrayBuilder builder = new PrimitiveBuilders.IntArrayBuilder();
    while (iterator.hasNext()) {
      builder.accept(iterator.nextInt());
    }
    return builder.buildIntArray();
  }

  /** Collects the remaining values of {@code iterator} into a double array. */
  public static double[] toDoubleArray(PrimitiveIterators.DoubleIterator iterator) {
    PrimitiveBuilders.DoubleArrayBuilder builder = new PrimitiveBuilders.DoubleArrayBuilder();
    while (iterator.hasNext()) {
      builder.accept(iterator.nextDouble());
    }
    return builder.buildDoubleArray();
  }

  /** Collects the remaining elements of {@code iterator} into a new list. */
  public static <T> List<T> toList(Iterator<? extends T> iterator) {
    List<T> list = new ArrayList<>();
    while (iterator.hasNext()) {
      list.add(iterator.next());
    }
    return list;
  }

  /** Collects the remaining values of {@code iterator} into a long array. */
  public static long[] toLongArray(PrimitiveIterators.LongIterator iterator) {
    PrimitiveBuilders.LongArrayBuilder builder = new PrimitiveBuilders.LongArrayBuilder();
    while (iterator.hasNext()) {
      builder.accept(iterator.nextLong());
    }
    return builder.buildLongArray();
  }

}
