/*
 * Parses JSON text into an object, returning null for null or malformed input instead of throwing.
 */
package com.talsaro.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonEx {
    public static JSONObject jsonFromString(String s) {
        try {
            return s == null ? null : new JSONObject(s);
        } catch (JSONException e) {
            return null;
        }
    }
}
