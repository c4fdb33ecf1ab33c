/*
 * Main-module hooks for opening a page from push data and for silent pushes.
 */
package com.talsaro.fitness.base.module;

import android.content.Context;

import org.json.JSONObject;

public interface IModuleMain {
    void toActivityByPushMsg(Context context, JSONObject pushData);

    void onReceiveSilentPush(Context context, String msg);
}
