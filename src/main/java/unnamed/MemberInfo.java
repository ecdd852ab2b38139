/*
 * Plain mutable holder for a member's name, owner type, descriptor, modifiers and return type.
 */
package unnamed;

public class MemberInfo {
    public String methodName;
    public Class<?> ownerType;
    public String descriptor;
    public int modifiers;
    public Class<?> returnType;

}
