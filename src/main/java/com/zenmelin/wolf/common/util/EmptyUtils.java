package com.zenmelin.wolf.common.util;

import java.util.Collection;

public class EmptyUtils {

    /**
     * Whether the object is null
     */
    public static <T> boolean isNull(T t){
        return t == null;
    }

    /**
     * Whether the collection is null or empty
     */
    public static <T extends Collection> boolean isNullOrEmpty(T list){
        // Null and empty give the same answer, so callers need no separate null check.
        return list == null || list.isEmpty();
    }

    /**
     * Whether the object is null, or an empty text or collection
     */
    public static boolean isEmpty(Object o) {
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection) o).isEmpty();
        }
        return o == null;
    }

}
