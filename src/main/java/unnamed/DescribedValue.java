package unnamed;

public class DescribedValue<T> implements Describable {

  private T value;

  public DescribedValue(T value) {
    this.value = value;
  }

  @Override public void describeTo(Description2 description2) {
    // The wrapped value is appended as-is, without converting it first.
    description2.appendValue(value);
  }
}
