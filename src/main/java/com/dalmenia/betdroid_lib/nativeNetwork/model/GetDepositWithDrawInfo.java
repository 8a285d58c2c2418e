package com.dalmenia.betdroid_lib.nativeNetwork.model;

import com.google.gson.annotations.SerializedName;

/**
 * The cashier's answer when a deposit or a withdrawal starts: which of the two it is. The payment
 * options screen reads it (also as the "depositInfo" variable of its layout).
 */
public class GetDepositWithDrawInfo {

    public enum TransactionType {
        Deposit, Withdrawal
    }

    @SerializedName("TransactionType")
    private TransactionType transactionType;

    public TransactionType getTransactionType() {
        return transactionType;
    }
}
