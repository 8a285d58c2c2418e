/*
 * Concrete binding for activity_new_pwd_email_expire: it clears the root's tag and keeps the
 * string resource service it is given.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;

/**
 * Finds the views of layout activity_new_pwd_email_expire.
 */
public class ActivityNewPwdEmailExpireBindingImpl extends ActivityNewPwdEmailExpireBinding {

    public ActivityNewPwdEmailExpireBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
    }

    /**
     * Only stores the service; no view is refreshed here when it is set.
     */
    @Override
    public void setStringResources(StringResourcesService stringResources) {
        mStringResources = stringResources;
    }
}
