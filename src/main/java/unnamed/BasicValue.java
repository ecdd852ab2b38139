/*
 * Describes an ASM analysis value by its Type. Shared constants cover the uninitialized slot, the
 * primitive kinds, any reference and a return address. Equality and hash code depend only on the
 * type, which may be null, while toString first checks identity against the constants.
 */
package unnamed;

import org.objectweb.asm.Type;

public class BasicValue implements SizeProvider {

  public static final BasicValue UNINITIALIZED_VALUE = new BasicValue(null);
  public static final BasicValue INT_VALUE = new BasicValue(Type.INT_TYPE);
  public static final BasicValue FLOAT_VALUE = new BasicValue(Type.FLOAT_TYPE);
  public static final BasicValue LONG_VALUE = new BasicValue(Type.LONG_TYPE);
  public static final BasicValue DOUBLE_VALUE = new BasicValue(Type.DOUBLE_TYPE);
  public static final BasicValue REFERENCE_VALUE = new BasicValue(Type.getObjectType("java/lang/Object"));
  public static final BasicValue RETURNADDRESS_VALUE = new BasicValue(Type.VOID_TYPE);
  private final Type type;

  public BasicValue(final Type type) {
    this.type = type;
  }

  public Type getType() {
    return this.type;
  }

  @Override
  public int getSize() {
    // Long and double take two local or stack slots. Every other type, including a null type,
    // counts as one.
    return this.type != Type.LONG_TYPE && this.type != Type.DOUBLE_TYPE ? 1 : 2;
  }

  public boolean isReference() {
    // In ASM's Type, sort 9 is ARRAY and sort 10 is OBJECT, so arrays and object types count as
    // references; a null type does not.
    return this.type != null && (this.type.getSort() == 10 || this.type.getSort() == 9);
  }

  @Override
  public int hashCode() {
    return this.type == null ? 0 : this.type.hashCode();
  }

  @Override
  public boolean equals(final Object other) {
    if (other == this) {
      return true;
    } else if (other instanceof BasicValue) {
      if (this.type == null) {
        return ((BasicValue) other).type == null;
      } else {
        return this.type.equals(((BasicValue) other).type);
      }
    } else {
      return false;
    }
  }

  @Override
  public String toString() {
    // These checks are by identity. A separate BasicValue holding the Object type therefore prints
    // its descriptor rather than R, even though it equals REFERENCE_VALUE.
    if (this == UNINITIALIZED_VALUE) {
      return ".";
    } else if (this == RETURNADDRESS_VALUE) {
      return "A";
    } else {
      return this == REFERENCE_VALUE ? "R" : this.type.getDescriptor();
    }
  }
}
