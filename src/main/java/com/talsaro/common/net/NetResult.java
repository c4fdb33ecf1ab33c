/*
 * Holds a reply code; ok() is true only for zero.
 */
package com.talsaro.common.net;

public class NetResult {
    public final int code;

    public NetResult(int code) {
        this.code = code;
    }

    public boolean ok() {
        return code == 0;
    }
}
