/*
 * A failed check throws AssertionError in debug builds; release builds only log it and carry on.
 */
package com.talsaro.common.utils;

import android.util.Log;

import com.talsaro.buildinfo.BuildConstants;

public class YDAssert {
    public static void assertTrue(boolean condition) {
        if (!condition) {
            if (BuildConstants.DEBUG) {
                throw new AssertionError();
            }
            Log.e("YDAssert", "assertion failed");
        }
    }
}
