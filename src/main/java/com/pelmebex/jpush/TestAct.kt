/*
 * A short-lived activity that reads the path from its launch intent and passes it to the splash
 * route. It then finishes itself after one second, so it only relays the notification's
 * destination.
 */
package com.pelmebex.jpush

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.therouter.TheRouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.therouter.router.interceptor.NavigationCallback
import com.ixrirel.model.R

class TestAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jg_act_test)
        val path = intent.getStringExtra("key_path") //获取路由跳转路径
        Log.i("PushMessageReceiver", "TestAct path=$path")
        try {
            // A routing failure is only printed, and the activity still closes after the delay
            // below.
            TheRouter.build("/app/SplashActivity")
                .withString("key_path", path).navigation(this, object : NavigationCallback() {})
        } catch (e: Exception) {
            e.printStackTrace()
        }

        lifecycleScope.launch {
            delay(1000)// 该协程将在 Activity 销毁时自动取消
            finish()
        }
    }

}
