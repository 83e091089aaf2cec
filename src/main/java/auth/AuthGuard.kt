/*
 * Checks login and the aiAuth flag, then the activity's state, and only then builds a one-button
 * CommonAskDialog whose button dismisses it.
 */
package auth

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixrirel.model.R
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.dialog.CommonAskDialog

/**
 * Tells a signed-in user, once a run, that the account has no AI modelling authorisation
 * (UserConfig.aiAuth false, as the server's checkAIAuth answered). The check itself stays with
 * the server; this only shows its answer.
 */
object AuthGuard {

    private var shown = false

    @JvmStatic
    fun showAuthPrompt(activity: FragmentActivity) {
        // Nothing is shown unless the user is logged in and aiAuth equals false; any other value
        // skips the prompt.
        if (shown || !UserConfig.isLoggedIn() || UserConfig.aiAuth != false) {
            return
        }
        // Showing a DialogFragment after state is saved would throw. Returning here leaves shown
        // false, so a later call can still show the dialog.
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            return
        }
        // Set before show, so a second call made while this one runs finds the prompt already
        // taken.
        shown = true
        val dialog = CommonAskDialog()
        dialog.setShowIcon(true)
        dialog.setTitleStr("AI建模暂未授权")
        dialog.setContentLayout(R.layout.base_dialog_text_tip)
        dialog.setGetViewListener { view ->
            view.findViewById<TextView>(R.id.base_tipdialog_content)?.text = "当前账号暂未开通AI建模权限，开通后即可使用文字建模与图片建模。"
        }
        dialog.hideNegative()
        dialog.setPositiveStr("我知道了")
        dialog.setOnBottomClickListener { dialog.dismiss() }
        dialog.show(activity.supportFragmentManager, "AuthGuard")
    }
}
