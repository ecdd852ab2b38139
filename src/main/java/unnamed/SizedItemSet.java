/*
 * Pairs a set of instruction nodes with an integer size exposed through SizeProvider, and two
 * instances are equal only when both the size and the sets match. The set passed to the
 * two-argument constructor is stored as given, so later changes to it show here.
 */
package unnamed;

import org.objectweb.asm.tree.AbstractInsnNode;

import java.util.Set;

public class SizedItemSet implements SizeProvider {
    public final int size;
    public final Set<AbstractInsnNode> items;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SizedItemSet)) {
            return false;
        }
        SizedItemSet target = (SizedItemSet) obj;
        return this.size == target.size && this.items.equals(target.items);
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public int hashCode() {
        // Hashes only the items; equal objects always have equal sets, so this stays consistent
        // with equals.
        return items.hashCode();
    }

    public SizedItemSet(int size, AbstractInsnNode item) {
        this.size = size;
        this.items = new ItemHashSet<>(item);
    }

    public SizedItemSet(int size, Set<AbstractInsnNode> items) {
        this.size = size;
        this.items = items;
    }

    public SizedItemSet(int size) {
        this(size, new ItemHashSet());
    }
}
