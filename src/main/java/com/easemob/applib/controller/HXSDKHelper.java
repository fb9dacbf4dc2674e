/*
 * Keeps the chat login id and password and the message-notification switch in the private "hx_sdk"
 * preferences, and alerts on new messages with a vibration and the default notification tone.
 * Constructing a subclass makes it the process-wide instance. onInit must run before any
 * preference or alert call, because each of them reads appContext, which stays null until then.
 * Model and Notifier are inner classes that share the helper's preferences and context, and
 * Notifier checks Model's switch before every alert.
 */
package com.easemob.applib.controller;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMMessage;

// Chat bootstrap and settings: the chat id and password, the message-notification setting, the alert.
public abstract class HXSDKHelper {
    /**
     * The most recently constructed helper; null until a subclass is constructed.
     */
    private static HXSDKHelper instance;
    protected Context appContext;
    private final Model model = new Model();
    private final Notifier notifier = new Notifier();

    protected HXSDKHelper() {
        instance = this;
    }

    public static HXSDKHelper getInstance() {
        return instance;
    }

    public synchronized boolean onInit(Context context) {
        appContext = context.getApplicationContext();
        EMChat.getInstance().init(appContext);
        return true;
    }

    /**
     * Opened on each call rather than cached, so it always uses the appContext that onInit set.
     */
    private SharedPreferences prefs() {
        return appContext.getSharedPreferences("hx_sdk", Context.MODE_PRIVATE);
    }

    public Model getModel() {
        return model;
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public String getHXId() {
        return prefs().getString("username", null);
    }

    public void setHXId(String hxId) {
        prefs().edit().putString("username", hxId).apply();
    }

    public String getPassword() {
        return prefs().getString("pwd", null);
    }

    public void setPassword(String password) {
        prefs().edit().putString("pwd", password).apply();
    }

    public class Model {
        public void setSettingMsgNotification(boolean on) {
            prefs().edit().putBoolean("msg_notification", on).apply();
        }

        public boolean getSettingMsgNotification() {
            // Defaults to true, so notifications stay on until switched off.
            return prefs().getBoolean("msg_notification", true);
        }
    }

    public class Notifier {
        private static final int NOTIFY_ID = 341;
        /**
         * Time in milliseconds of the last alert; 0 means none yet, so the first message always
         * alerts.
         */
        private long lastAlert;

        public void viberateAndPlayTone(EMMessage message) {
            // Skips when notifications are off or when less than 1000 ms have passed since the
            // last alert. For example, messages at t=5000 and t=5600 give one alert, and a third
            // at t=6100 gives another.
            if (!model.getSettingMsgNotification() || System.currentTimeMillis() - lastAlert < 1000) {
                return;
            }
            lastAlert = System.currentTimeMillis();
            Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // The pattern waits 0 ms, vibrates 180, pauses 80 and vibrates 120; a repeat index
                // of -1 plays it once.
                vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
            }
            Ringtone tone = RingtoneManager.getRingtone(appContext,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (tone != null) {
                tone.play();
            }
        }

        public void reset() {
            // Clearing lastAlert lets the next message alert at once, with no 1000 ms wait.
            lastAlert = 0;
            ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFY_ID);
        }
    }
}
