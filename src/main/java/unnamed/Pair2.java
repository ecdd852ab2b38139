/*
 * An immutable pair of two values, created through the static factory because the constructor is
 * private. Equality and hash code both use both components and allow null in either slot.
 */
package unnamed;

public final class Pair2<A, B>
{
  private final A first;
  private final B second;
  
  private Pair2(A first, B second)
  {
    this.first = first;
    this.second = second;
  }
  
  public static <A, B> Pair2<A, B> of(A first, B second)
  {
    return new Pair2<>(first, second);
  }
  
  public A getFirst()
  {
    return this.first;
  }
  
  /**
   * Two pairs are equal only when the other object is exactly Pair2 (not a subclass) and both
   * components match, with two nulls counting as a match.
   */
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (Pair2.class != obj.getClass()) {
      return false;
    }
    Pair2<?, ?> other = (Pair2<?, ?>)obj;
    if (this.first == null)
    {
      if (other.first != null) {
        return false;
      }
    }
    else if (!this.first.equals(other.first)) {
      return false;
    }
    if (this.second == null)
    {
      if (other.second != null) {
        return false;
      }
    }
    else if (!this.second.equals(other.second)) {
      return false;
    }
    return true;
  }
  
  /**
   * Null components hash as 0, so a pair of two nulls gives (0 + 31) * 31 + 0 = 961.
   */
  @Override
  public int hashCode()
  {
    int i = ((this.first == null ? 0 : this.first.hashCode()) + 31) * 31;
    return i + (this.second != null ? this.second.hashCode() : 0);
  }
  
  public B getSecond()
  {
    return this.second;
  }
}
