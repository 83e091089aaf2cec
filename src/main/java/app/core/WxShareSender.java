/*
 * Builds WeChat SDK requests for text, file, image, web page and mini-program messages, login
 * authorization, mini-program launch and customer-service chat. One process-wide instance from
 * getDefault keeps the latest built pieces in public fields. Builder methods fill mediaMessage,
 * miniProgramObj, launchReq, authReq or customerServiceReq and return this so calls can be
 * chained, and the send methods read those fields. The api field has to be set through setApi,
 * because the send methods return quietly while it or the request they need is null. Sending goes
 * through sendOrPrompt or sendOrPromptWithText, which may first ask the user in a dialog on the
 * current activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.bitmap.BitmapUtils;

import com.pelmebex.base.R;
import com.pelmebex.base.base.BaseApplication;
import com.pelmebex.base.base.BaseTransparentActivity;
import com.pelmebex.base.bean.WxShareBean;
import com.pelmebex.base.config.WeChatConfig;
import com.pelmebex.base.dialog.CommonAskDialog;
import com.pelmebex.base.init.AppInitialization;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import com.pelmebex.beauty.Toast.ToastHelper;

import log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * @function: 发送微信分享功能
 */
public class WxShareSender {

    public static final int TYPE_RELEASE = 0; // 正式版本
    public static final int TYPE_PREVIEW = 2; // 预览版本
    public static final int TYPE_TEST = 1; // 测试版本

    /**
     * The JVM initializes this holder class on its first use, so the instance is created once, on
     * the first getDefault call.
     */
    public static final class DefaultHolder {
        public static final WxShareSender INSTANCE = new WxShareSender();
    }

    public static WxShareSender getDefault() {
        return DefaultHolder.INSTANCE;
    }

    /**
     * Because these fields are shared by every caller of getDefault, a later build overwrites what
     * an earlier chain stored.
     */
    public WXMiniProgramObject miniProgramObj;
    public WXMediaMessage mediaMessage;
    public WXLaunchMiniProgram.Req launchReq;
    /**
     * Assigned each time a confirmation dialog is shown, and dismissed by handleAskResult or
     * handleTipResult when the user answers.
     */
    public CommonAskDialog askDialog;
    public IWXAPI api;
    public SendMessageToWX.Req sendReq;
    public SendAuth.Req authReq;
    public WXOpenCustomerServiceChat.Req customerServiceReq;


    public WxShareSender buildCustomerServiceRequest() {

        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();

        // 企业微信客服会话
        req.corpId = "YOUR_CORP_ID";
        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
        customerServiceReq = req;
        return this;
    }
    public WxShareSender setReleaseType() {
        if (launchReq != null) {
            launchReq.miniprogramType = TYPE_RELEASE;
        }
        return this;
    }

    /**
     * Mini mode selects TYPE_TEST (1), otherwise TYPE_RELEASE (0). Like the other launchReq
     * setters, it has no effect until buildLaunchRequest has run.
     */
    public WxShareSender setTypeFromConfig() {
        int type = WeChatConfig.isMiniMode() ? TYPE_TEST : TYPE_RELEASE;
        if (launchReq != null) {
            launchReq.miniprogramType = type;
        }
        return this;
    }

    /**
     * Creates a text message and at once wraps it for the chat-session scene, with the text itself
     * as the transaction string.
     */
    public WxShareSender shareText(String text) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage message = new WXMediaMessage(textObject);
        message.description = text;
        mediaMessage = message;
        return buildSendRequest(text, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Does nothing when no media message has been built yet, and keeps any earlier sendReq in that
     * case.
     */
    public WxShareSender buildSendRequest(String transaction, int scene) {
        if (mediaMessage == null) return this;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = mediaMessage;
        req.scene = scene;
        sendReq = req;
        return this;
    }

    public WxShareSender setMiniOriginalId() {
        if (launchReq != null) {
            launchReq.userName = WeChatConfig.getMiniOriginalId();
        }
        return this;
    }

    public WxShareSender setUserName(String userName) {
        if (launchReq != null) {
            launchReq.userName = userName;
        }
        return this;
    }

    /**
     * Registration runs only while api is null; the method returns whatever the field holds after
     * that call.
     */
    public IWXAPI getApi(Context ctx) {
        if (api == null) {
            AppInitialization.Companion.registerWxApi(ctx);
        }
        return api;
    }

    /**
     * Compresses at quality 100. While the output is 32 KB or more, it calls itself on the already
     * scaled bitmap with factor 0.5, which halves both dimensions on each pass. The returned bean
     * pairs the final bitmap with its bytes.
     */
    public WxShareBean buildImageShare(Bitmap bitmap, float scale, Bitmap.CompressFormat format) throws IOException {
        if (scale != 1) bitmap = BitmapUtils.scale(bitmap, scale);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(format, 100, stream);
        byte[] array = stream.toByteArray();
        stream.close();

        if (array.length >= 32 * 1024) {
            return buildImageShare(bitmap, 0.5f, format);
        }

        WxShareBean bean = new WxShareBean(bitmap, array);
        return bean;
    }

    /**
     * Decodes the resource at the given sample size and encodes it as PNG. Output under 128 KB is
     * returned. Otherwise the method decodes again with the sample size doubled, where 0 is
     * treated as 1, so 0 or 1 becomes 2, then 4, and so on.
     */
    public byte[] loadThumbBytes(Resources resources, int resId, int sampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap thumb = BitmapFactory.decodeResource(resources, resId, options);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] result = baos.toByteArray();
        baos.close();
        if (result.length < 128 * 1024) {
            return result;
        }
        // 每次缩小一半直到小于限制
        return loadThumbBytes(resources, resId, Math.max(sampleSize, 1) * 2);
    }


    /**
     * The OK button sends the request. On cancel, the current activity is finished only when its
     * simple class name occurs within the fixed path string, for example
     * ChoosePhotoTransparentAct; exceptions here are logged only.
     */
    public final void handleAskResult(IWXAPI api, BaseReq req, Activity currActivity, boolean isOk) {
        askDialog.dismiss();
        if (isOk) {
            api.sendReq(req);
            return;
        }
        try {
            if ("/ph/ChoosePhotoTransparentAct".contains(currActivity.getClass().getSimpleName())) {
                currActivity.finish();
            }
        } catch (Exception e) {
            Logger.e("WXSendRequest sendReq error=" + e.getMessage());
        }
    }

    /**
     * 处理二次弹窗
     */
    public final void handleTipResult(IWXAPI api, BaseReq req, Activity currActivity, boolean isOk) {
        // Same handling as handleAskResult, wired to the dialog from sendOrPromptWithText.
        askDialog.dismiss();
        if (isOk) {
            api.sendReq(req);
            return;
        }
        try {
            if ("/ph/ChoosePhotoTransparentAct".contains(currActivity.getClass().getSimpleName())) {
                currActivity.finish();
            }
        } catch (Exception e) {
            Logger.e("WXSendRequest sendReq error=" + e.getMessage());
        }
    }


    /**
     * Returns unless both api and authReq were set through setApi and buildAuthRequest. If WeChat
     * is missing, the toast is shown and the request is still passed on.
     */
    public void sendAuthRequest(Context context) {

        if (api == null || authReq == null) return;

        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, context.getString(R.string.base_loginact_wechat_install), Toast.LENGTH_SHORT).show();
        }
        sendOrPrompt(api, authReq);
    }

    /**
     * Failures during the install check are printed and do not stop the send that follows.
     */
    public void sendMiniProgramRequest() {
        if (api == null || launchReq == null) return;
        try {
            if (!api.isWXAppInstalled()) {
                ToastHelper.getHelper().showText(BaseApplication.Companion.getApplication().getString(R.string.base_loginact_wechat_install));
            }
            if (launchReq.path != null && !launchReq.path.contains("/pages/talkFile/index?params=")) {
                launchReq.path.contains("pages/package_common/invoice_from_bag/index?params=");
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        sendOrPrompt(api, launchReq);
    }

    /**
     * Sends through the api argument rather than the field, so it works even while setApi has not
     * been called.
     */
    public void sendLaunchRequest(IWXAPI api) {
        if (api != null && launchReq != null) {
            sendOrPrompt(api, launchReq);
        }
    }

    /**
     * Works like sendMiniProgramRequest, but the argument s becomes the dialog text.
     */
    public void sendMiniProgramWithTip(String s) {
        if (api == null || launchReq == null) return;
        try {
            if (!api.isWXAppInstalled()) {
                ToastHelper.getHelper().showText(BaseApplication.Companion.getApplication().getString(R.string.base_loginact_wechat_install));
            }
            if (launchReq.path != null && !launchReq.path.contains("/pages/talkFile/index?params=")) {
                launchReq.path.contains("pages/package_common/invoice_from_bag/index?params=");
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        sendOrPromptWithText(api, launchReq, s);
    }

    /**
     * When the current activity is a BaseTransparentActivity, the request is sent at once. When it
     * is an AppCompatActivity, a confirmation dialog is shown and the request is sent only after
     * OK. Any other activity, including none, sends directly, and any exception while preparing
     * the dialog also ends in a direct send.
     */
    public final void sendOrPrompt(IWXAPI api, BaseReq req) {
        try {
            Activity currActivity = AppDataSet.getRealCurrActivity();
            if (currActivity instanceof BaseTransparentActivity) {
                api.sendReq(req);
                return;
            }
            if (currActivity instanceof AppCompatActivity) {
                // A new dialog replaces the field on every call, so the handlers always dismiss
                // the most recent one.
                askDialog = new CommonAskDialog();
                askDialog.setContentLayout(R.layout.base_dialog_text_tip);
                askDialog.setNegativeStringId(R.string.base_cancel);
                askDialog.setPositiveStringId(R.string.base_jump_now);
                askDialog.setGetViewListener(v -> {
                    TextView textView = (TextView) v.findViewById(R.id.base_tipdialog_content);
                    textView.setText(R.string.base_jump_other_mini);
                });
                askDialog.setOnBottomClickListener(isOk -> handleAskResult(api, req, currActivity, isOk));
                askDialog.show(((AppCompatActivity) currActivity).getSupportFragmentManager(), null);
                return;
            }
            api.sendReq(req);
        } catch (Exception e) {
            api.sendReq(req);
        }
    }

    /**
     * 弹窗跳转
     */
    public final void sendOrPromptWithText(IWXAPI api, BaseReq req, String modeStr) {
        try {
            Activity currActivity = AppDataSet.getRealCurrActivity();
            if (currActivity instanceof BaseTransparentActivity) {
                api.sendReq(req);
                return;
            }
            if (currActivity instanceof AppCompatActivity) {
                askDialog = new CommonAskDialog();
                askDialog.setContentLayout(R.layout.base_dialog_text_tip);
                askDialog.setNegativeStringId(R.string.base_cancel);
                askDialog.setPositiveStringId(R.string.base_jump_now);
                askDialog.setGetViewListener(v -> {
                    TextView textView = (TextView) v.findViewById(R.id.base_tipdialog_content);
                    // A null or empty modeStr falls back to the default jump prompt.
                    if (TextUtils.isEmpty(modeStr)) {
                        textView.setText(R.string.base_jump_other_mini);
                    } else {
                        textView.setText(modeStr);
                    }
                });
                askDialog.setOnBottomClickListener(isOk -> handleTipResult(api, req, currActivity, isOk));
                askDialog.show(((AppCompatActivity) currActivity).getSupportFragmentManager(), null);
                return;
            }
            api.sendReq(req);
        } catch (Exception e) {
            api.sendReq(req);
        }

    }

    /**
     * Needs sendReq from buildSendRequest or shareText. A missing WeChat install only shows a
     * toast.
     */
    public void sendMessageRequest() {
        if (api == null || sendReq == null) return;
        if (!api.isWXAppInstalled()) {
            ToastHelper.getHelper().showText(BaseApplication.Companion.getApplication().getString(R.string.base_loginact_wechat_install));
        }
        sendOrPrompt(api, sendReq);
    }

    /**
     * The scope asks for user-info authorization. The state string is returned with the
     * authorization response so it can be matched.
     */
    public WxShareSender buildAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "white_print_login";
        authReq = req;
        return this;
    }

    /**
     * Replaces mediaMessage only; buildSendRequest still has to run before sendMessageRequest can
     * send it.
     */
    public WxShareSender buildFileShare(String filePath, String title, byte[] thumb) {
        WXFileObject fileObject = new WXFileObject();
        fileObject.filePath = filePath;

        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = fileObject;
        message.title = title;
        message.description = "分享文件: " + title;
        mediaMessage = message;
        return this;
    }

    /**
     * Builds the same file message as buildFileShare.
     */
    public WxShareSender buildFileMessage(String filePath, String title, byte[] thumb) {
        WXFileObject fileObject = new WXFileObject();
        fileObject.filePath = filePath;

        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = fileObject;
        message.title = title;
        message.description = "分享文件: " + title;
        mediaMessage = message;
        return this;
    }


    public void setApi(IWXAPI api) {
        this.api = api;
    }

    /**
     * The thumbnail bytes are attached as given, without the size check that buildWebpageMessage
     * applies.
     */
    public WxShareSender buildBitmapMessage(Bitmap bitmap, byte[] thumb) {
        WXImageObject imageObject = new WXImageObject(bitmap); //bitmap 用户分享的图片

        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;
        message.thumbData = thumb; //缩略图

        mediaMessage = message;
        return this;
    }

    /**
     * Must precede setPath, setUserName, setMiniOriginalId, setOfficialAccountId and the type
     * setters, which all skip a null launchReq. Calling it again resets every launch setting.
     */
    public WxShareSender buildLaunchRequest() {
        launchReq = new WXLaunchMiniProgram.Req();
        return this;
    }

    public WxShareSender setOfficialAccountId() {
        if (launchReq != null) {
            launchReq.userName = "YOUR_ORIGINAL_ID";
        }
        return this;
    }

    /**
     * Does nothing until buildMiniProgramObject has stored miniProgramObj.
     */
    public WxShareSender buildMiniProgramMessage(String title, String desc, byte[] thumb) {
        if (miniProgramObj == null) return this;
        WXMediaMessage message = new WXMediaMessage(miniProgramObj);
        message.title = title;
        message.description = desc;
        message.thumbData = thumb;
        mediaMessage = message;
        return this;
    }

    /**
     * Uses the same mini-mode type rule as setTypeFromConfig and takes the original id from
     * WeChatConfig.
     */
    public WxShareSender buildMiniProgramObject(String webpageUrl, String path) {
        int type = WeChatConfig.isMiniMode() ? TYPE_TEST : TYPE_RELEASE;
        WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
        wxMiniProgramObject.webpageUrl = webpageUrl;
        wxMiniProgramObject.miniprogramType = type;
        wxMiniProgramObject.userName = WeChatConfig.getMiniOriginalId();
        wxMiniProgramObject.path = path;
        miniProgramObj = wxMiniProgramObject;
        return this;
    }

    public WxShareSender buildWebpageMessage(String webpageUrl, String title, String desc, byte[] thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = desc;
        // The thumbnail is kept only when it is 65536 bytes or fewer, so a 70000-byte thumbnail is
        // dropped and the message is sent without one.
        if (thumb != null && thumb.length <= 64 * 1024) {
            message.thumbData = thumb;
        }
        mediaMessage = message;
        return this;
    }


    public WxShareSender setPath(String path) {
        if (launchReq != null) {
            launchReq.path = path;
        }
        return this;
    }


}
