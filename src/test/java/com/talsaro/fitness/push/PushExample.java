/*
 * run() signs in user 42, configures Umeng and a Baidu key, starts push and waits for both report
 * timestamps, then opens a notification and sends a silent push. Reports go to the talsaro.api
 * base, localhost:8080 by default, so with nothing listening the run prints not answered. The
 * IModuleMain methods keep what arrives in received.
 */
package com.talsaro.fitness.push;

import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Context;

import com.talsaro.common.uibase.ShadowApp;
import com.talsaro.fitness.base.controller.AppInstance;
import com.talsaro.fitness.base.module.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

// Plays the app that loads this module; the tests hand in its main module too.
@RunWith(RobolectricTestRunner.class)
public class PushExample implements IModuleMain {
    /**
     * Static so tests can read what whichever registered instance got; each call overwrites it.
     */
    static Object received;

    @Test
    public void run() throws Exception {
        ModuleHub.setModuleMain(this);
        AppInstance.MulProcessPreferences prefs = AppInstance.mulProcessPreferences();
        prefs.setLong("uid", 42);
        ModulePush push = new ModulePush();
        push.configUmengPush();
        push.configBaiduPush("example-key");
        push.startPush();
        long answered = 0;
        // 500 rounds of 20 ms allow about 10 seconds; each idles the main looper so reply
        // callbacks run, and min stays 0 until both keys are stamped.
        for (int i = 0; i < 500 && answered == 0; i++) {
            Thread.sleep(20);
            shadowMainLooper().idle();
            answered = Math.min(prefs.getLong("report_launch_umeng_ts", 0), prefs.getLong("report_launch_baidu_ts", 0));
        }
        System.out.println("user 42 signed in, push started, reports " + (answered == 0 ? "not answered" : "answered"));
        Context context = ShadowApp.context();
        Robolectric.buildActivity(ActivityPushJump.class,
                push.activityIntentOfPushNotify(context, new JSONObject("{\"page\":\"news\"}"))).create();
        push.onReceivedSilentPush(context, "sync");
    }

    public void toActivityByPushMsg(Context context, JSONObject pushData) {
        System.out.println("main module opens " + (received = pushData));
    }

    public void onReceiveSilentPush(Context context, String msg) {
        System.out.println("main module got silent push " + (received = msg));
    }
}
