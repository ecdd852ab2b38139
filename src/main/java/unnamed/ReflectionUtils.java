/*
 * Reads a field declared directly on the given class by reflection, bypassing access checks;
 * inherited fields are not found by getDeclaredField.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtils {
    public static Object getFieldValue(Object obj, Class<?> cls, String fieldName) {
        if (cls == null) {
            return null;
        }
        try {
            //获取字段
            Field field = cls.getDeclaredField(fieldName);
            //设置可访问
            field.setAccessible(true);
            //获取属性的值
            return field.get(obj);
        } catch (Throwable throwable) {
            // Any failure yields null and cannot be told apart from a field whose value is null.
            return null;
        }
    }

}
