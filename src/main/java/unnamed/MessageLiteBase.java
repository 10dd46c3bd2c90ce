package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A generated protocol message: u answers the runtime's requests (1 memoized is-initialized, 3 message info, 4 new instance, 5 new builder, 6 default instance).
 */

public abstract class MessageLiteBase {
    private static final Map<Class<?>, MessageLiteBase> defaultInstances = new ConcurrentHashMap<>();

    protected abstract Object u(int method, Object arg0, Object arg1);

    /** Registers the default instance of a message type. */
    protected static void s(Class<?> type, MessageLiteBase defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /** A new builder of this message type. */
    protected final Object p() {
        return u(5, null, null);
    }

    /** The message info of a type: its default instance, field layout and objects. */
    protected static Object t(MessageLiteBase defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }
}
