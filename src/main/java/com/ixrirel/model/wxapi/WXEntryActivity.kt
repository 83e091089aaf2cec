/*
 * Turns WeChat's answers into local broadcasts for the screens that asked. Each launch, new or
 * reused, passes its intent to the WeChat API's handleIntent with this activity as the handler,
 * and the SDK calls back onReq or onResp. onResp maps the answer type to a broadcast and then
 * finishes. onReq, and intents the SDK does not handle, finish at once.
 */
package com.ixrirel.model.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.AppDataSet
import app.core.WxShareSender
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import log.Logger

/**
 * WeChat's callback screen. WeChat opens it with the answer to a request the app sent:
 * - sign-in / bind authorisation (SendAuth): the code goes out as the "we_chat_action_login"
 *   broadcast with the "we_chat_code" extra (LoginActivity, PersonalAccountSecurityAct); a refusal
 *   or cancel goes out as "we_chat_action_login_cancel";
 * - a mini program's answer (WXLaunchMiniProgram): its extMsg goes out as the file-chosen
 *   broadcast, under the same name as its extra.
 * The screen has no view and finishes as soon as the answer is handed on.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleWxIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps intent in step with the launch being handled.
        setIntent(intent)
        handleWxIntent(intent)
    }

    private fun handleWxIntent(intent: Intent?) {
        val api = WxShareSender.getDefault().getApi(applicationContext)
        val handled = try {
            // A null API or a thrown exception counts as not handled.
            api?.handleIntent(intent, this) ?: false
        } catch (e: Exception) {
            Logger.e("$TAG handleIntent error=${e.message}")
            false
        }
        // An intent the SDK does not take carries no answer: nothing to hand on.
        if (!handled) {
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        // Requests from WeChat are not served; the screen just closes.
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        Logger.e("$TAG onResp type=${resp?.type} errCode=${resp?.errCode}")
        // Receivers must register with the same LocalBroadcastManager to get these broadcasts.
        val broadcast = LocalBroadcastManager.getInstance(this)
        when (resp) {
            is SendAuth.Resp -> {
                // Any error code other than ERR_OK gives the cancel broadcast, which carries no
                // code.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    broadcast.sendBroadcast(
                        Intent(ACTION_LOGIN).putExtra(EXTRA_CODE, resp.code)
                    )
                } else {
                    broadcast.sendBroadcast(Intent(ACTION_LOGIN_CANCEL))
                }
            }

            is WXLaunchMiniProgram.Resp -> {
                // The action and the extra share one name, so receivers read the extra under the
                // action string.
                broadcast.sendBroadcast(
                    Intent(AppDataSet.FILE_CHOOSEN_ACTION)
                        .putExtra(AppDataSet.FILE_CHOOSEN_ACTION, resp.extMsg)
                )
            }
        }
        // Other answer types send nothing, and the screen finishes in every case.
        finish()
    }

    companion object {
        const val TAG = "--WXEntryActivity--"
        const val ACTION_LOGIN = "we_chat_action_login"
        const val ACTION_LOGIN_CANCEL = "we_chat_action_login_cancel"
        const val EXTRA_CODE = "we_chat_code"
    }
}
