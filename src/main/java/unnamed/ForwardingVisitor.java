/*
 * Base class for a chain of visitors. Each visit method passes its arguments unchanged to the
 * delegate when one is set, and does nothing when it is not. A subclass can override only the
 * calls it cares about and call super to pass them down the chain. The api value is checked once
 * in the constructor and stays fixed, while the public delegate field can be replaced after
 * construction.
 */
package unnamed;

public abstract class ForwardingVisitor {
    public final int api;
    /**
     * Next visitor in the chain; while this is null, every visit call does nothing.
     */
    public ForwardingVisitor delegate;

    /**
     * 构造一个将调用转发给 delegate 的访问器。
     *
     * @param api API 版本，必须是 458752 或 393216，否则抛出 IllegalArgumentException。
     * @param delegate 调用转发的目标，可为 <tt>null</tt>。
     */
    public ForwardingVisitor(final int api, final ForwardingVisitor delegate) {
            // Any api value other than these two is rejected before either field is assigned.
            if (api != 458752 && api != 393216) {
                throw new IllegalArgumentException("Unsupported api " + api);
            }
            this.api = api;
            this.delegate = delegate;
    }

    /**
     * 构造一个没有转发目标的访问器。
     *
     * @param api API 版本，必须是 458752 或 393216。
     */
    public ForwardingVisitor(int api) {
        this(api, null);
    }

    public void visitType(String type){
        if (delegate!=null){
            delegate.visitType(type);
        }
    }

    public void visitLabel(String s){
        if (delegate!=null){
            delegate.visitLabel(s);
        }
    }

    /**
     * operandCount is forwarded separately from the varargs array and is not checked against the
     * array's length here.
     */
    public void visitOperands(String s, int operandCount, String... operands){
        if (delegate!=null){
            delegate.visitOperands(s,operandCount,operands);
        }
    }

    public void visitArray(String type, int arrayLength, String... arry){
        if (delegate!=null){
            delegate.visitArray(type,arrayLength,arry);
        }
    }

    public void visitVariable(String variableName, int operandCount, String operand){
        if (delegate!=null){
            delegate.visitVariable(variableName,operandCount,operand);
        }
    }

    public void visitSource(String source){
        if (delegate!=null){
            delegate.visitSource(source);
        }
    }

    public void visitDescriptors(String type,String ... descriptors){
        if (delegate!=null){
            delegate.visitDescriptors(type,descriptors);
        }
    }

    public void visitEnd(){
        if (delegate!=null){
            delegate.visitEnd();
        }
    }
}
