/*
 * Push events reach the app through these calls, including building the Intent a notification
 * opens from its data.
 */
package com.talsaro.fitness.base.module.push;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public interface IPushCallback {
    void onPushNotifyClicked(Context context, JSONObject pushData);

    void onReceivedSilentPush(Context context, String msg);

    Intent activityIntentOfPushNotify(Context context, JSONObject pushData);
}
