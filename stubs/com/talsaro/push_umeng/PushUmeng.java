// Stand-in for the Umeng push SDK and its server, which are not rebuilt.
package com.talsaro.push_umeng;

import android.content.Context;
import android.os.Build;

import com.talsaro.fitness.base.module.push.*;
import com.talsaro.fitness.base.module.push.EventPushStatus.*;

import de.greenrobot.event.EventBus;

public class PushUmeng implements IPush {
    protected PushType type = PushType.kPushUmeng;

    @Override
    public void tryStartPushService(Context context, String key, String secret) {
        // Posts a hashed id at once; real push servers issue ids.
        EventBus.getDefault().post(new EventPushStatus(Action.kActionPushStarted, type,
                Integer.toHexString((type + key + Build.FINGERPRINT).hashCode())));
    }

    @Override
    public void stop(Context context) {
        EventBus.getDefault().post(new EventPushStatus(Action.kActionPushStopped, type, null));
    }
}
