/*
 * Shows a centered dialog that asks the user to confirm their stored phone number by entering a
 * six-digit code. Tapping send first opens a slider puzzle screen under request code 1147, and an
 * OK result delivered to onActivityResult starts a 60-second countdown that disables the send
 * button. The confirm button is enabled only while the input holds exactly six characters. A
 * successful check through PersonalVm runs the optional dismiss callback and closes the dialog.
 * The countdown timer is state shared between startCountdown and onDestroyView, which cancels it.
 */
package com.ixrirel.model.personal.widgets

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.ixrirel.model.personal.PersonalVm
import com.ixrirel.model.personal.R
import com.pelmebex.base.bean.PhoneLoginReq
import com.pelmebex.base.config.UserConfig
import com.pelmebex.beauty.Toast.ToastHelper
import app.core.AppDataSet
import dagger.hilt.android.AndroidEntryPoint
import app.personal.databinding.VerifyPhoneDialogBinding as PersonalDialogVerifyPhoneBinding
import app.device.DisplayUtils
import router.NavigationRouter
import app.util.getColorRes
import app.util.getDimensionPixel
import app.util.getStringRes
import app.util.hideKeyboard
import app.util.showKeyboard

/**
 * 验证手机号弹窗
 */
@AndroidEntryPoint
class PersonalVerifyPhoneDialog : Hilt_PersonalVerifyPhoneDialog<PersonalDialogVerifyPhoneBinding>() {

    /**
     * Kept so onDestroyView can cancel the running countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    // 使用KTX by viewModels()获取ViewModel实例
    private val personalVm by viewModels<PersonalVm>()

    private var dismissCallback: (() -> Unit)? = null
    private val countdownSeconds: Long = 60L
    /**
     * Read once when the dialog object is created, and an empty value makes sendVerifyCode show a
     * toast and stop.
     */
    private var phone: String = UserConfig.personalInfo?.phone ?: ""


    override fun setParams() {
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attr = window?.attributes
        attr?.gravity = Gravity.CENTER
        // The width is the screen width minus two dp_30 margins, so a 1080 px screen with dp_30 at
        // 90 px gives a 900 px dialog.
        attr?.width = DisplayUtils.getScreenWidth(context) - getDimensionPixel(R.dimen.dp_30) * 2
        window?.attributes = attr
    }

    override fun setLayoutId(): Int = R.layout.personal_dialog_verify_phone

    override fun setDialogStyle(): Int = R.style.dlg_LoadingDialog

    override fun initView(rootView: View?) {
        mDataBind?.apply {
            // 显示脱敏的手机号
            showMaskedPhone()

            // 设置点击事件
            bindClickListeners()

            // 监听验证码输入，自动处理确定按钮状态
            addCodeTextWatcher()
            
            // 延迟显示键盘
            personalVerifyDialogEtCode.postDelayed({
                // This runs 300 ms after initView and shows the keyboard on whatever activity
                // AppDataSet reports as current.
                AppDataSet.getCurrActivity().showKeyboard(mDataBind.personalVerifyDialogEtCode)
            }, 300)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The keyboard is hidden on every way the dialog closes, including cancel and a successful
        // check.
        AppDataSet.getCurrActivity().hideKeyboard(mDataBind.personalVerifyDialogEtCode)
    }

    /**
     * 绑定点击监听
     */
    private fun PersonalDialogVerifyPhoneBinding.bindClickListeners() {
        // 点击发送验证码
        btnSendCode.setOnClickListener {
            sendVerifyCode()
        }

        // 点击取消
        btnCancel.setOnClickListener {
            dismiss()
        }

        // 点击确定
        btnConfirm.setOnClickListener {
            submitLogin()
        }
    }

    /**
     * 显示手机号（脱敏）
     */
    fun showMaskedPhone() {
        mDataBind?.tvPhone?.text = maskPhone(phone)
        mDataBind.personalVerifyDialogEtCode.setText("")
    }

    /**
     * 手机号脱敏：保留前3位和第8位起的数字，中间以****代替
     */
    fun maskPhone(phone: String): String {
        // Numbers of 11 or more characters keep indexes 0–2 and everything from index 7 on, so
        // "13812345678" becomes "138****5678". Shorter numbers are returned unmasked.
        return if (phone.length >= 11) {
            val prefix = phone.substring(0, 3)
            val suffix = phone.substring(7)
            "$prefix****$suffix"
        } else {
            phone
        }
    }

    /**
     * 发送验证码
     * 跳转到滑块验证页面
     */
    fun sendVerifyCode() {
        if (phone.isEmpty()) {
            ToastHelper.getHelper().showText(getStringRes(R.string.personal_empty_phone))
            return
        }

        // 跳转到滑块验证页面
        val intent = NavigationRouter.build("/lg/BlockPuzzleTransparentAct")
            .withString("key_is_phone_number", phone)
        // The same request code 1147 is matched in onActivityResult to start the countdown.
        intent.navigation(ActivityUtils.getTopActivity(), 1147)
    }

    /**
     * 启动倒计时
     */
    fun startCountdown() {
        val tvSend = mDataBind?.btnSendCode ?: return
        tvSend.isEnabled = false

        // 60 seconds times 1000 gives a 60000 ms timer that ticks every 1000 ms.
        countDownTimer = CountdownTimer(tvSend, this, countdownSeconds * 1000).start()
    }

    /**
     * 发送按钮倒计时
     */
    private class CountdownTimer(private val view: TextView, private val dialog: PersonalVerifyPhoneDialog, times: Long) : CountDownTimer(times, 1000L) {
        override fun onFinish() {
            // The resend label and blue color replace the countdown text, and the button becomes
            // clickable again.
            view.text = dialog.getString(R.string.personal_resend_verify_code)
            view.setTextColor(getColorRes(R.color.base_blue_157))
            view.isEnabled = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59400 ms remaining shows as 59.
            val seconds = millisUntilFinished / 1000
            view.text = dialog.getString(R.string.personal_countdown_format, seconds)
            view.setTextColor(getColorRes(R.color.base_gray_99))
        }
    }

    /**
     * 添加验证码输入监听
     */
    private fun addCodeTextWatcher() {
        mDataBind?.apply {
            personalVerifyDialogEtCode?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // 不需要实现
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 当输入长度为6时，启用确定按钮
                    val isEnabled = s.toString().length == 6
                    mDataBind.btnConfirm.isEnabled = isEnabled
                }

                override fun afterTextChanged(s: Editable?) {
                    // 不需要实现
                }
            })
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops further ticks from writing into the destroyed view's button.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 提交验证
     */
    fun submitLogin() {
        // A missing binding or empty field yields an empty code, which is still sent to checkCode.
        val code = mDataBind?.personalVerifyDialogEtCode?.text?.toString()?.trim() ?: ""

        // 验证验证码是否正确
        val loginRequest = PhoneLoginReq(phone, code)
        // Only a success handler is passed, so on any other outcome the dialog stays open.
        personalVm.checkCode(loginRequest, success = {
            dismissCallback?.invoke()
            dismiss()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A different request code or a non-OK result leaves the send button as it was.
        if (1147 == requestCode && resultCode == Activity.RESULT_OK) {
            startCountdown()
        }
    }

    /**
     * 设置弹窗消失回调
     */
    fun setOnDismissCallback(callback: () -> Unit): PersonalVerifyPhoneDialog {
        // Returns the dialog so this call can be chained after construction.
        this@PersonalVerifyPhoneDialog.dismissCallback = callback
        return this
    }

}
