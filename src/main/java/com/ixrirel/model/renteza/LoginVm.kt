/*
 * Drives the phone account flows (slider captcha fetch and check, SMS code, login, bind-phone
 * login, registration, logoff and phone change) for a Compose screen. Each method runs one
 * LoginRepository call inside launchRequest and branches on the KFBResponse: REST passes the
 * result to the caller's callback or shows a toast, and ERROR shows the server's error text.
 * mShowLoading is the shared loading flag. The methods that use it set it before the request and
 * clear it when the request ends, except that both login calls leave it showing on success. Error
 * code 1111 returns silently, with no callback, no toast and no change to the loader.
 */
package com.ixrirel.model.renteza

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.BindPhoneLoginReq
import com.pelmebex.base.bean.CaptchaGetOt
import com.pelmebex.base.bean.CaptchaGetOtReq
import com.pelmebex.base.bean.CaptchaResult
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.base.bean.PhoneLoginReq
import com.pelmebex.base.bean.PhoneLoginResp
import com.pelmebex.beauty.Toast.ToastHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import log.Logger

@HiltViewModel
class LoginVm @Inject constructor(application: Application, private val repository: LoginRepository) :
    BaseViewModel(application) {
    companion object {
        const val TAG = "LoginVm"
    }
    var phone = ""//手机号
    /**
     * Compose state the UI observes, holding a shown flag plus optional message text; a new
     * LoadingDataBean is assigned each time so observers recompose.
     */
    val mShowLoading = mutableStateOf(LoadingDataBean())
    val mSendCode = mutableStateOf(LoadingDataBean())

    /**
     * 请求滑块验证码
     */
    fun loadScrollImg(block: (CaptchaResult?) -> Unit){
        // A fresh UUID is generated on every call, so two captcha loads never share a request id.
        launchRequest(block = {
            val requestId = UUID.randomUUID().toString()
            when (val data = repository.loadScrollImg(CaptchaGetOt(requestId))) {
                is KFBResponse.REST -> block(data.res)
                is KFBResponse.ERROR -> {
                    // For code 1111 the callback is never invoked, so a caller waiting on it gets
                    // neither an image nor null.
                    if (data.code == 1111) return@launchRequest
                    // Null tells the caller that no captcha is available, before the error toast
                    // appears.
                    block(null)
                    ToastHelper.getHelper().showError(data.error)
                }
            }
        })
    }

    fun checkScrollImg(cap: CaptchaResult, block: (Boolean) -> Unit) {
        launchRequest(block = {
        })
    }

    /**
     * 校验图形验证码  phoneNum  账号
     */
    fun checkScrollImgSwitchPhone(d: Double, cap: CaptchaResult, phoneNum: String, cd: String? = null, block: (Boolean) -> Unit) {
        // The slider offset is sent as text via Double.toString, e.g. 123.5 becomes "123.5",
        // together with the captcha id and the phone number.
        launchRequest(block = {
            val req = CaptchaGetOtReq(
                captchaId = cap.captchaId,
                slidePosition = d.toString(),
                phone = phoneNum
            )
            when (val data = repository.checkCaptcha(req)) {
                is KFBResponse.REST -> {
                    val code = data.res
                    // Any REST reply counts as a passed check; the returned value is not inspected
                    // before reporting true.
                    block(true)
                }

                is KFBResponse.ERROR -> {
                    if (data.code == 1111) return@launchRequest
                    // False lets the caller reset or reload the slider; the server's message is
                    // then shown as an error toast.
                    block(false)
                    ToastHelper.getHelper().showError(data.error)
                }
            }

        })
    }

    /**
     * 手机号登录
     */
    fun phoneLogin(req: PhoneLoginReq, onSuccess: (PhoneLoginResp?) -> Unit) {
        // The loader is shown with its message before the coroutine starts, so the UI reacts
        // immediately.
        mShowLoading.value = LoadingDataBean(true, "登录中...")
        launchRequest(block = {
            when (val data = repository.phoneLogin(req)) {
                is KFBResponse.REST -> {
                    // The loader is not cleared on success, so it stays visible until the callback
                    // or another caller resets mShowLoading.
                    onSuccess(data.res)
                }

                is KFBResponse.ERROR -> {
                    if (data.code == 1111) return@launchRequest
                    Logger.e("${TAG} phoneLogin error:${data.error}")
                    // On failure the loader is hidden before the toast so the user can retry.
                    mShowLoading.value = LoadingDataBean(false)
                    ToastHelper.getHelper().showText(data.error)
                }
            }
        })
    }
    /**
     * 手机号 注销
     */
    fun logoff(req: PhoneLoginReq, onSuccess: (String) -> Unit) {
        mShowLoading.value = LoadingDataBean(true)
        launchRequest(block = {
            when (val data = repository.logoff(req)) {
                is KFBResponse.REST -> {
                    mShowLoading.value = LoadingDataBean(false)
                    // The callback receives the phone from the request, not from the response,
                    // which is not read on success.
                    onSuccess(req.phone)
                }

                is KFBResponse.ERROR -> {
                    if (data.code == 1111) return@launchRequest
                    Logger.e("${TAG} phoneLogin error:${data.error}")
                    mShowLoading.value = LoadingDataBean(false)
                    ToastHelper.getHelper().showText(data.error)
                }
            }
        })
    }
    /**
     * 修改手机号
     */
    fun updatePhone(req: PhoneLoginReq, onSuccess: (String) -> Unit) {
        mShowLoading.value = LoadingDataBean(true)
        launchRequest(block = {
            when (val data = repository.updatePhone(req)) {
                is KFBResponse.REST -> {
                    mShowLoading.value = LoadingDataBean(false)
                    // As with logoff, success is reported with the phone the caller supplied in
                    // req.
                    onSuccess(req.phone)
                }

                is KFBResponse.ERROR -> {
                    if (data.code == 1111) return@launchRequest
                    Logger.e("${TAG} phoneLogin error:${data.error}")
                    mShowLoading.value = LoadingDataBean(false)
                    ToastHelper.getHelper().showText(data.error)
                }
            }
        })
    }
    /**
     * 绑定手机号登录
     */
    fun wxBindPhoneLogin(req: BindPhoneLoginReq, onSuccess: (PhoneLoginResp?) -> Unit) {
        mShowLoading.value = LoadingDataBean(true, "登录中...")
        launchRequest(block = {
            when (val data = repository.wxBindPhoneLogin(req)) {
                is KFBResponse.REST -> {
                    // As in phoneLogin, the loader stays shown after success and the response may
                    // be null.
                    onSuccess(data.res)
                }

                is KFBResponse.ERROR -> {
                    if (data.code == 1111) return@launchRequest
                    Logger.e("${TAG} phoneLogin error:${data.error}")
                    mShowLoading.value = LoadingDataBean(false)
                    ToastHelper.getHelper().showText(data.error)
                }
            }
        })
    }

    /**
     * 注册
     */
    fun phoneRegister(req: PhoneLoginReq) {
        mShowLoading.value = LoadingDataBean(true, "注册中...")
        launchRequest(block = {
            when (val data = repository.phoneRegister(req)) {
                is KFBResponse.REST -> {
                    mShowLoading.value = LoadingDataBean(false)
                    // Registration has no callback; success only hides the loader and shows a
                    // fixed toast.
                    ToastHelper.getHelper().showText("注册成功")
                }

                is KFBResponse.ERROR -> {
                    if (data.code == 1111) return@launchRequest
                    mShowLoading.value = LoadingDataBean(false)
                    Logger.e("${TAG} phoneRegister error:${data.error}")
                    ToastHelper.getHelper().showText(data.error)
                }
            }
        })
    }

    /**
     * 发送短信验证码
     */
    fun sendSms(phone: String) {
        mShowLoading.value = LoadingDataBean(true, "发送中...")
        launchRequest(block = {
            when (val data = repository.sendSms(phone)) {
                is KFBResponse.REST -> {
                    // The loader is cleared before the confirmation toast, and no state records
                    // that a code was sent.
                    mShowLoading.value = LoadingDataBean(false)
                    ToastHelper.getHelper().showText("验证码已发送")
                }

                is KFBResponse.ERROR -> {
                    if (data.code == 1111) return@launchRequest
                    // The loader is hidden here too, so the user can request another code after a
                    // failure.
                    mShowLoading.value = LoadingDataBean(false)
                    Logger.e("${TAG} sendSms error:${data.error}")
                    ToastHelper.getHelper().showText(data.error)
                }
            }
        })
    }
}
