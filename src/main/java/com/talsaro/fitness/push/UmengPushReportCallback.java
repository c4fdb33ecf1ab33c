/*
 * Receives the report_launch reply from NetWork on the main thread; subclasses change only the
 * preference key the timestamp goes under.
 */
package com.talsaro.fitness.push;

import com.talsaro.common.net.NetResult;
import com.talsaro.common.net.YDNetWorkBase;
import com.talsaro.fitness.base.controller.AppInstance;

/**
 * Stamps the shared preference only on a successful report, so a failed one is retried later that
 * day.
 */
class UmengPushReportCallback implements YDNetWorkBase.YDNetCallBack
{
    final ModulePush owner;
     UmengPushReportCallback(ModulePush module)
     {
        owner = module;
    }

    @Override
    public void onNetFinished(NetResult result)
    {
        // Any code other than 0, including the -1 NetWork gives on failure, leaves the old
        // timestamp.
        if(result.ok()) {
            AppInstance.mulProcessPreferences().setLong(reportKey() , System.currentTimeMillis());
        }
    }

    // Must equal ModulePush.kKeyUmengPushReport.
    String reportKey()
    {
        return "report_launch_umeng_ts";
    }
}
