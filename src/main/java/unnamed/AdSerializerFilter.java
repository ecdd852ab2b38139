/*
 * A fastjson property filter that decides for each property whether it is written, judged by the
 * exact class and its declared fields.
 */
package unnamed;

import com.alibaba.fastjson.serializer.PropertyFilter;

/**
 * Reports of an SDK object: of that object's class only the fields the class itself declares are written
 * (inherited ones are left out); objects of other classes are written whole.
 */
public class AdSerializerFilter implements PropertyFilter {
    private final Class<?> type;

    public AdSerializerFilter(Class<?> type) {
        this.type = type;
    }

    @Override
    public boolean apply(Object object, String name, Object value) {
        // The class must match exactly, so objects of subclasses of type are also written whole.
        if (object == null || object.getClass() != type) {
            return true;
        }
        try {
            // getDeclaredField finds fields of any visibility declared on type itself, so a
            // getter-only property with no such field is dropped as well.
            type.getDeclaredField(name);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }
}
