/*
 * Base dialog fragment that hands style, layout, view binding and window setup to subclass hooks,
 * in lifecycle order: setDialogStyle in onCreate, setLayoutId then initView in onCreateView, and
 * setParams in onStart. While the public isSaveInState flag is set, both show and dismiss do
 * nothing.
 */
package com.pelmebex.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 基础弹窗类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public boolean isSaveInState;

    public abstract void initView(final View view);

    public abstract void setParams();

    public abstract int setDialogStyle();

    public abstract int setLayoutId();

    public void setSaveInState(final boolean isSaveInState) {
        this.isSaveInState = isSaveInState;
    }

    @Override
    public void dismiss() {
        // Silently skips dismissal when no fragment manager is attached or the flag is set.
        if(!isSaveInState && getFragmentManager() != null) {
            super.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, setDialogStyle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because DialogFragment places the returned
        // view itself.
        final View view = inflater.inflate(setLayoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after the dialog window exists, so window attributes set by
        // subclasses take effect.
        setParams();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if(!isSaveInState) {
            try {
                // Flushes queued transactions so isAdded reflects an earlier show, preventing a
                // second add. Any exception, such as showing after state is saved, is printed and
                // swallowed.
                manager.executePendingTransactions();
                if (!isAdded()){
                    super.show(manager, tag);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
