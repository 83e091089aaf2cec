/*
 * Abstract TextWatcher whose three callbacks all do nothing, so a subclass overrides only the ones
 * it needs instead of implementing every method.
 */
package com.pelmebex.base.base;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {

    }
}
