package app.helper;

import app.view.BaseViewHelper;

/**
 * View助手提供器
 *
 * @param <T> View助手类型
 */
public interface HelperProvider<T extends BaseViewHelper> {

    /**
     * 获取View助手
     *
     * @return View助手
     */
    T getHelper();
}
