/*
 * Wraps the app's login and phone-account network calls. Each suspend method passes its argument
 * to the injected PrintApiService inside requestRest2, which comes from BaseRepository, and
 * returns what that produces. The only state the methods share is restApi, and none of them
 * depends on another having run first.
 */
package com.ixrirel.model.renteza

import android.app.Application
import app.print3d.api.PrintApiService
import com.pelmebex.base.base.BaseRepository
import com.pelmebex.base.bean.BindPhoneLoginReq
import com.pelmebex.base.bean.CaptchaGetOt
import com.pelmebex.base.bean.CaptchaGetOtReq
import com.pelmebex.base.bean.CaptchaResult
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.OneKeyLoginReq
import com.pelmebex.base.bean.PhoneLoginReq
import com.pelmebex.base.bean.PhoneLoginResp
import com.pelmebex.base.bean.WxLoginReq
import com.pelmebex.base.bean.WxLoginResp
import javax.inject.Inject

/**
 * Each method wraps one PrintApiService call in requestRest2 under a label string. The result is a
 * KFBResponse (REST or ERROR), never null.
 */
class LoginRepository @Inject constructor(
    application: Application,
    private val restApi: PrintApiService
) : BaseRepository(application) {

    /**
     * One server request both verifies the captcha and sends the SMS, through
     * verifyCaptchaAndSendSms, so a caller does not also need sendSms for this step.
     */
    suspend fun checkCaptcha(req: CaptchaGetOtReq): KFBResponse<Any> {
        return requestRest2("checkCaptcha") {
            restApi.verifyCaptchaAndSendSms(req)
        }
    }

    suspend fun loadScrollImg(ot: CaptchaGetOt): KFBResponse<CaptchaResult> {
        return requestRest2("loadScrollImg") {
            restApi.getCaptcha("1")
        }
    }

    /**
     * The result has the same PhoneLoginResp type as phoneLogin and wxBindPhoneLogin, so callers
     * can handle all three logins the same way.
     */
    suspend fun loginOneKey(req: OneKeyLoginReq): KFBResponse<PhoneLoginResp> {
        return requestRest2("loginOneKey") {
            restApi.loginOneKey(req, "1")
        }
    }

    suspend fun logoff(req: PhoneLoginReq): KFBResponse<Any> {
        return requestRest2("updatePhone") {
            restApi.logoff(req)
        }
    }

    suspend fun phoneLogin(req: PhoneLoginReq): KFBResponse<PhoneLoginResp> {
        return requestRest2("phoneLogin") {
            restApi.phoneLogin(req, "1")
        }
    }

    /**
     * Registration takes the same PhoneLoginReq as phoneLogin, logoff and updatePhone; only the
     * endpoint differs.
     */
    suspend fun phoneRegister(req: PhoneLoginReq): KFBResponse<Any> {
        return requestRest2("phoneRegister") {
            restApi.phoneRegister(req)
        }
    }

    /**
     * Takes the bare phone string instead of a request object.
     */
    suspend fun sendSms(phone: String): KFBResponse<Any> {
        return requestRest2("sendSms") {
            restApi.sendSms(phone, "1")
        }
    }

    suspend fun updatePhone(req: PhoneLoginReq): KFBResponse<Any> {
        return requestRest2("updatePhone") {
            restApi.updatePhone(req)
        }
    }

    /**
     * Returns WxLoginResp rather than PhoneLoginResp, so its result is handled apart from
     * wxBindPhoneLogin's.
     */
    suspend fun wxAppLogin(req: WxLoginReq): KFBResponse<WxLoginResp> {
        return requestRest2("wxAppLogin") {
            restApi.wxAppLogin(req, "1")
        }
    }

    suspend fun wxBindPhoneLogin(req: BindPhoneLoginReq): KFBResponse<PhoneLoginResp> {
        return requestRest2("wxBindPhoneLogin") {
            restApi.wxBindPhoneLogin(req, "1")
        }
    }
}
