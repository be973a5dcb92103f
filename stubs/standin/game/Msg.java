// Part of the game server stand-in: builds answers field by field by name (the protocol's
// snake_case names), so an answer can be made from the request the app sent.
package standin.game;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

final class Msg {

    private Msg() {
    }

    static MessageLite.Builder builder(Class<?> type) {
        try {
            return (MessageLite.Builder) type.getMethod("newBuilder").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }

    static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }

    /** The message's field names, from its X_FIELD_NUMBER constants. */
    static List<String> fields(Class<?> type) {
        List<String> names = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getName().endsWith("_FIELD_NUMBER")) {
                names.add(f.getName().substring(0, f.getName().length() - 13).toLowerCase());
            }
        }
        return names;
    }

    static boolean has(MessageLite.Builder b, String name) {
        Class<?> type = b.getDefaultInstanceForType().getClass();
        return fields(type).contains(name);
    }

    /**
     * Sets name = value on the builder where it has that field and the value fits: an enum field
     * takes its constant or number, a repeated field takes one element or a list. Other names are
     * skipped, so one call can serve messages with different fields.
     */
    static <B extends MessageLite.Builder> B set(B b, Object... namesAndValues) {
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            put(b, (String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return b;
    }

    /** Like set, but leaves fields that are set already. */
    static <B extends MessageLite.Builder> B fill(B b, Object... namesAndValues) {
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            String name = (String) namesAndValues[i];
            Object present = get(b, name);
            if (present == null || present instanceof List && ((List<?>) present).isEmpty()
                    || Boolean.FALSE.equals(hasValue(b, name))) {
                put(b, name, namesAndValues[i + 1]);
            }
        }
        return b;
    }

    /** Copies every field the request has set to the same-named fields of the answer. */
    static <B extends MessageLite.Builder> B copy(MessageLite from, B to) {
        for (String name : fields(from.getClass())) {
            if (Boolean.FALSE.equals(hasValue(from, name))) {
                continue;
            }
            Object value = get(from, name);
            if (value instanceof List && ((List<?>) value).isEmpty()) {
                continue;
            }
            put(to, name, value);
        }
        return to;
    }

    /** The field's value: a list for a repeated field; null when there is no such field. */
    static Object get(Object message, String name) {
        String c = camel(name);
        for (String getter : new String[]{"get" + c + "List", "get" + c}) {
            try {
                return message.getClass().getMethod(getter).invoke(message);
            } catch (NoSuchMethodException ignored) {
                // try the next form
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private static Boolean hasValue(Object message, String name) {
        try {
            return (Boolean) message.getClass().getMethod("has" + camel(name)).invoke(message);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(MessageLite.Builder b, String name, Object value) {
        if (value == null) {
            return;
        }
        String c = camel(name);
        for (Method m : b.getClass().getMethods()) {
            if (m.getParameterTypes().length != 1) {
                continue;
            }
            Class<?> p = m.getParameterTypes()[0];
            try {
                if (m.getName().equals("addAll" + c) && value instanceof List) {
                    List<Object> items = new ArrayList<>();
                    for (Object item : (List<?>) value) {
                        items.add(item instanceof MessageLite.Builder ? ((MessageLite.Builder) item).build() : item);
                    }
                    m.invoke(b, items);
                    return;
                }
                if (m.getName().equals("set" + c) || m.getName().equals("add" + c)) {
                    Object v = convert(value, p);
                    if (v != null) {
                        m.invoke(b, v);
                        return;
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
    }

    private static Object convert(Object value, Class<?> p) throws ReflectiveOperationException {
        if (p.isInstance(value)) {
            return value;
        }
        if (p.isEnum() && value instanceof Integer) {
            return p.getMethod("forNumber", int.class).invoke(null, value);
        }
        if (p.isEnum() && value instanceof Internal.EnumLite) {
            return p.getMethod("forNumber", int.class).invoke(null, ((Internal.EnumLite) value).getNumber());
        }
        if (p == int.class && value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (p == int.class && value instanceof Internal.EnumLite) {
            return ((Internal.EnumLite) value).getNumber();
        }
        if (p == long.class && value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (p == boolean.class && value instanceof Boolean) {
            return value;
        }
        if (p == String.class && (value instanceof Number || value instanceof String)) {
            return String.valueOf(value);
        }
        if (MessageLite.class.isAssignableFrom(p) && value instanceof MessageLite.Builder) {
            MessageLite built = ((MessageLite.Builder) value).build();
            return p.isInstance(built) ? built : null;
        }
        return null;
    }
}
