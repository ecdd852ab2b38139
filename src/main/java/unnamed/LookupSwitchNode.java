/*
 * Tree node for a lookup-switch instruction, holding a default label and two parallel lists: int
 * keys and their target labels, matched by index. accept converts the lists back into arrays,
 * emits the instruction to a MethodVisitor and then its annotations. copy rebuilds the node with
 * every label swapped for its entry in a clone map.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class LookupSwitchNode extends AbstractInsnNode
{

    public LabelNode defaultLabel;
    public List<Integer> keys;
    public List<LabelNode> labels;

    public LookupSwitchNode(final LabelNode defaultLabel, final int[] keys, final LabelNode[] labels)
    {
        super(171);
        this.defaultLabel = defaultLabel;
        this.keys = ListConverter.asIntList(keys);
        this.labels = ListConverter.asList(labels);
    }

    @Override
    public void accept(final MethodVisitor mv)
    {
        // Keys are unboxed into an array because the visitor takes arrays, not lists.
        int[] keys = new int[this.keys.size()];
        for (int i = 0; i < keys.length; ++i)
        {
            keys[i] = this.keys.get(i);
        }
        Label[] labels = new Label[this.labels.size()];
        for (int i = 0; i < labels.length; ++i)
        {
            labels[i] = this.labels.get(i).getLabel();
        }
        mv.visitLookupSwitchInsn(defaultLabel.getLabel(), keys, labels);
        acceptAnnotations(mv);
    }

    @Override
    public AbstractInsnNode copy(final Map<LabelNode, LabelNode> clonedLabels)
    {
        // The clone is built with its labels remapped, and its keys are then added from this
        // node's list.
        LookupSwitchNode clone = new LookupSwitchNode(cloneLabel(defaultLabel, clonedLabels), null, cloneLabels(labels, clonedLabels));
        clone.keys.addAll(keys);
        return clone.cloneAnnotations(this);
    }

    @Override
    public int getOpcode()
    {
        return 12;
    }

}
