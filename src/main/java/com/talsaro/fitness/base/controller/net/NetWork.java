/*
 * A single shared instance starts a new thread for each post. Params go out in insertion order,
 * and the reply body is parsed as JSON whose code field becomes the NetResult, or -1 when that
 * field is missing.
 */
package com.talsaro.fitness.base.controller.net;

import android.os.Handler;
import android.os.Looper;

import com.talsaro.common.net.NetResult;
import com.talsaro.common.net.YDHttpParams;
import com.talsaro.common.net.YDNetWorkBase;

import org.json.JSONObject;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Scanner;

public class NetWork extends YDNetWorkBase {
    private static final NetWork kNetWork = new NetWork();

    public static NetWork netWork() {
        return kNetWork;
    }

    // Posts a form off the main thread; the callback runs on the main thread.
    public void asyncPostInternal(String url, YDHttpParams params, YDNetCallBack callBack) {
        new Thread(() -> {
            int code = -1;
            try {
                String form = "";
                for (String key : params.keySet()) {
                    // Values are URL-encoded and every pair ends with &, e.g. {a=1, b=x y} gives
                    // a=1&b=x+y&.
                    form += key + "=" + URLEncoder.encode(params.get(key), "UTF-8") + "&";
                }
                URLConnection conn = new URL(url).openConnection();
                conn.setDoOutput(true);
                conn.getOutputStream().write(form.getBytes());
                // The \\A delimiter makes next() return the whole body at once.
                code = new JSONObject(new Scanner(conn.getInputStream()).useDelimiter("\\A").next()).optInt("code", -1);
            } catch (Exception e) {
                // Any failure, HTTP errors too, leaves -1.
            }
            NetResult result = new NetResult(code);
            new Handler(Looper.getMainLooper()).post(() -> callBack.onNetFinished(result));
        }).start();
    }
}
