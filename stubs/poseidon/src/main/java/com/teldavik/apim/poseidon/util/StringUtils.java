// Stand-in for the string helper of the API client library (com.teldavik.apim.poseidon), which
// cannot be had: only isEmpty, the one member 002_enos calls.
package com.teldavik.apim.poseidon.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
