// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): getService hands
// out a stand-in whose methods do nothing and answer null / 0 / false (no IM server here).
package com.netease.nimlib.sdk;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static String getSDKVersion() {
        return "stand-in";
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        return (T) SERVICES.computeIfAbsent(service, c -> Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "toString": return c.getSimpleName() + "(stand-in)";
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        default: return defaultValue(method.getReturnType());
                    }
                }));
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        if (type == char.class) return (char) 0;
        return null;
    }
}
