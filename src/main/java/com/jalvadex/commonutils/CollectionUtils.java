/*
 * Null-safe emptiness check for any Collection.
 */
package com.jalvadex.commonutils;

import java.util.Collection;

public class CollectionUtils {


    public static boolean isNullOrEmpty(Collection list) {
        return null == list || list.isEmpty();
    }
}
