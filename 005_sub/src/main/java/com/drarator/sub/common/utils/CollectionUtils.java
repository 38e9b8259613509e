/*
 * Null-safe emptiness check: a null collection counts as empty, like one with no elements.
 */
package com.drarator.sub.common.utils;

import java.util.Collection;

public class CollectionUtils {

    public static <T> boolean isEmpty(Collection<T> collection) {
        return null == collection || collection.isEmpty();
    }
}
