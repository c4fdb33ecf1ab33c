/*
 * Declares the callback that receives a NetResult when a request ends.
 */
package com.talsaro.common.net;

public abstract class YDNetWorkBase {
    public interface YDNetCallBack {
        void onNetFinished(NetResult result);
    }
}
