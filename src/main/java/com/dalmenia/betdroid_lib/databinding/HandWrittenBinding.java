package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The part every binding of this module shares (written by hand: no data-binding compiler runs in
 * this build): no observable fields and no binding expressions, so there is nothing to execute or
 * invalidate.
 */
public abstract class HandWrittenBinding extends ViewDataBinding {

    protected HandWrittenBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
