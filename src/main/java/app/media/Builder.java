package app.media;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Builds one message of defaultInstance's class. Setters change instance after copyOnWrite();
 * once build() has handed instance out, the next copyOnWrite() works on a fresh copy, so a built
 * message never changes.
 */
public abstract class Builder {
    public final MessageBase defaultInstance;
    public MessageBase instance;
    public boolean isBuilt;

    public Builder(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (MessageBase) defaultInstance.dynamicMethod(3, null);
    }

    public final void copyOnWrite() {
        if (this.isBuilt) {
            MessageBase copy = (MessageBase) this.defaultInstance.dynamicMethod(3, null);
            copyFields(this.instance, copy);
            this.instance = copy;
            this.isBuilt = false;
        }
    }

    public final MessageBase build() {
        this.isBuilt = true;
        return this.instance;
    }

    /**
     * Copies every instance field of the message class from one message to the other.
     */
    public static void copyFields(MessageBase from, MessageBase to) {
        try {
            for (Field field : from.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
