/*
 * Registered through TheRouter's @ServiceProvider, it returns LoginActivity's class, cast
 * unchecked to Class<Activity> to match IActivityService.
 */
package com.ixrirel.model.renteza

import android.app.Activity
import com.pelmebex.base.iprovider.IActivityService
import com.therouter.inject.ServiceProvider

@ServiceProvider
class LoginActivityService : IActivityService {

    override fun getLoginActivity(): Class<Activity> {
        val loginActivityClass = LoginActivity::class.java
        return loginActivityClass as Class<Activity>
    }
}
