/*
 * Subclasses name the visitor class they take and receive visitors through accept.
 */
package unnamed;

/**
 * Something a visitor of type {@code T} can visit: it names the visitor's class and hands itself to the visitor.
 */
public abstract class Visitable<T> {
    public abstract Class<T> getTargetClass();

    public abstract void accept(T visitor);
}
