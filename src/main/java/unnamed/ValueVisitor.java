/*
 * Supplies a visitor base whose methods do nothing, with the visitor-returning ones returning the
 * same visitor so nested values are visited by it too; subclasses override only the callbacks they
 * need.
 */
package unnamed;

/**
 * Base visitor whose methods do nothing; the methods returning a visitor return this one.
 */
public abstract class ValueVisitor {
    public static final char EQUAL = '=';
    public static final char REMOVE = '-';
    public static final char ADD = '+';

    public final int api;

    /**
     * Accepts exactly four api values; any other throws IllegalArgumentException, so the stored
     * api is always one of them.
     */
    public ValueVisitor(final int api) {
        if (api != 458752
                && api != 393216
                && api != 327680
                && api != 262144) {
            throw new IllegalArgumentException("Unsupported api " + api);
        }
        this.api = api;
    }

    /**
     * Returning this lets calls for nested structures keep using the receiving visitor unless a
     * subclass overrides it.
     */
    public ValueVisitor visitStruct() {
        return this;
    }

    public void visitString(String value) {
    }

    public void visitCharValue(char value) {
    }

    public ValueVisitor visitNull() {
        return this;
    }

    public ValueVisitor visitTrue() {
        return this;
    }

    public void visitType(String value) {
    }

    public ValueVisitor visitArray() {
        return this;
    }

    public void visitKey(String value) {
    }

    public void visitClose() {
    }

    public ValueVisitor visitValue() {
        return this;
    }

    public ValueVisitor visitChar(char key) {
        return this;
    }

    public ValueVisitor visitMap() {
        return this;
    }

    public void visitName(String value) {
    }

    public void visitEndArray() {
    }

    public ValueVisitor visitList() {
        return this;
    }

    public ValueVisitor visitObject() {
        return this;
    }
}
