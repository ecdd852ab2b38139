/*
 * Callback that receives a ListIterator over NamedNode items, through which it can move along and
 * edit the list.
 */
package unnamed;

import java.util.ListIterator;

public interface IteratorVisitor {
    void visit(ListIterator<NamedNode> it);
}
