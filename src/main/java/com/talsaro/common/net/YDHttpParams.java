/*
 * Ordered form fields; the long overload stores the value as decimal text.
 */
package com.talsaro.common.net;

import java.util.LinkedHashMap;

public class YDHttpParams extends LinkedHashMap<String, String> {
    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }
}
