package unnamed;

public interface ValueMatcher<T> extends Describable {

  @Deprecated
  void markDeprecated();

  /**
   * The value is typed Object, so values of any type can be tested.
   */
  boolean matches(Object value);

  void describeMismatch(Object value, Description2 mismatchDescription2);
}
