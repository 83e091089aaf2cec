package com.ixrirel.model.renteza

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.BindPhoneLoginReq
import com.pelmebex.base.bean.CaptchaGetOt
import com.pelmebex.base.bean.CaptchaGetOtReq
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.OneKeyLoginReq
import com.pelmebex.base.bean.PhoneLoginReq
import com.pelmebex.base.bean.WxLoginReq
import javax.inject.Inject

/**
 * Each method wraps one PrintApiService call in requestRest2 under a label string. The result is a
 * nullable KFBResponse, so callers must handle null.
 */
class LoginRepository @Inject constructor(
    application: Application,
    private val restApi: PrintApiService
) : BaseRepository(application) {

    /**
     * The captcha is verified and the SMS is sent in one request, so no separate sendSms call is
     * needed after this succeeds.
     */
    suspend fun checkCaptcha(req: CaptchaGetOtReq): KFBResponse? {
        return requestRest2("checkCaptcha") {
            restApi.verifyCaptchaAndSendSms(req)
        }
    }

    suspend fun loadScrollImg(ot: CaptchaGetOt): KFBResponse? {
        return requestRest2("loadScrollImg") {
            restApi.getCaptcha()
        }
    }

    suspend fun loginOneKey(req: OneKeyLoginReq): KFBResponse? {
        return requestRest2("loginOneKey") {
            restApi.loginOneKey(req)
        }
    }

    suspend fun logoff(req: PhoneLoginReq): KFBResponse? {
        return requestRest2("updatePhone") {
            restApi.logoff(req)
        }
    }

    suspend fun phoneLogin(req: PhoneLoginReq): KFBResponse? {
        return requestRest2("phoneLogin") {
            restApi.phoneLogin(req)
        }
    }

    suspend fun phoneRegister(req: PhoneLoginReq): KFBResponse? {
        return requestRest2("phoneRegister") {
            restApi.phoneRegister(req)
        }
    }

    /**
     * The phone string is passed through as given, with no format check here.
     */
    suspend fun sendSms(phone: String): KFBResponse? {
        return requestRest2("sendSms") {
            restApi.sendSms(phone)
        }
    }

    suspend fun updatePhone(req: PhoneLoginReq): KFBResponse? {
        return requestRest2("updatePhone") {
            restApi.updatePhone(req)
        }
    }

    suspend fun wxAppLogin(req: WxLoginReq): KFBResponse? {
        return requestRest2("wxAppLogin") {
            restApi.wxAppLogin(req)
        }
    }

    /**
     * This login takes a BindPhoneLoginReq rather than the WxLoginReq used by wxAppLogin.
     */
    suspend fun wxBindPhoneLogin(req: BindPhoneLoginReq): KFBResponse? {
        return requestRest2("wxBindPhoneLogin") {
            restApi.wxBindPhoneLogin(req)
        }
    }
}
