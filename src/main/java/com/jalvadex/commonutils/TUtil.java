package com.jalvadex.commonutils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 通过泛型参数创建实例（用于MVP中Presenter、Model的自动创建）
 */
public class TUtil {

    /**
     * Creates an instance of the i-th type argument of the nearest generic superclass of o that
     * names a concrete class there. Returns null when there is none (raw superclass) or it cannot
     * be instantiated (abstract class, interface, no no-arg constructor).
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        if (o == null) return null;
        Class<?> clazz = o.getClass();
        while (clazz != null && clazz != Object.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (i >= 0 && i < args.length && args[i] instanceof Class) {
                    try {
                        return ((Class<T>) args[i]).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
