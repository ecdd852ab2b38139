/*
 * Settings2 holds no state, and its Builder only creates empty instances through builder().
 */
package unnamed;

public final class Settings2 {

  private Settings2() {}

  public static Settings2.Builder builder() {
    return new Builder();
  }

  public static final class Builder {

    private Builder() {}

    public Settings2 build() {
      return new Settings2();
    }
  }
}
