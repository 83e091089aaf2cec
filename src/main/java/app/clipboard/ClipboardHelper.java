/*
 * Wraps the Android ClipboardManager behind one shared instance that is built when the class is
 * first loaded. It offers listeners, writing, clearing and reading of the primary clip. Each
 * public method first makes sure the manager is present. hasData is the gate for most reads and
 * for clearing: it counts the clipboard as filled only when item 0 of the primary clip has
 * non-empty text. Getters return null when there is no data and an empty string when an exception
 * is thrown.
 */
package app.clipboard;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import app.context.AppContextHolder;

import log.Logger;

import util.hex.HexUtil;

import app.sysinfo.BrandChecker;

/** 剪贴板助手类 */
public class ClipboardHelper {
    /**
     * Needs AppContextHolder to hold a config when DEFAULT is created, because the context and the
     * manager are resolved here.
     */
    public ClipboardHelper() {
        context = AppContextHolder.getConfig().getApplicationContext();
        ensureClipboardManager();
    }

    public Context context;
    public ClipboardManager clipboardManager;
    /**
     * Eagerly created during static initialization, so the first touch of this class runs the
     * constructor.
     */
    public static final ClipboardHelper DEFAULT = new ClipboardHelper();

    /**
     * 获取单例
     */
    public static ClipboardHelper getDefault() {
        return DEFAULT;
    }

    /**
     * Fetches the CLIPBOARD_SERVICE only while the field is still null, so repeat calls reuse the
     * first manager.
     */
    public final void ensureClipboardManager() {
        if (clipboardManager == null) {
            this.clipboardManager =
                    (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
    }

    /** 添加剪贴板数据改变监听 */
    public void addClipChangeListener(ClipboardManager.OnPrimaryClipChangedListener listener) {
        ensureClipboardManager();
        clipboardManager.addPrimaryClipChangedListener(listener);
    }

    /** 删除剪贴板数据改变监听 */
    public void removeClipChangeListener(ClipboardManager.OnPrimaryClipChangedListener listener) {
        ensureClipboardManager();
        clipboardManager.removePrimaryClipChangedListener(listener);
    }

    /** 清空剪贴板 */
    public void clearClipboard() {
        ensureClipboardManager();
        // Skips clearing when hasData finds no text on item 0, so a clip without text is left as
        // it is.
        if (!hasData()) {
            return;
        }
        try {
            // Brands flagged by BrandChecker get clearPrimaryClip; all others get the clip
            // replaced by a plain-text clip with null label and null text.
            if (BrandChecker.isSpecialBrand()) {
                clipboardManager.clearPrimaryClip();
            } else {
                ClipData clipData = ClipData.newPlainText(null, null);
                clipboardManager.setPrimaryClip(clipData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置用text创建的剪贴板内容
     */
    public void setText(String text) {
        ensureClipboardManager();
        ClipData clipData = ClipData.newPlainText(null, text);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * 判断剪贴板中是否有数据
     */
    public boolean hasData() {
        // Returns true only if a primary clip exists, has at least one item, and item 0 has
        // non-empty text; any exception gives false.
        try {
            ensureClipboardManager();
            if (!clipboardManager.hasPrimaryClip()) {
                Logger.error("ClipboardUtil hasData 没有复制");
                return false;
            }
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData == null || clipData.getItemCount() <= 0) {
                Logger.error("ClipboardUtil hasData 复制的内容为空");
                return false;
            }
            return !TextUtils.isEmpty(clipData.getItemAt(0).getText());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断剪贴板中是否有文本数据
     */
    public boolean hasTextData() {
        if (!hasData()) {
            return false;
        }
        try {
            // 取出ClipboardData的description
            ClipDescription clipDescription = clipboardManager.getPrimaryClipDescription();
            if (clipDescription == null) {
                return false;
            }
            // 取出description中的MimeType
            String mimeType = clipDescription.getMimeType(0);
            Logger.error("ClipboardUtil hasTextData mimeType " + mimeType);
            return TextUtils.equals(mimeType, ClipDescription.MIMETYPE_TEXT_PLAIN)
                    || TextUtils.equals(mimeType, ClipDescription.MIMETYPE_TEXT_HTML);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取格式化后的剪贴板文本
     */
    public String getFormatText() {
        // The null or empty-string result conventions of getText are passed straight to
        // HexUtil.format.
        return HexUtil.format(getText());
    }

    /**
     * Does not call ensureClipboardManager, so each caller does that first; returns null when
     * there is no clip, or an item with empty text if reading throws.
     */
    private ClipData.Item getItem() {
        try {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip == null) {
                return null;
            }
            return primaryClip.getItemAt(0);
        } catch (Exception e) {
            ClipData.Item item = new ClipData.Item("");
            return item;
        }
    }

    /**
     * 获取getHtmlText后的值，没有内容则返回null，出错则返回""
     */
    public String getHtml() {
        try {
            ensureClipboardManager();
            if (!hasData()) {
                Logger.error("ClipboardUtil getHtml 没有数据");
                return null;
            }
            ClipData.Item item = getItem();
            if (item == null) {
                Logger.error("ClipboardUtil getHtml 没有数据");
                return null;
            }
            String data = item.getHtmlText();
            Logger.error("ClipboardUtil getHtml " + data);
            return data;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取coerceToText后的值，没有内容则返回null，出错则返回""
     */
    public String getPlainText() {
        try {
            ensureClipboardManager();
            if (!hasData()) {
                Logger.error("ClipboardUtil getHtmlText 没有数据");
                return null;
            }
            ClipData.Item item = getItem();
            if (item == null) {
                Logger.error("ClipboardUtil getHtmlText 没有数据");
                return null;
            }
            // coerceToText uses the context to turn a non-text item into text, and String.valueOf
            // turns the result into a String.
            String data = String.valueOf(item.coerceToText(context));
            Logger.error("ClipboardUtil getHtmlText " + data);
            return data;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取text后的值，没有内容则返回null，出错则返回""
     */
    public String getText() {
        try {
            ensureClipboardManager();
            if (!hasData()) {
                Logger.error("ClipboardUtil getText 没有数据");
                return null;
            }
            ClipData.Item item = getItem();
            if (item == null) {
                Logger.error("ClipboardUtil getText 没有数据");
                return null;
            }
            // hasData has already seen non-empty text on item 0, so in the normal case this is
            // that text.
            String text = String.valueOf(item.getText());
            Logger.error("ClipboardUtil getText " + text);
            return text;
        } catch (Exception e) {
            return "";
        }
    }

}
