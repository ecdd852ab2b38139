/*
 * Immutable record of one step in an object-graph path; toString prints type, class name and field
 * name separated by spaces.
 */
package unnamed;

/**
 * One step of a path through an object graph: the object itself, its superclass, or one of its fields.
 */
public class PathStep {
    public final String className;
    public final String fieldName;
    public final int type;

    public PathStep(String className, String fieldName, int type) {
        this.className = className;
        this.fieldName = fieldName;
        this.type = type;
    }

    @Override
    public String toString() {
        // For example, type 2, class "Foo" and field "bar" print as "2 Foo bar"; a null name
        // prints as "null".
        return type + " " + className + " " + fieldName;
    }
}
