package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A {@link TypeRemapper} based on a {@link Map} of names.
 *
 *
 */
public class MapNameResolver extends TypeRemapper {

  private final Map<String, String> map;

  /**
   * Constructs a new {@link MapNameResolver}.
   *
   * @param map a map of Strings. Keys are internal names, '.' + name + descriptor for invokedynamic
   *     names, 'owner.name' for {@link #mapMethodName} or 'owner.name' + descriptor for
   *     {@link #mapFieldName}. Values are the replacement names.
   */
  public MapNameResolver(final Map<String, String> map) {
    super();
    this.map = map;
  }

  @Override
  public String mapTypeName(final String name) {
    // Returns null for unmapped names. The other mappers fall back to the original name instead.
    return map.get(name);
  }

  @Override
  public String mapInvokeDynamicMethodName(final String name, final String descriptor) {
    String remappedName = mapTypeName('.' + name + descriptor);
    return remappedName == null ? name : remappedName;
  }

  @Override
  public String mapMethodName(final String owner, final String name, final String descriptor) {
    // The key has no descriptor, so all overloads of a method share one mapping. Field keys
    // include the descriptor.
    String remappedName = mapTypeName(owner + '.' + name);
    return remappedName == null ? name : remappedName;
  }

  @Override
  public String mapFieldName(final String owner, final String name, final String descriptor) {
    String remappedName = mapTypeName(owner + '.' + name + descriptor);
    return remappedName == null ? name : remappedName;
  }

  public MapNameResolver(final String name, final String newName) {
    super();
    // The map holds a single entry and cannot be changed.
    this.map = Collections.singletonMap(name, newName);
  }
  
}
