/*
 * Starts a push service with key and secret, or stops it.
 */
package com.talsaro.fitness.base.module.push;

import android.content.Context;

public interface IPush {
    void tryStartPushService(Context context, String key, String secret);

    void stop(Context context);
}
