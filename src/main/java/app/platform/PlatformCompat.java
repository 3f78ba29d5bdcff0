/*
 * Static helpers for platform calls. They register broadcast receivers, look up or create
 * notification channels, turn off a channel's badge and clip a canvas. All the
 * receiver-registration methods pass Context.RECEIVER_NOT_EXPORTED whatever their names say; they
 * differ only in the receiver type they accept and in whether they return the sticky Intent. No
 * state is kept between calls.
 */
package app.platform;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;

import app.receiver.StateReceiver;

import app.events.EventReceiver;

public abstract class PlatformCompat {
    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        // getNotificationChannel returns null when no channel with this id has been created.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }
    /**
     * 以标志 4（{@code Context.RECEIVER_NOT_EXPORTED}）注册广播接收器
     */
    public static void registerExportedReceiver(Context context, StateReceiver receiver, IntentFilter filter) {
        // This passes the same flag as registerUnexportedReceiver, so the two behave the same.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 以标志 4（{@code Context.RECEIVER_NOT_EXPORTED}）注册广播接收器
     */
    public static void registerUnexportedReceiver(Context context, StateReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 创造一个离线通知通道
     */
    public static NotificationChannel createOfflineChannel() {
        // The id must stay equal to the one in getOfflineChannel.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * 获取离线通知通道
     */
    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        // createOfflineChannel only builds the object. This lookup finds the channel only after it
        // has been passed to NotificationManager.createNotificationChannel, and returns null
        // before that.
        return manager.getNotificationChannel("offline_notification_channel");
    }

    /**
     * 以标志 4 动态注册广播接收器，并返回匹配的粘性广播 Intent
     */
    public static Intent registerReceiverForResult(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The result is the current sticky broadcast matching the filter, or null if there is
        // none; the receiver stays registered either way.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 以 null 接收器注册，仅取回当前匹配的粘性广播 Intent
     */
    public static Intent registerStickyReceiver(Context context, IntentFilter filter) {
        // Because the receiver is null, nothing stays registered, so no matching unregister call
        // is needed.
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 禁用通知渠道的图标角标显示
     */
    public static void disableBadge(NotificationChannel channel) {
        // Like most channel settings, this takes effect only if called before the channel is
        // created through the NotificationManager.
        channel.setShowBadge(false);
    }

    /**
     * This differs from registerExportedReceiver only in having no doc comment; the call is
     * identical.
     */
    public static void registerReceiverWithFlags(Context context, StateReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 以标志 4（{@code Context.RECEIVER_NOT_EXPORTED}）注册广播接收器
     */
    public static void registerBroadcastReceiver(Context context, EventReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 从当前 Canvas 的裁剪区域中排除（不绘制）给定的矩形区域。
     * 后续的绘制操作只能在原始裁剪区域与该矩形之间的差异区域内进行
     */
    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}
