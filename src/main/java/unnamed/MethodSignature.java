/*
 * Walks the class chain from the given class up to, but not including, Object. It returns one
 * parameter type of the first declared, non-synthetic method whose name and parameter count match,
 * and throws an Error when none does.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Finds the type a typed matcher checks: the given parameter of the named method, looked up from
 * the matcher's class upwards.
 */
public class MethodSignature {
    private final String methodName;
    private final int expectedNumberOfParameters;
    private final int typedParameter;

    public MethodSignature(String methodName, int expectedNumberOfParameters, int typedParameter) {
        this.methodName = methodName;
        this.expectedNumberOfParameters = expectedNumberOfParameters;
        this.typedParameter = typedParameter;
    }

    public Class<?> findExpectedType(Class<?> fromClass) {
        for (Class<?> c = fromClass; c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // Synthetic bridge methods are skipped, because their parameter types are erased,
                // such as Object where the subclass declares String.
                if (method.getName().equals(methodName)
                        && method.getParameterTypes().length == expectedNumberOfParameters
                        && !method.isSynthetic()) {
                    // typedParameter must be below the parameter count, or this throws
                    // ArrayIndexOutOfBoundsException.
                    return method.getParameterTypes()[typedParameter];
                }
            }
        }
        throw new Error("Cannot determine correct type for " + methodName + "() method.");
    }
}
