package unnamed;

import java.util.Comparator;

/** An iterable whose elements come in the order of its comparator. */
public interface u3007O00u3007O8hqhbf<T> extends Iterable<T> {
    Comparator<? super T> comparator();
}
