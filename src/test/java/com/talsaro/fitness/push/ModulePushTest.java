/*
 * Drives ModulePush under Robolectric with the API base pointed at a MockWebServer and PushExample
 * as the main module. JUnit builds a new instance per test, so the constructor signs user 42 in
 * for each.
 */
package com.talsaro.fitness.push;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Context;

import com.talsaro.buildinfo.ResourceIds.ColorIds;
import com.talsaro.common.uibase.ShadowApp;
import com.talsaro.fitness.base.controller.AppInstance;
import com.talsaro.fitness.base.module.ModuleHub;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ModulePushTest {
    private final MockWebServer server = new MockWebServer();
    private final ModulePush push = new ModulePush();
    private final Context context = ShadowApp.context();

    public ModulePushTest() {
        // apiBaseUrl rereads this property per call, so later requests reach the mock server.
        System.setProperty("talsaro.api", server.url("/").toString());
        signIn(42);
        ModuleHub.setModuleMain(new PushExample());
    }

    @After
    public void tearDown() {
        // The default EventBus outlives each test; unregistering stops push hearing the next
        // test's events.
        EventBus.getDefault().unregister(push);
    }

    private static void signIn(long uid) {
        // Zero reads as signed out, since AppInstance.account() counts only a nonzero uid.
        AppInstance.mulProcessPreferences().setLong("uid", uid);
    }

    // Answers the next report and runs the answer.
    private String answer(int code) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":" + code + "}"));
        // Waits up to 5 seconds for the report's form body; a timeout gives null, which throws.
        String report = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        // About 5 seconds of polling until NetWork's thread posts its callback to the paused main
        // looper.
        for (int i = 0; i < 250 && shadowMainLooper().isIdle(); i++) {
            Thread.sleep(20);
        }
        shadowMainLooper().runOneTask();
        return report;
    }

    @Test
    public void coloursResolveByResourceIds() {
        assertEquals(0xFFFFFFFF, context.getColor(ColorIds.but_white));
        assertEquals(0xFF666666, context.getColor(ColorIds.notifc_context));
    }

    @Test
    public void reportsOnceADayWithAUserAfterSuccessOrForced() throws Exception {
        // Signed out, nothing may be sent; the final null check catches any stray request.
        signIn(0);
        push.configUmengPush();
        push.configUmengPush();
        push.startPush();
        // Signed in, restarting sends the Umeng report; answer(1) fails it, leaving it unstamped.
        signIn(42);
        push.stopPush();
        push.startPush();
        answer(1);
        // Adding Baidu, the restart resends Umeng and adds a Baidu report, matched below in either
        // order.
        push.configBaiduPush("key");
        push.stopPush();
        push.startPush();
        assertTrue((answer(0) + answer(0)).matches("(?=.*notify_type=1&umeng_devicetoken=\\w+&push_v=7&user_id=42)"
                + "(?=.*notify_type=4&bd_channelid=\\w+&push_v=7&user_id=42).*"));
        // Both stamped today, so restarting sends nothing; reportPushInfo then forces only the
        // Baidu report.
        push.stopPush();
        push.startPush();
        push.reportPushInfo();
        assertTrue(answer(0).startsWith("notify_type=4&"));
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }

    @Test
    public void initPushProcessAndLogPushInfo() {
        push.configBaiduPush("key");
        push.startPush();
        ShadowLog.clear();
        push.initPushProcess();
        push.logPushInfo();
        // Only Baidu was configured, so the log must pair umeng with false and a null id and baidu
        // with true and its id; (?s) lets .* span lines.
        assertTrue(ShadowLog.getLogs().toString().matches("(?s).*push_umeng.*push_baidu.*umeng false null, baidu true \\w+.*"));
    }

    @Test
    public void pushMessagesReachMainModule() throws Exception {
        JSONObject payload = new JSONObject("{\"page\":\"news\"}");
        assertTrue(Robolectric.buildActivity(ActivityPushJump.class,
                push.activityIntentOfPushNotify(context, payload)).create().get().isFinishing());
        assertEquals(payload.toString(), PushExample.received.toString());
        Robolectric.buildActivity(ActivityPushJump.class, push.activityIntentOfPushNotify(context, null)).create();
        // received still held the payload, so null proves a second call with null data.
        assertNull(PushExample.received);
        push.pushCallback().onPushNotifyClicked(context, payload);
        assertSame(payload, PushExample.received);
        push.pushCallback().onReceivedSilentPush(context, "sync");
        assertEquals("sync", PushExample.received);
    }
}
