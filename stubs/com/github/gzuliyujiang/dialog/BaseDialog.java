/*
 * Stand-in for AndroidPicker (com.github.gzuliyujiang.dialog): the base of the pickers' dialogs.
 * When the dialog is first shown it takes its content from createContentView, then runs initView
 * and initData, which subclasses override (calling super).
 */
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

public abstract class BaseDialog extends Dialog {

    protected Activity activity;

    public BaseDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        initView();
        initData();
    }

    protected abstract View createContentView();

    protected void initView() {
    }

    protected void initData() {
    }
}
