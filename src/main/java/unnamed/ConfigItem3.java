/*
 * Key/value pair whose equality and hash depend on the key alone. Two items with the same key but
 * different values compare equal and collapse into one entry in hash-based collections.
 */
package unnamed;

public final class ConfigItem3 {

  private String key;
  private String value;

  public ConfigItem3(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public final String getKey() {
    return key;
  }

  
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    // Exact class comparison instead of instanceof; because the class is final, both tests give
    // the same answer.
    if (ConfigItem3.class != object.getClass()) {
      return false;
    }
    ConfigItem3 that = (ConfigItem3) object;
    if (this.key == null) {
      if (that.key != null) {
        return false;
      }
    } else if (!this.key.equals(that.key)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null key contributes 0, giving a hash of 31, which agrees with equals treating two null
    // keys as equal.
    result = prime * result + ((this.key == null) ? 0 : this.key.hashCode());
    return result;
  }

  @Override
  public final String toString() {
    return "ConfigItem{" + "mKey='" + key + '\'' + ", mValue='" + value + '\'' + '}';
  }

  public final String getValue() {
    return value;
  }


}
