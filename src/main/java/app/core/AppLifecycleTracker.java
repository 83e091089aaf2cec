/*
 * Activity lifecycle listener that keeps an app-wide record of activities and a foreground
 * counter, and shows the re-login dialog on the current page. Resumed activities are moved to the
 * end of the static activityStack and destroyed ones are removed, so the list runs from least to
 * most recently resumed. The static lookups and finishers read that order from the end. Started
 * and stopped callbacks move foregroundCount, which isAppInForeground reads. Each instance
 * remembers the last created or resumed activity as the host for ReLoginDialog, whose button can
 * lead to logout.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelmebex.base.base.BaseApplication;
import com.pelmebex.base.base.BaseTransparent2Activity;
import com.pelmebex.base.base.BaseTransparentActivity;
import com.pelmebex.base.bean.CommonEvent;
import com.pelmebex.base.config.UserConfig;
import com.pelmebex.base.dialog.ReLoginDialog;
import com.pelmebex.base.iprovider.IActivityService;
import com.therouter.TheRouter;

import bus.EventBus;

import log.Logger;

import ui.callback.ValueCallback;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
	public BaseApplication application;
	public Activity currentActivity;
	public ReLoginDialog reLoginDialog;

	/**
	 * Shared by every instance and every static helper. An activity is added only when it is
	 * resumed, so one that is created but never resumed is not listed.
	 */
	public final static ArrayList<Activity> activityStack = new ArrayList<>(); // 存储所有Activity

	// 全局统计前台 Activity
	public final static AtomicInteger foregroundCount = new AtomicInteger(0);

	public AppLifecycleTracker(BaseApplication app) {
		super();
		this.application = app;
	}

	/**
	 * Dismisses whatever dialog was created last; the field keeps its reference afterwards.
	 */
	public void dismissReLoginDialog() {
		if (this.reLoginDialog != null) {
			this.reLoginDialog.dismiss();
		}
	}

	public void showReLoginDialog() {
		try {
			// No dialog is shown when there is no host, or when the host is finishing or
			// destroyed, since a dialog can't attach to a window that is going away.
			if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
				return;
			}

			// A dialog already on screen is kept by returning early. A hidden one is dismissed
			// before a new one replaces it.
			if (reLoginDialog != null) {
				if (reLoginDialog.isShowing()) {
					return;
				} else {
					reLoginDialog.dismiss();
				}
			}

			// 顶层为登录页或闪屏页时不弹出
			Activity realActivity = getCurrActivity();
			// Matches by simple class name, so any class whose name contains LoginAct or FlashAct
			// suppresses the dialog. The check uses the topmost non-transparent listed activity,
			// which can differ from currentActivity.
			if (realActivity != null && (realActivity.getClass().getSimpleName().contains("LoginAct") || realActivity.getClass().getSimpleName().contains("FlashAct"))) {
				return;
			}

			reLoginDialog = new ReLoginDialog(currentActivity, false);
			reLoginDialog.show();
			// A button click runs logout on this instance.
			this.reLoginDialog.setOnBtnClickListener(this::logout);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 显示带回调提醒
	 *
	 * @param callback
	 */
	public void showReLoginDialogWithCallback(ValueCallback<Boolean> callback) {
		try {
			if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
				return;
			}

			if (reLoginDialog != null) {
				if (reLoginDialog.isShowing()) {
					return;
				} else {
					reLoginDialog.dismiss();
				}
			}

			// Activity最顶层是FlashAct
			Activity realActivity = getCurrActivity();
			// Unlike showReLoginDialog, only a FlashAct page suppresses this variant, so it can
			// appear over a login page.
			if (realActivity != null && realActivity.getClass().getSimpleName().contains("FlashAct")) {
				return;
			}

			reLoginDialog = new ReLoginDialog(currentActivity, true);
			reLoginDialog.show();
			// The click reports true to the caller's callback instead of logging out. The listener
			// returns a Unit value, and null is returned for it, as logout does.
			reLoginDialog.setOnBtnClickListener(() -> {
				callback.onValue(true);
				return null;
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public final Unit logout() {
		// Does nothing without a known current activity. Otherwise it clears user data, requests
		// the login route, posts the login-expired event, and then finishes every activity except
		// the service's login activity.
		if (currentActivity != null) {
			UserConfig.clearUserData();

			// 启动登录页
			TheRouter.build("/login/LoginPreActivity").navigation();

			// 全局发送登录过期事件
			EventBus.getDefault()
				.with("global_login_exit_or_expired", CommonEvent.class)
				.post(new CommonEvent());


			IActivityService instance = TheRouter.get(IActivityService.class);
			// The service lookup can return null, in which case no activities are finished here.
			if (instance != null ) {
				ActivityUtils.finishOtherActivities(instance.getLoginActivity());
			}
		}

		return null;
	}

	/**
	 * 获取所有的Activity
	 *
	 * @return：List<Activity>
	 */
	public static List<Activity> getActSet() {
		// Returns the live list itself, not a copy.
		return activityStack;
	}

	/**
	 * 获取Activity栈的数量
	 *
	 * @return：int
	 */
	public static int getActSize() {
		try {
			return activityStack.size();
		} catch (Exception e) {
			return 1;
		}
	}

	/**
	 * 页面启动
	 */
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// Records the new activity as the dialog host and passes its class to the application.
		this.currentActivity = activity;
		this.application.onClazzRegistered(activity.getClass());
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// A count moving from 0 to 1 means the first visible activity after none, and is logged as
		// returning to the foreground. onActivityStopped logs the reverse move to 0.
		int current = foregroundCount.incrementAndGet();
		if (current == 1) {
			Logger.e("AppRunningStatusCallbacks 应用回到前台");
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		this.currentActivity = activity;
		this.application.onClazzUnregistered(activity.getClass());

		try {
			// Removing and then adding moves an already listed activity to the end. The last
			// element is therefore always the most recently resumed activity, and no activity
			// appears twice.
			activityStack.remove(activity);
			activityStack.add(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
		int current = foregroundCount.decrementAndGet();
		if (current == 0) {
			Logger.e("AppRunningStatusCallbacks 应用退到后台");
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}


	/**
	 * 页面销毁
	 */
	@Override
	public void onActivityDestroyed(Activity activity) {
		try {
			// Removing an activity that is not listed leaves the list unchanged, for example after
			// finishAllActivities has cleared it.
			activityStack.remove(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//--------------------------------------------------------------------------
	public static boolean isAppInForeground() {
		return foregroundCount.get() > 0;
	}

	/**
	 * 关闭所有页面
	 */
	public static void finishAllActivities() {
		try {
			// Each listed activity is asked to finish, and then the list is emptied at once rather
			// than waiting for the destroy callbacks.
			for (Activity a : getActSet()) {
				a.finish();
			}
			activityStack.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 末尾num个页面
	 *
	 * @param num
	 */
	public static void finishTopActivities(int num) {
		// Finishes the last num entries from the top down: with 5 listed and num 2, it finishes
		// indices 4 and 3. If num exceeds the list size, nothing is finished. finish() does not
		// remove entries right away, so the size used in the loop bound stays fixed during the
		// loop.
		if (num <= getActSet().size()) {
			for (int i = activityStack.size() - 1; i >= activityStack.size() - num; i--) {
				Activity activity = activityStack.get(i);
				if (!activity.isFinishing()) {
					activity.finish();
				}
			}
		}
	}

	/**
	 * 获取当前Activity（排除透明页面）
	 */
	public static Activity getCurrActivity() {
		try {
			// 栈存在Activity
			if (activityStack.size() > 0) {
				// 循环检索，透明页面除外
				for (int i = activityStack.size() - 1; i >= 0; i--) {
					// Skips both transparent base types and returns the nearest opaque activity
					// below them. If every entry is transparent, the result is null.
					if (activityStack.get(i) instanceof BaseTransparent2Activity || activityStack.get(i) instanceof BaseTransparentActivity) {
						continue;
					} else {
						return activityStack.get(i);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 获取当前真实Activity
	 *
	 * @return
	 */
	public static Activity getRealCurrActivity() {
		try {
			if (activityStack.size() > 0) {
				// Returns the last element, whether transparent or not.
				return activityStack.get(activityStack.size() - 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取栈中至少有2个页面时最顶层的非透明、非CustomFlutterBoostAct页面
	 */
	public static Activity getPreActivity() {
		try {
			// 栈存在至少2个Activity
			if (activityStack.size() > 1) {
				// 循环检索，透明页面及CustomFlutterBoostAct除外
				for (int i = activityStack.size() - 1; i >= 0; i--) {
					// Also skips any class named CustomFlutterBoostAct. With fewer than two listed
					// entries the method returns null, even if one opaque activity exists. For
					// example, with [A, B, T] where T is transparent, B is returned.
					if (activityStack.get(i) instanceof BaseTransparent2Activity || activityStack.get(i) instanceof BaseTransparentActivity || activityStack.get(i).getClass().getSimpleName().equals("CustomFlutterBoostAct")) {
						Logger.e("AppRunningStatusCallbacks getPreActivity Transparent");
						continue;
					} else {
						return activityStack.get(i);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 获取前一个实际activity
	 *
	 * @return
	 */
	public static Activity getRealPreActivity() {
		try {
			// 栈存在至少2个Activity
			if (activityStack.size() > 1) {
				// Returns the second-to-last entry with no filtering: for [A, B, C] it returns B,
				// while getRealCurrActivity returns C.
				return activityStack.get(activityStack.size() - 2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
