/*
 * Wraps one mutable value; the constructor goes through setValue, so subclass overrides also apply
 * initially.
 */
package unnamed;

public class ValueHolder<T> {
   private T value;

   public ValueHolder(T value) {
      this.setValue(value);
   }

   public T getValue() {
      return this.value;
   }

   public void setValue(T value) {
      this.value = value;
   }
}
