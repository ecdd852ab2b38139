/*
 * Converts Java arrays in both directions: transform turns any array, primitive or object, into a
 * List of ObjectConverter-converted elements, and deserialize rebuilds a typed array from an a_2
 * value by parsing each element with JsonValueParser into the component type.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a_2;

public final class ArrayTypeAdapter implements Converter,
    ObjectTransformer {

  @Override
  public final boolean supportsType(Class<?> type) {
    return type.isArray();
  }

  @Override
  public final Object transform(Object object) {
    int length = Array.getLength(object);
    List<Object> slots = new ArrayList<>();
    for (int i = 0; i < length; i++) {
      slots.add(ObjectConverter.convert(Array.get(object, i)));
    }
    return slots;
  }

  @Override
  public final Object deserialize(Object object, Type type) {
    // The class must match exactly, so a subclass of a_2 also yields null.
    if (!object.getClass().equals(a_2.class)) return null;
    a_2 array = (a_2) object;

    if (type instanceof GenericArrayType)
      throw new IllegalArgumentException("Does not support generic array!");

    Class<?> clazz = ((Class<?>) type).getComponentType();

    int length = array.a();
    Object o = Array.newInstance(clazz, length);
    for (int i = 0; i < length; i++)
      Array.set(o, i,
          JsonValueParser.parse(array.a(i), clazz));
    return o;
  }
}
