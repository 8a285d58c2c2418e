/*
 * Abstract payment_opions_fragment binding: its constructor finds six PaymentView rows and binds
 * the included status layout as its own StatusInfoLayoutBinding, while two abstract setters let a
 * subclass store string resources and deposit info. Neither value is set during construction, so
 * both fields start null and stay so until their setters are called.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;

/**
 * Binding of layout payment_opions_fragment.
 */
public abstract class PaymentOpionsFragmentBinding extends HandWrittenBinding {

    public final PaymentView payPlus;
    public final PaymentView visa;
    public final PaymentView mastercard;
    public final PaymentView vipPrefered;
    public final PaymentView paypal;
    public final PaymentView paynearme;
    public final StatusInfoLayoutBinding layoutStatus;

    protected StringResourcesService mStringResources;
    protected GetDepositWithDrawInfo mDepositInfo;

    protected PaymentOpionsFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        payPlus = root.findViewById(R.id.pay_plus);
        visa = root.findViewById(R.id.visa);
        mastercard = root.findViewById(R.id.mastercard);
        vipPrefered = root.findViewById(R.id.vip_prefered);
        paypal = root.findViewById(R.id.paypal);
        paynearme = root.findViewById(R.id.paynearme);
        // DataBindingUtil.bind gives the binding for the included status view, so its error title,
        // description and image are reached through layoutStatus rather than through fields of
        // this class.
        layoutStatus = DataBindingUtil.bind(root.findViewById(R.id.layout_status));
    }

    public abstract void setStringResources(StringResourcesService stringResources);

    public abstract void setDepositInfo(GetDepositWithDrawInfo depositInfo);
}
