/*
 * Wraps an Intent in a chainable builder that starts an activity from a context held through a
 * weak reference. A call first creates the intent with newIntent or setTarget, then adds extras,
 * flags and options, and ends with start or startForResult. Both starting methods do nothing once
 * the context has been collected or no intent exists. The context must be an Activity for start,
 * startForResult and withSceneTransition, because they cast it.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.pelmebex.base.R;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * @function:activity启动的操作
 */
public class ActivityLauncher {

    /**
     * Held weakly so that a pending launcher does not keep its activity in memory; once the
     * activity is collected, start and startForResult return without launching.
     */
    public WeakReference<Context> contextRef;
    public Intent intent;
    public boolean animated;
    public Bundle options;
    public boolean finishAfter;

    public ActivityLauncher(Context ctx) {
        contextRef = new WeakReference<>(ctx);
    }

    /**
     * With options, which withSceneTransition or setOptions supply, the options bundle drives the
     * transition. Without options, the fixed scale in and out animations are applied right after
     * the launch.
     */
    private void setAnim(Activity activity) {
        if (options != null) {
            contextRef.get().startActivity(intent, options);
        } else {
            contextRef.get().startActivity(intent);
            activity.overridePendingTransition(R.anim.base_set_scale_in, R.anim.base_set_scale_out);
        }
    }

    /**
     * The options bundle is used only when animated is true. finishAfter closes the calling
     * activity after the new one has been launched.
     */
    public void start() {
        if (contextRef.get() == null) return;
        if (intent == null) return;
        Activity activity = (Activity) contextRef.get();
        if (animated) {
            setAnim(activity);
        } else {
            contextRef.get().startActivity(intent);
        }
        if (finishAfter) activity.finish();
    }

    /**
     * Ignores animated, options and finishAfter; the result goes back to the calling activity
     * under requestCode.
     */
    public void startForResult(int requestCode) {
        if (contextRef.get() == null) return;
        if (intent == null) return;
        ((Activity) contextRef.get()).startActivityForResult(intent, requestCode);
    }

    /**
     * Every put, setAction and setData call reads the intent field, so this method or setTarget
     * must run first. Calling either one again discards the extras added so far.
     */
    public ActivityLauncher newIntent() {
        //建立一个空白的行为。
        intent = new Intent();
        return this;
    }

    public ActivityLauncher setTarget(Class<?> cls) {
        //显式启动，启动目标activity
        intent = new Intent(contextRef.get(), cls);
        return this;
    }

    public ActivityLauncher setAction(String action) {
        intent.setAction(action);
        return this;
    }

    public ActivityLauncher setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public ActivityLauncher putBoolean(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public ActivityLauncher putExtras(Bundle data) {
        intent.putExtras(data);
        return this;
    }

    public ActivityLauncher setFinishAfter(boolean finishAfter) {
        this.finishAfter = finishAfter;
        return this;
    }

    public ActivityLauncher putInt(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * Casts the context to Activity. The resulting bundle takes effect only when setAnimated(true)
     * is also set.
     */
    public ActivityLauncher withSceneTransition() {
        options = ActivityOptions.makeSceneTransitionAnimation((Activity) contextRef.get()).toBundle();
        return this;
    }

    public ActivityLauncher putParcelable(String key, Parcelable data) {
        intent.putExtra(key, data);
        return this;
    }

    public ActivityLauncher putSerializable(String key, Serializable data) {
        intent.putExtra(key, data);
        return this;
    }

    public ActivityLauncher setOptions(Bundle options) {
        this.options = options;
        return this;
    }

    public ActivityLauncher putString(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public ActivityLauncher setData(Uri data) {
        intent.setData(data);
        return this;
    }

}
