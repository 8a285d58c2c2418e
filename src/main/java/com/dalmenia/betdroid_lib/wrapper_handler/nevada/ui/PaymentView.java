/*
 * Shows one payment option as a row with an icon, a title and a forward arrow, inflated through
 * data binding into this layout. The icon, title, title color and PaymentType can come from XML
 * attributes, which init reads once; rows built in code get their type later through
 * setPaymentType. A click anywhere on the row reports the view and its current PaymentType to one
 * listener.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.PaymentViewLayoutBinding;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;

public class PaymentView extends ConstraintLayout {
    private PaymentViewLayoutBinding binding;
    /**
     * Each constant pairs a display title with a drawable. Enum constants are single shared
     * instances, so a transaction type set on one is seen by every holder of that constant until
     * it is set again.
     */
    public enum PaymentType {
        PayPlus("Pay+",R.drawable.img_playplus_lightbg),
        VisaCard("Visa Card",R.drawable.visa),
        MasterCard("Master Card",R.drawable.mastercard),
        VIP_PREFERED("Vip",R.drawable.vipprefered),
        PayPal("PayPal",R.drawable.paypal),
        PayNearMe("PayNearMe",R.drawable.paynearme);

        private int resourceId;
        private String title;
        private GetDepositWithDrawInfo.TransactionType transactionType;
        PaymentType(String title,int resourceId){
            this.title = title;
            this.resourceId = resourceId;
        }

        public int getResourceId() {
            return resourceId;
        }

        public String getTitle() {
            return title;
        }

        public GetDepositWithDrawInfo.TransactionType getTransactionType() {
            return transactionType;
        }

        /**
         * Both checks are false until a transaction type is set, because the field starts as null.
         */
        public boolean isDeposit(){
            return transactionType == GetDepositWithDrawInfo.TransactionType.Deposit;
        }
        public boolean isWithdrawal(){
            return transactionType == GetDepositWithDrawInfo.TransactionType.Withdrawal;
        }
        public void setTransactionType(GetDepositWithDrawInfo.TransactionType transactionType) {
            this.transactionType = transactionType;
        }
    }
    /**
     * Null until XML supplies payment_type or setPaymentType is called.
     */
    private PaymentType paymentType ;

    public PaymentView(Context context) {
        super(context);
        init(context,null);
    }
    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void init(Context context, AttributeSet attributeSet){
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.payment_view_layout,this,true);
        // Views built in code pass no attributes, so they get the bare layout with no icon, title
        // or type.
        if(attributeSet != null){
            @SuppressLint("Recycle") TypedArray typedArray = context.obtainStyledAttributes(attributeSet,R.styleable.PaymentType);
            try{
                int id = typedArray.getResourceId(R.styleable.PaymentType_payment_icon,-1);
                String title = typedArray.getNonResourceString(R.styleable.PaymentType_payment_text);
                binding.ivDetailsIcon.setImageResource(R.drawable.ic_baseline_arrow_forward_24);
                binding.ivPaymentIcon.setImageResource(id);
                binding.tvPaymentTitle.setTextColor(typedArray.getColor(R.styleable.PaymentType_payment_text_color,0));
                binding.tvPaymentTitle.setText(title);
                // payment_type is an index into values() in declaration order. A missing attribute
                // falls back to 0, which is PayPlus, and a value of 3 gives VIP_PREFERED.
                paymentType  = PaymentType.values()[typedArray.getInt(R.styleable.PaymentType_payment_type,0)];
            }finally {
                // Recycling in finally returns the array even if one of the reads above throws.
                typedArray.recycle();
            }
        }
    }

    /**
     * The listener goes on the binding's root, not on this view, and each call replaces the one
     * before. getPaymentType is read inside onClick, so a type set after registering is the one
     * reported.
     */
    public void setDetailsClickListener(OnClickListenerOfPaymentView listener) {
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view,getPaymentType());
            }
        });
    }

    public void setPaymentText(String paymentText){
        binding.tvPaymentTitle.setText(paymentText);
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public PaymentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PaymentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    public interface OnClickListenerOfPaymentView{
        void onClick(View view,PaymentType paymentType);
    }
}
