/*
 * One method, so a lambda can serve as a Finder.
 */
package unnamed;

/**
 * Finds, inside an object graph, what a visitor accepts.
 */
public interface Finder<T> {
    T find(Object object, ObjectVisitor<T> visitor);
}
