package com.talsaro.fitness.push;

import com.talsaro.common.net.NetResult;
import com.talsaro.common.net.YDNetWorkBase;
import com.talsaro.fitness.base.controller.AppInstance;

/**
 * Stamps the shared preference only on a successful report, so a failed one is retried later that
 * day.
 */
class LaunchReportCallback implements YDNetWorkBase.YDNetCallBack
{
    final ModulePush owner;
     LaunchReportCallback(ModulePush module)
     {
        owner = module;
    }

    @Override
    public void onNetFinished(NetResult result)
    {
        if(result.ok()) {
            // The key must equal ModulePush.kKeyUmengPushReport, which throttles the report to
            // once per day.
            AppInstance.mulProcessPreferences().setLong("report_launch_umeng_ts" , System.currentTimeMillis());
        }
    }
}
