/*
 * Contract the push module implements; its shown callers configure services before startPush and
 * route notification taps and silent pushes through pushCallback().
 */
package com.talsaro.fitness.base.module;

import com.talsaro.fitness.base.module.push.IPushCallback;

public abstract class IModulePush {
    public abstract void reportPushInfo();

    public abstract void logPushInfo();

    public abstract void configUmengPush();

    public abstract void configBaiduPush(String key);

    public abstract void startPush();

    public abstract void stopPush();

    public abstract IPushCallback pushCallback();

    public abstract void initPushProcess();
}
