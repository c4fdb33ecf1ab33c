/*
 * Packs push data into an intent as a JSON string extra and, when that intent starts this
 * activity, parses the string back into a JSON object for the main module.
 */
package com.talsaro.fitness.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talsaro.common.utils.JsonEx;
import com.talsaro.fitness.base.module.ModuleHub;

import org.json.JSONObject;

/**
 * 接收推送跳转数据，交给主模块处理后关闭当前的activity
 */
public class ActivityPushJump extends Activity {
    private static final String pushDataKey = "push_data";

    public static Intent createIntent(Context context, JSONObject pushData) {
        Intent intent = new Intent(context, ActivityPushJump.class);
        // A null payload adds no extra, so onCreate reads back a null string.
        if (pushData != null) {
            intent.putExtra(pushDataKey, pushData.toString());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject jsonData = JsonEx.jsonFromString(getIntent().getStringExtra(pushDataKey));
        ModuleHub.moduleMain().toActivityByPushMsg(this, jsonData);
        // Called straight from onCreate, so the activity closes as soon as the hand-off returns.
        finish();
    }
}
