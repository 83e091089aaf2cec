package com.pelmebex.base.iprovider;

import android.app.Activity;

/**
 * TheRouter service of the sign-in module: the screens that other modules open or close by class
 * (e.g. back to sign-in after sign-out).
 */
public interface IActivityService {
    /** The sign-in screen. */
    Class<Activity> getLoginActivity();
}
