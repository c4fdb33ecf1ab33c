/*
 * Reuses the Umeng report callback, stamping report_launch_baidu_ts instead after a successful
 * report.
 */
package com.talsaro.fitness.push;

class BaiduPushReportCallback extends UmengPushReportCallback
{
    BaiduPushReportCallback(ModulePush module)
    {
        super(module);
    }

    @Override
    String reportKey()
    {
        return "report_launch_baidu_ts";
    }
}
