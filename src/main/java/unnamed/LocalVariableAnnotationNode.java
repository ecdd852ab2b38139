/*
 * Holds one local-variable type annotation as parallel lists of start labels, end labels and
 * variable indexes, and replays it into an AnnotationVisitor. Both constructors convert the given
 * arrays to lists, and the shorter one supplies a fixed api value.
 */
package unnamed;

import java.util.List;

public class LocalVariableAnnotationNode extends TaggedError {
    public List<LabelInsnNode> start;
    public List<LabelInsnNode> end;
    public List<Integer> index;

    public LocalVariableAnnotationNode(int typeRef, CompactPath typePath, LabelInsnNode[] start, LabelInsnNode[] end, int[] index, String desc) {
        this(458752, typeRef, typePath, start, end, index, desc);
    }

    public void accept(AnnotationVisitor v, boolean visible) {
        int startSize = start.size();
        Label[] startLabels = new Label[startSize];
        Label[] endLabels = new Label[end.size()];
        int[] indexes = new int[index.size()];

        // Entry i of each list describes one range, so end and index must hold at least as many
        // entries as start; the visitor returned for the annotation is then passed to the
        // inherited accept.
        for (int i = 0; i < startSize; i++) {
            startLabels[i] = start.get(i).getLabel();
            endLabels[i] = end.get(i).getLabel();
            indexes[i] = index.get(i);
        }

        accept(v.visitLocalVariableAnnotation(flags, parent, startLabels, endLabels, indexes, desc, visible));
    }

    public LocalVariableAnnotationNode(int api, int typeRef, CompactPath typePath, LabelInsnNode[] start, LabelInsnNode[] end, int[] index, String desc) {
        super(api, typeRef, typePath, desc);

        this.start = ListConverter.toList(start);
        this.end = ListConverter.toList(end);
        this.index = ListConverter.toIntegerList(index);
    }
}
