/*
 * Holds the data of one inner-class entry and hands it unchanged to an ASM ClassVisitor.
 */
package unnamed;

import org.objectweb.asm.ClassVisitor;

// 内部类访问控制信息类
public class InnerClassInfo {
    public String outerName;
    public String innerName;
    public int accessFlags;   // 内部类访问标志
    public String simpleName;

    // 构造函数
    public InnerClassInfo(String outerName, String innerName, String simpleName, int accessFlags) {
        this.outerName = outerName;
        this.innerName = innerName;
        this.accessFlags = accessFlags;
        this.simpleName = simpleName;
    }

    // 将内部类信息交给访问者
    public void accept(ClassVisitor methodVisitor) {
        // The arguments go out in the order the constructor took them, so the visitor receives
        // exactly the stored values.
        methodVisitor.visitInnerClass(outerName, innerName, simpleName, accessFlags);
    }
}
