/*
 * Reflection helpers that reduce a Type to its raw Class and test whether a class is a primitive,
 * String, boxed wrapper or Void.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {

    public static Class<?> getRawClass(Type type) {
        Type key = type;
        // Unwraps parameterized types until a Class remains, e.g. List<String> gives List.class;
        // type variables, wildcards, generic arrays and null all throw IllegalArgumentException.
        while (!(key instanceof Class)) {
            if (key instanceof ParameterizedType) {
                key = ((ParameterizedType) key).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
        return (Class<?>) key;
    }

    public static boolean isBasicType(Class<?> clazz) {
        // isPrimitive also covers void.class; the checks below add String and the boxed types,
        // while any other class, such as BigDecimal or an enum, returns false.
        if (clazz.isPrimitive()) {
            return true;
        }
        if (clazz.equals(String.class)) {
            return true;
        }
        if (clazz.equals(Integer.class)) {
            return true;
        }
        if (clazz.equals(Long.class)) {
            return true;
        }
        if (clazz.equals(Double.class)) {
            return true;
        }
        if (clazz.equals(Float.class)) {
            return true;
        }
        if (clazz.equals(Boolean.class)) {
            return true;
        }
        if (clazz.equals(Short.class)) {
            return true;
        }
        if (clazz.equals(Character.class)) {
            return true;
        }
        if (clazz.equals(Byte.class)) {
            return true;
        }
        if (clazz.equals(Void.class)) {
            return true;
        }
        return false;
    }
}
