/*
 * Debug settings screen that shows stored flags as radio-button choices and writes the user's
 * changes back through SpHelper. onCreate reads each flag, checks the matching button and attaches
 * a CheckedChangeListener, which writes the newly checked value. The environment choice is the
 * exception: the listener only changes the companion's environmentType, and onBackPressed persists
 * it if it differs from the stored one, clearing user data first. onCreate also starts
 * DevelopModeWarnAct for result 1000, and any non-OK result closes this screen. The scan entry
 * uses request 1001, whose OK result is forwarded to another route.
 */
package com.pelmebex.base.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.pelmebex.base.R
import com.pelmebex.base.R.id as ResIds
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.config.WeChatConfig
import com.pelmebex.base.work.AppLogTask
import com.therouter.TheRouter

import log.Logger
import prefs.SpHelper

/**
 * 一些开发调试的辅助功能页面 - 环境切换之类的功能，通用功能，放在 base 中
 */
class EnvironmentActivity : AppCompatActivity() {

    /**
     * Token input; onBackPressed passes non-empty text to UserConfig.saveSession with an empty
     * first argument.
     */
    var test: EditText? = null
    /**
     * The three environment buttons are fields, unlike the other buttons, and are accessed with
     * safe calls.
     */
    var formal: RadioButton? = null
    var test1: RadioButton? = null
    var test2: RadioButton? = null

    /**
     * A nested class, not an inner one, so its only shared state is the companion's
     * environmentType. Every button gets its own instance, and the instances hold nothing of their
     * own. Each case acts only when isChecked is true, so the partner button's unchecked event
     * writes nothing.
     */
    class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            when(buttonView.id) {
                // Environment cases only set the in-memory value; nothing is stored until
                // onBackPressed compares it with network_environment_type.
                ResIds.base_enviract_rb_test1 -> if (isChecked) {
                    environmentType = 1
                }
                ResIds.base_enviract_rb_formal -> if (isChecked) {
                    environmentType = 0
                }
                ResIds.base_enviract_rb_test2 -> if (isChecked) {
                    environmentType = 2
                }
                // From here on, every case writes to SpHelper immediately, so a choice is kept
                // even if the screen is closed with finish().
                ResIds.base_enviract_rb_mini_debug -> if (isChecked) {
                    SpHelper.putInt("key_mini_mode", 1)
                }
                ResIds.base_enviract_rb_mini_release -> if (isChecked) {
                    SpHelper.putInt("key_mini_mode", 0)
                }
                ResIds.base_enviract_rb_save -> if (isChecked) {
                    SpHelper.putInt("key_save_crash", 1)
                }
                ResIds.base_enviract_rb_discard -> if (isChecked) {
                    SpHelper.putInt("key_save_crash", 0)
                }
                ResIds.base_enviract_rb_xbk_test -> if (isChecked) {
                    SpHelper.putInt("key_xbk_api", 1)
                }
                ResIds.base_enviract_rb_xbk_production -> if (isChecked) {
                    SpHelper.putInt("key_xbk_api", 0)
                }
                ResIds.base_enviract_rb_h5_debug -> if (isChecked) {
                    SpHelper.putInt("key_h5_api", 1)
                }
                ResIds.base_enviract_rb_h5_release -> if (isChecked) {
                    SpHelper.putInt("key_h5_api", 0)
                }
                // key_member_tag values are 3 for svip, 2 for force_normal, 1 for vip and 0 for
                // free; onCreate reads them back with the same mapping.
                ResIds.base_enviract_rb_svip ->
                    if (isChecked) {
                        SpHelper.putInt("key_member_tag", 3)
                    }
                ResIds.base_enviract_rb_force_normal ->
                    if (isChecked) {
                        SpHelper.putInt("key_member_tag", 2)
                    }
                ResIds.base_enviract_rb_vip ->
                    if (isChecked) {
                        SpHelper.putInt("key_member_tag", 1)
                    }
                ResIds.base_enviract_rb_free ->
                    if (isChecked) {
                        SpHelper.putInt("key_member_tag", 0)
                    }
                ResIds.base_enviract_rb_ec_pass ->
                    if (isChecked) {
                        SpHelper.putInt("local_search", 1)
                    }
                ResIds.base_enviract_rb_ec_default ->
                    if (isChecked) {
                        SpHelper.putInt("local_search", 0)
                    }
                ResIds.base_enviract_rb_track_release ->
                    if (isChecked) {
                        SpHelper.putInt("track_set", 0)
                    }
                ResIds.base_enviract_rb_track_debug ->
                    if (isChecked) {
                        SpHelper.putInt("track_set", 1)
                    }
                // das_set is a Boolean flag, unlike the Int keys above; the block button stores
                // true.
                ResIds.base_enviract_rb_ads_block ->
                    if (isChecked) {
                        SpHelper.putBoolean("das_set", true)
                    }
                ResIds.base_enviract_rb_ads_default ->
                    if (isChecked) {
                        SpHelper.putBoolean("das_set", false)
                    }
                ResIds.base_enviract_rb_ads_release ->
                    if (isChecked) {
                        SpHelper.putInt("key_ads_env", 0)
                    }
                ResIds.base_enviract_rb_ads_debug ->
                    if (isChecked) {
                        SpHelper.putInt("key_ads_env", 1)
                    }
                ResIds.base_enviract_rb_track_default ->
                    if (isChecked) {
                        SpHelper.putInt("track_report", 0)
                    }
                ResIds.base_enviract_rb_track_single ->
                    if (isChecked) {
                        SpHelper.putInt("track_report", 1)
                    }
                ResIds.base_enviract_rb_log_default ->
                    if (isChecked) {
                        SpHelper.putBoolean("log_set", false)
                    }
                ResIds.base_enviract_rb_log_open ->
                    if (isChecked) {
                        SpHelper.putBoolean("log_set", true)
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_act_environment)
        // Logs the screen opening together with the whitelist state that decides whether the
        // member section appears.
        AppLogTask.get().pushEventLog("EnvironmentActivity",
            "onCreate inWhiteList=${UserConfig.isPhoneInWhitelist()}")

        test = findViewById(ResIds.base_enviract_et_token)
        // 正式/测试环境
        formal = findViewById(ResIds.base_enviract_rb_formal)
        test1 = findViewById(ResIds.base_enviract_rb_test1)
        test2 = findViewById(ResIds.base_enviract_rb_test2)
        // Listeners are attached before the default is checked, so the check below also runs the
        // listener and sets environmentType again.
        formal?.setOnCheckedChangeListener(CheckedChangeListener())
        test1?.setOnCheckedChangeListener(CheckedChangeListener())
        test2?.setOnCheckedChangeListener(CheckedChangeListener())

        // 展示默认配置
        val type = getEnvironmentType()
        // Stored before the check below so a value of 0 to 2 stays as read. A value outside that
        // range, for example 5, is set here but then replaced by 2 when test2 is checked. On back,
        // 2 differs from the stored 5, so user data is cleared and 2 is saved.
        environmentType = type
        when(type) {
            0 -> {
                formal?.isChecked = true
            }
            1 -> {
                test1?.isChecked = true
            }
            2 -> {
                test2?.isChecked = true
            }
            else -> {
                test2?.isChecked = true
            }
        }

        // 小程序环境选择
        val miniDebugBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_mini_debug)
        val miniReleaseBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_mini_release)
        // These listeners are attached before the buttons are set, so opening the screen writes
        // key_mini_mode from WeChatConfig.isMiniMode(): 1 if it is true, else 0.
        miniDebugBtn.setOnCheckedChangeListener(CheckedChangeListener())
        miniReleaseBtn.setOnCheckedChangeListener(CheckedChangeListener())
        if (WeChatConfig.isMiniMode()) {
            miniDebugBtn.isChecked = true
            miniReleaseBtn.isChecked = false
        } else {
            miniDebugBtn.isChecked = false
            miniReleaseBtn.isChecked = true
        }
        // 展示测试包模式
        val modeName = if (Logger.level == Log.DEBUG) "DEBUG" else "RELEASE"
        findViewById<TextView>(ResIds.base_enviract_tv_mode).text = "Develop Mode：$modeName"

        // Crash 采集开关
        val saveBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_save)
        val discardBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_discard)
        // Only an exact 1 shows save; any other value shows discard. The listeners are attached
        // afterwards, so this display writes nothing.
        if (SpHelper.getInt("key_save_crash") == 1) {
            saveBtn.isChecked = true
        } else {
            discardBtn.isChecked = true
        }
        saveBtn.setOnCheckedChangeListener(CheckedChangeListener())
        discardBtn.setOnCheckedChangeListener(CheckedChangeListener())

        // 广告强制debug
        val adsReleaseBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_ads_release)
        val adsDebugBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_ads_debug)
        if (SpHelper.getInt("key_ads_env") == 1) {
            adsDebugBtn.isChecked = true
        } else {
            adsReleaseBtn.isChecked = true
        }
        adsReleaseBtn.setOnCheckedChangeListener(CheckedChangeListener())
        adsDebugBtn.setOnCheckedChangeListener(CheckedChangeListener())

        // 小白卡
        val xbkTestBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_xbk_test)
        val xbkProductionBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_xbk_production)
        // Only an exact 0 shows production; any other stored value, 1 or not, shows test.
        if (SpHelper.getInt("key_xbk_api") == 0) {
            xbkProductionBtn.isChecked = true
        } else {
            xbkTestBtn.isChecked = true
        }
        xbkTestBtn.setOnCheckedChangeListener(CheckedChangeListener())
        xbkProductionBtn.setOnCheckedChangeListener(CheckedChangeListener())

        // H5
        val h5DebugBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_h5_debug)
        val h5ReleaseBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_h5_release)
        // Same rule as above: only an exact 0 shows release, and anything else shows debug.
        if (SpHelper.getInt("key_h5_api") == 0) {
            h5ReleaseBtn.isChecked = true
        } else {
            h5DebugBtn.isChecked = true
        }
        h5DebugBtn.setOnCheckedChangeListener(CheckedChangeListener())
        h5ReleaseBtn.setOnCheckedChangeListener(CheckedChangeListener())


        // 会员设置 - 免费/普通/特权/至尊
        val tv_member = findViewById<TextView>(ResIds.base_enviract_tv_member)
        val rg_member = findViewById<RadioGroup>(ResIds.base_enviract_rg_member)
        // Outside the whitelist the member group is not made visible and its buttons get no
        // listener, so key_member_tag cannot change from here.
        if (UserConfig.isPhoneInWhitelist()) {
            tv_member.visibility = View.VISIBLE
            rg_member.visibility = View.VISIBLE

            val freeBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_free)
            val normalBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_force_normal)
            val vipBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_vip)
            val svipBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_svip)
            // Any value other than 0, 1 or 2 is shown as svip, matching the listener's value of 3.
            when(SpHelper.getInt("key_member_tag")) {
                0 -> freeBtn.isChecked = true
                1 -> vipBtn.isChecked = true
                2 -> normalBtn.isChecked = true
                else -> svipBtn.isChecked = true
            }
            freeBtn.setOnCheckedChangeListener(CheckedChangeListener())
            normalBtn.setOnCheckedChangeListener(CheckedChangeListener())
            vipBtn.setOnCheckedChangeListener(CheckedChangeListener())
            svipBtn.setOnCheckedChangeListener(CheckedChangeListener())
        }
        // ec 打点在本地反显
        val ecPassBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_ec_pass)
        val ecDefaultBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_ec_default)
        // Uses > 0 rather than == 1, so any positive value shows pass and zero or negative shows
        // default.
        if (SpHelper.getInt("local_search") > 0) {
            ecPassBtn.isChecked = true
        } else {
            ecDefaultBtn.isChecked = true
        }
        ecPassBtn.setOnCheckedChangeListener(CheckedChangeListener())
        ecDefaultBtn.setOnCheckedChangeListener(CheckedChangeListener())

        // 埋点资源位
        val trackReleaseBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_track_release)
        val trackDebugBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_track_debug)
        if (SpHelper.getInt("track_set") > 0) {
            trackDebugBtn.isChecked = true
        } else {
            trackReleaseBtn.isChecked = true
        }
        trackReleaseBtn.setOnCheckedChangeListener(CheckedChangeListener())
        trackDebugBtn.setOnCheckedChangeListener(CheckedChangeListener())

        // 上报事件合并
        val reportDefaultBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_track_default)
        val reportSingleBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_track_single)
        if (SpHelper.getInt("track_report") > 0) {
            reportSingleBtn.isChecked = true
        } else {
            reportDefaultBtn.isChecked = true
        }
        reportDefaultBtn.setOnCheckedChangeListener(CheckedChangeListener())
        reportSingleBtn.setOnCheckedChangeListener(CheckedChangeListener())

        // 触发扫描打点二维码
        findViewById<TextView>(ResIds.base_enviract_tv_track_scan).setOnClickListener {
            TheRouter.build("/course/scan_qr_code")
                .withBoolean("key_track_event", true)
                .navigation(this, 1001)
        }

        // 打开页面数据调试
        findViewById<TextView>(ResIds.base_enviract_tv_page_debug).setOnClickListener {
            // Opens the page with no request code, so its result never reaches onActivityResult.
            TheRouter.build("/bd/DataPageDebugAct").navigation()
        }

        // 广告屏蔽
        val adsDefaultBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_ads_default)
        val adsBlock = findViewById<RadioButton>(ResIds.base_enviract_rb_ads_block)
        // Boolean flag: true shows the block button, and false shows default.
        if (SpHelper.getBoolean("das_set")) {
            adsBlock.isChecked = true
        } else {
            adsDefaultBtn.isChecked = true
        }
        adsBlock.setOnCheckedChangeListener(CheckedChangeListener())
        adsDefaultBtn.setOnCheckedChangeListener(CheckedChangeListener())

        // 日志控制
        val logDefaultBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_log_default)
        val logOpenBtn = findViewById<RadioButton>(ResIds.base_enviract_rb_log_open)
        if (SpHelper.getBoolean("log_set")) {
            logOpenBtn.isChecked = true
        } else {
            logDefaultBtn.isChecked = true
        }

        logOpenBtn.setOnCheckedChangeListener(CheckedChangeListener())
        logDefaultBtn.setOnCheckedChangeListener(CheckedChangeListener())

        // 开发模式提示弹框
        val intent = Intent(this, DevelopModeWarnAct::class.java)
        this.startActivityForResult(intent, 1000)
    }

    /**
     * Reads the persisted value rather than the pending one. onCreate uses it for the initial
     * selection and onBackPressed uses it to detect a change.
     */
    fun getEnvironmentType(): Int {
        // 0 正式环境、1 测试环境1、2 测试环境2
        return SpHelper.getInt("network_environment_type")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, including a cancelled scan for 1001, finishes the screen. Closing it
        // this way skips onBackPressed, so a pending environment choice and the token are not
        // saved.
        if (resultCode == Activity.RESULT_OK) {
            // 选完扫描打点
            if (requestCode == 1001) {
                // The extra may be null if no data came back; it is passed on as is.
                val scanJson = data?.getStringExtra("key_scan")
                TheRouter.build("/bd/PointEventAct")
                    .withString("key_scan", scanJson)
                    .navigation()
            }
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        // User data is cleared before the new environment is written. Example: stored 0, user
        // picks test1, then 1 differs from 0, so data is cleared and 1 is saved.
        if (environmentType != getEnvironmentType()) {
            UserConfig.clearUserData()
            SpHelper.putInt("network_environment_type", environmentType)
        }
        val token = test?.text.toString()
        // An empty field leaves the current session untouched.
        if (token.isNotEmpty()) {
            UserConfig.saveSession("", token)
        }
        // Called after saving, so the saves happen before the activity finishes.
        super.onBackPressed()
    }

    companion object {
        /**
         * Lives in the companion, so the pending choice is shared by every instance of this
         * activity and lasts as long as the process does.
         */
        private var environmentType : Int = 0
    }
}
