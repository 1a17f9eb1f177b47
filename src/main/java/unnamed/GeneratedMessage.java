package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite protobuf messages. Each message answers dynamicMethod(method), where method - 1
 * picks: 0 the memoized initialized flag, 2 its schema, 3 a new instance, 4 a new builder, 5 the
 * default instance.
 */
public abstract class GeneratedMessage implements MessageLite {
    public static final ConcurrentHashMap defaultInstances = new ConcurrentHashMap();
    public UnknownFieldSetLite unknownFields;

    public static void registerDefaultInstance(Class cls, GeneratedMessage instance) {
        defaultInstances.put(cls, instance);
    }

    public abstract Object dynamicMethod(int method);

    public final BaseListTask createBuilder() {
        return (BaseListTask) dynamicMethod(5);
    }

    public static Object invokeOrDie(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        }
    }
}
