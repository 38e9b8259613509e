// Stand-in for StringUtil of the maker's commons library (not available to this project); only isEmpty is called.
package com.teldavik.eos.commons.utils;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
