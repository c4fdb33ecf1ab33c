/*
 * Immutable event posted when a push service starts or stops; PushUmeng fills channelId on start
 * and leaves it null on stop.
 */
package com.talsaro.fitness.base.module.push;

public class EventPushStatus {
    public enum Action { kActionPushStarted, kActionPushStopped }

    public enum PushType { kPushUmeng, kPushBaidu }

    public final Action action;
    public final PushType pushType;
    public final String channelId;

    public EventPushStatus(Action action, PushType pushType, String channelId) {
        this.action = action;
        this.pushType = pushType;
        this.channelId = channelId;
    }
}
