// Stand-in for the Baidu push SDK and its server, which are not rebuilt; starts only with a key.
package com.talsaro.push_baidu;

import android.content.Context;

import com.talsaro.fitness.base.module.push.EventPushStatus.PushType;
import com.talsaro.push_umeng.PushUmeng;

public class PushBaidu extends PushUmeng {
    public PushBaidu() {
        type = PushType.kPushBaidu;
    }

    @Override
    public void tryStartPushService(Context context, String key, String secret) {
        if (key != null) {
            super.tryStartPushService(context, key, secret);
        }
    }
}
