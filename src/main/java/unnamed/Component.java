/*
 * Holds one label-owned set of boolean flags plus a list of jump nodes, and folds another
 * Component's flags and, when both have the same owner, its members into this one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Component {
    public final LabelInsnNode owner;
    public final boolean[] delta;
    public final List<JumpNode> members;

    /**
     * Every flag starts false and the member list starts with only core0, so a new Component is
     * never empty.
     */
    public Component(LabelInsnNode owner, int size, JumpNode core0) {
        this.owner = owner;
        this.delta = new boolean[size];
        this.members = new ArrayList<>();
        members.add(core0);
    }

    /**
     * ORs the other's flags into this one and returns true only if at least one flag flipped or
     * one member was added. The other's delta must be at least as long as this one's, or indexing
     * throws.
     */
    public boolean mergeFrom(Component other) {
        boolean changed = false;
        for (int i = 0; i < delta.length; i++) {
            if (other.delta[i] && !delta[i]) {
                delta[i] = true;
                changed = true;
            }
        }
        // Owners are compared by reference, so members from a Component with an equal but distinct
        // label are never copied. Duplicates are skipped through the list's equality check.
        if (other.owner == owner) {
            for (int i = 0; i < other.members.size(); i++) {
                final JumpNode node = other.members.get(i);
                if (!members.contains(node)) {
                    members.add(node);
                    changed = true;
                }
            }
        }
        return changed;
    }

    /**
     * Copies the flags into a fresh array and the members into a new list, so later merges into
     * the copy leave the source's array and list unchanged.
     */
    public Component(Component from) {
        this.owner = from.owner;
        this.delta = new boolean[from.delta.length];
        this.members = new ArrayList<>(from.members);
        System.arraycopy(from.delta, 0, this.delta, 0, from.delta.length);
    }
}
