/*
 * Stand-in for JPush (cn.jpush.android.api): the push SDK's entry points, with no push server.
 * init (once the user's consent is on, see JCollectionAuth) registers this install with a
 * registration id generated and kept locally, and tells the app's JPushMessageReceiver through
 * onRegister. Alias, tags, badge number and debug mode are kept locally; alias and tag results come
 * to the receiver with the caller's sequence number (error code 0 once registered, -1 before).
 * The receiver gets broadcasts with action ACTION_RECEIVER_MESSAGE sent to the app's own package.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import cn.jiguang.api.utils.JCollectionAuth;

public class JPushInterface {

    /** The action of the broadcasts that reach JPushMessageReceiver subclasses. */
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    /** Which receiver callback a broadcast is for: one of the OP_ values. */
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String OP_REGISTER = "register";
    public static final String OP_ALIAS = "alias";
    public static final String OP_TAGS = "tags";
    public static final String OP_MESSAGE = "message";
    public static final String OP_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String OP_NOTIFICATION_OPENED = "notification_opened";
    public static final String OP_NOTIFICATION_DISMISSED = "notification_dismissed";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_BADGE = "badge_number";

    private static volatile boolean debugMode;
    private static volatile boolean started;

    /**
     * Only stores the flag, and nothing here reads it; in JPush this call turns the SDK's debug
     * logging on or off.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (!JCollectionAuth.getAuth(context)) {
            return; // No consent: the SDK does not start.
        }
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        // The id is made here from 10 random bytes. That gives 20 hex digits, and the first 19 are
        // kept. JPush instead receives the id from its server once registration succeeds.
        if (id == null) {
            byte[] bytes = new byte[10];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            id = hex.substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        started = true;
        Intent intent = receiverIntent(context, OP_REGISTER);
        intent.putExtra(EXTRA_REGISTRATION_ID, id);
        context.sendBroadcast(intent);
    }

    /** The registration id, or "" while this process has not registered. */
    public static String getRegistrationID(Context context) {
        if (!started) {
            return "";
        }
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        int errorCode = started ? 0 : -1;
        if (started) {
            prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        }
        Intent intent = receiverIntent(context, OP_ALIAS);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        intent.putExtra(EXTRA_ALIAS, alias);
        context.sendBroadcast(intent);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        int errorCode = started ? 0 : -1;
        Set<String> copy = tags == null ? new LinkedHashSet<>() : new LinkedHashSet<>(tags);
        if (started) {
            prefs(context).edit().putStringSet(KEY_TAGS, new HashSet<>(copy)).apply();
        }
        Intent intent = receiverIntent(context, OP_TAGS);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        intent.putExtra(EXTRA_TAGS, copy.toArray(new String[0]));
        context.sendBroadcast(intent);
    }

    /**
     * The number is only stored, with negative values raised to 0. In JPush this call sets the
     * badge on the app icon on launchers that support it.
     */
    public static void setBadgeNumber(Context context, int number) {
        prefs(context).edit().putInt(KEY_BADGE, Math.max(0, number)).apply();
    }

    private static Intent receiverIntent(Context context, String operation) {
        Intent intent = new Intent(ACTION_RECEIVER_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_OPERATION, operation);
        return intent;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
