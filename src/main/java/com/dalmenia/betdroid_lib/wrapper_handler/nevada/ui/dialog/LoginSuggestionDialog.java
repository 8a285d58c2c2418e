/*
 * Shows login suggestions in a bottom sheet, with text from the shared StringResourcesService
 * through data binding and a close icon that dismisses it. Callers get it from newInstance, which
 * hands back one cached instance until onDestroy clears the static field.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.LoginSuggestionDialogBinding;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class LoginSuggestionDialog extends BottomSheetDialogFragment {
    public static final String TAG = "Suggestion Dialog";
    /**
     * Shared by every newInstance caller and reset to null in onDestroy.
     */
    private static LoginSuggestionDialog loginSuggestionDialog;
    private LoginSuggestionDialogBinding dataBinding;

    /**
     * Needs dataBinding to be set already, so it runs from onViewCreated, which the framework
     * calls after onCreateView returns.
     */
    private void bindData(){
        dataBinding.closeIv.setOnClickListener(v -> {
            dismiss();
        });
    }
    /**
     * Until that fragment is destroyed, this returns the same fragment object, held in a static
     * field.
     */
    public static LoginSuggestionDialog newInstance() {
        if(loginSuggestionDialog == null){
            loginSuggestionDialog = new LoginSuggestionDialog();
        }
        return loginSuggestionDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.login_suggestion_dialog,container,false);
        StringResourcesService stringResourcesService = StringResourcesService.getInstance();
        dataBinding.setStringResources(stringResourcesService);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the finished activity and this view tree go; the next newInstance builds a new one.
        loginSuggestionDialog = null;
    }
}
