/*
 * Calls methods and reads fields by name, searching declared members up the superclass chain and
 * forcing access. A Class receiver is treated as the static target, invoked with a null instance;
 * any other receiver is used as the instance.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Returns null when no class in the chain declares a matching method, or when the method itself
 * returns null or is void. The cast to T is unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.invokeMethod(name: String, types: Array<Class<*>> = arrayOf(), args: Array<Any> = arrayOf()): T? = try {
    if (this is Class<*>) {
        findMethod(this, name, *types)?.let {
            it.isAccessible = true
            it.invoke(null, *args)
        }
    } else {
        findMethod(javaClass, name, *types)?.let {
            it.isAccessible = true
            it.invoke(this, *args)
        }
    } as T?
} catch (e: NoSuchMethodException) {
    null
}

/**
 * getDeclaredMethod sees private members but not inherited ones, hence the recursion; it ends with
 * null once superclass is null.
 */
private fun findMethod(clazz: Class<*>, name: String, vararg args: Class<*>): Method? = try {
    clazz.getDeclaredMethod(name, *args)
} catch (e: NoSuchMethodException) {
    clazz.superclass?.let {
        findMethod(it, name, *args)
    }
}

/**
 * Splits each pair into parallel arrays, e.g. (Int::class.java to 3) gives types [int] and args
 * [3].
 */
fun <T> Any.invokeMethodPairs(name: String, vararg args: Pair<Class<*>, Any>): T? {
    val types = args.map { it.first }.toTypedArray()
    val values = args.map { it.second }.toTypedArray()
    return invokeMethod(name, types, values)
}

/**
 * Follows the same lookup as invokeMethod but for fields; the result is also null when the field
 * holds null.
 */
fun Any.getFieldValue(name: String): Any? = try {
    if (this is Class<*>) {
        findField(this, name)?.let {
            it.isAccessible = true
            it.get(null)
        }
    } else {
        findField(javaClass, name)?.let {
            it.isAccessible = true
            it.get(this)
        }
    }
} catch (e: NoSuchFieldException) {
    null
}

private fun findField(clazz: Class<*>, name: String): Field? = try {
    clazz.getDeclaredField(name)
} catch (e: NoSuchFieldException) {
    clazz.superclass?.let {
        findField(it, name)
    }
}
