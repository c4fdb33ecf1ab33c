/*
 * Enables up to two push providers, starts them through reflection, and reports each provider's
 * channel id to the server. The constructor registers this object on the default EventBus, so a
 * started-service event stores the provider's channel id and tries an unforced report. A report
 * goes out only with a signed-in user, and an unforced one is skipped when the stored last-report
 * time falls on the current day. The config calls must come before startPush, because startPush
 * starts only the providers whose flag is set.
 */
package com.talsaro.fitness.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talsaro.buildinfo.BuildConstants;
import com.talsaro.common.net.YDHttpParams;
import com.talsaro.common.uibase.ShadowApp;
import com.talsaro.common.utils.TimeUtil;
import com.talsaro.common.utils.YDAssert;
import com.talsaro.fitness.base.controller.AppInstance;
import com.talsaro.fitness.base.controller.config.NetConfig;
import com.talsaro.fitness.base.controller.net.NetWork;
import com.talsaro.fitness.base.controller.tools.ReflectHelper;
import com.talsaro.fitness.base.module.IModulePush;
import com.talsaro.fitness.base.module.ModuleHub;
import com.talsaro.fitness.base.module.push.EventPushStatus;
import com.talsaro.fitness.base.module.push.IPush;
import com.talsaro.fitness.base.module.push.IPushCallback;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class ModulePush extends IModulePush implements IPushCallback {
    /**
     * Multi-process preference keys holding each provider's last report time, which the day check
     * in the report methods reads.
     */
    private final static String kKeyUmengPushReport = "report_launch_umeng_ts";
    private final static String kKeyBaiduPushReport = "report_launch_baidu_ts";

    /**
     * Set by the config methods; startPush builds and starts only the providers flagged here.
     */
    private boolean useUmengPush = false;
    private boolean useBaiduPush = false;

    /**
     * A channel id is null until a started event arrives. A non-null id makes startPush skip that
     * provider, and stopPush clears both ids.
     */
    private String baiduPushChannelId;
    private String umengPushChannelId;
    private String baiduPushKey;

    /**
     * Built on first need in startPush and then reused by later startPush and stopPush calls.
     */
    private IPush pushUmeng;
    private IPush pushBaidu;

    public ModulePush() {
        EventBus.getDefault().register(this);
    }

    public void onEvent(EventPushStatus e) {
        // Only started events are handled, and only for the two known push types.
        if (e.action == EventPushStatus.Action.kActionPushStarted) {
            switch (e.pushType) {
                case kPushUmeng:
                    umengPushChannelId = e.channelId;
                    tryReportUmengPush(false);
                    break;

                case kPushBaidu:
                    baiduPushChannelId = e.channelId;
                    tryReportBaiduPush(false);
                    break;
            }
        }
    }

    /**
     * The Baidu id wins when both are known, and Umeng is reported only without it. Both reports
     * are forced past the day check, and with neither id nothing is sent.
     */
    @Override
    public void reportPushInfo() {
        if (baiduPushChannelId != null) {
            tryReportBaiduPush(true);
        } else if (umengPushChannelId != null) {
            tryReportUmengPush(true);
        }
    }

    private void tryReportBaiduPush(boolean force) {
        // No user means nothing is sent or recorded here, so a later event or reportPushInfo call
        // can try again.
        if (!AppInstance.account().hasUser()) {
            return;
        }
        // The default of 0 lies on a past day, so the first report is always sent.
        long lastReportTs = AppInstance.mulProcessPreferences().getLong(kKeyBaiduPushReport, 0);
        long curTs = System.currentTimeMillis();
        if (force || !TimeUtil.isSameDay(lastReportTs, curTs)) {
            YDHttpParams params = new YDHttpParams();
            params.put("notify_type", 4);
            params.put("bd_channelid", baiduPushChannelId);
            // push_v is the version code of the module registered under the push package name.
            params.put("push_v", AppInstance.moduleMgr().moduleOfPackage(BuildConstants.PUSH_PACKAGE_NAME).versionCode());
            params.put("user_id", AppInstance.uid());
            String url = NetConfig.apiBaseUrl() + "report_launch";
            NetWork.netWork().asyncPostInternal(url, params, new BaiduPushReportCallback(this));
        }
    }

    /**
     * Mirrors the Baidu report but uses its own notify_type, id field, preference key and
     * callback.
     */
    private void tryReportUmengPush(boolean force) {
        if (!AppInstance.account().hasUser()) {
            return;
        }
        long lastReportTs = AppInstance.mulProcessPreferences().getLong(kKeyUmengPushReport, 0);
        long curTs = System.currentTimeMillis();
        if (force || !TimeUtil.isSameDay(lastReportTs, curTs)) {
            YDHttpParams params = new YDHttpParams();
            params.put("notify_type", 1);
            params.put("umeng_devicetoken", umengPushChannelId);
            params.put("push_v", AppInstance.moduleMgr().moduleOfPackage(BuildConstants.PUSH_PACKAGE_NAME).versionCode());
            params.put("user_id", AppInstance.uid());
            String url = NetConfig.apiBaseUrl() + "report_launch";
            NetWork.netWork().asyncPostInternal(url, params, new UmengPushReportCallback(this));
        }
    }

    @Override
    public void logPushInfo() {
        Log.i("ModulePush", "umeng " + useUmengPush + " " + umengPushChannelId
                + ", baidu " + useBaiduPush + " " + baiduPushChannelId);
    }

    @Override
    public void configUmengPush() {
        // A second call trips the assertion, whereas a second configBaiduPush call is ignored and
        // keeps the first key.
        if (!useUmengPush) {
            useUmengPush = true;
        } else {
            YDAssert.assertTrue(false);
        }
    }

    @Override
    public void configBaiduPush(String key) {
        if (!useBaiduPush) {
            useBaiduPush = true;
            baiduPushKey = key;
        }
    }

    @Override
    public void startPush() {
        Context context = ShadowApp.context();
        // Repeat calls are cheap: a provider with a channel id is skipped, and module setup and
        // reflection run only before the first build. Umeng starts without a key, while Baidu gets
        // the key stored by configBaiduPush.
        if (useUmengPush && umengPushChannelId == null) {
            if (pushUmeng == null) {
                AppInstance.moduleMgr().moduleOfPackage("com.talsaro.push_umeng").setups();
                pushUmeng = (IPush) ReflectHelper.simpleBuildObject("com.talsaro.push_umeng.PushUmeng");
            }
            pushUmeng.tryStartPushService(context, null, null);
        }
        if (useBaiduPush && baiduPushChannelId == null) {
            if (pushBaidu == null) {
                AppInstance.moduleMgr().moduleOfPackage("com.talsaro.push_baidu").setups();
                pushBaidu = (IPush) ReflectHelper.simpleBuildObject("com.talsaro.push_baidu.PushBaidu");
            }
            pushBaidu.tryStartPushService(context, baiduPushKey, null);
        }
    }

    @Override
    public void stopPush() {
        Context context = ShadowApp.context();
        // Stops only services already built. Clearing the channel ids lets a later startPush
        // start them again.
        umengPushChannelId = baiduPushChannelId = null;
        if (pushUmeng != null) {
            pushUmeng.stop(context);
        }
        if (pushBaidu != null) {
            pushBaidu.stop(context);
        }
    }

    @Override
    public IPushCallback pushCallback() {
        return this;
    }

    @Override
    public void initPushProcess() {
        // Sets up both provider modules whatever the config flags say.
        AppInstance.moduleMgr().moduleOfPackage("com.talsaro.push_umeng").setups();
        AppInstance.moduleMgr().moduleOfPackage("com.talsaro.push_baidu").setups();
    }

    @Override
    public void onPushNotifyClicked(Context context, JSONObject pushData) {
        ModuleHub.moduleMain().toActivityByPushMsg(context, pushData);
    }

    @Override
    public void onReceivedSilentPush(Context context, String msg) {
        ModuleHub.moduleMain().onReceiveSilentPush(context, msg);
    }

    @Override
    public Intent activityIntentOfPushNotify(Context context, JSONObject pushData) {
        // Launching this intent reaches the same main-module method that onPushNotifyClicked calls
        // directly.
        return ActivityPushJump.createIntent(context, pushData);
    }
}
