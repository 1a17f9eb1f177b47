package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Builder of a lite message. It starts on the shared default instance and moves to a copy of its
 * own before the first change.
 */
public abstract class BaseListTask {
    public final GeneratedMessage defaultInstance;
    public GeneratedMessage message;

    public BaseListTask(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = defaultInstance;
    }

    public final void ensureMutable() {
        if (this.message == this.defaultInstance) {
            this.message = (GeneratedMessage) this.defaultInstance.dynamicMethod(4);
        }
    }

    // Builders are merged into only when new, where a merge takes every field of other.
    public final void mergeFrom(GeneratedMessage other) {
        ensureMutable();
        copyFields(other, this.message);
    }

    public static void copyFields(GeneratedMessage from, GeneratedMessage to) {
        try {
            for (Field field : from.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
