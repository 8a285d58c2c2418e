package com.dalmenia.betdroid_lib.nativeNetwork.model;

/**
 * The deposit or withdrawal options the payments screens show (their fields come with those
 * screens).
 */
public class GetDepositWithDrawInfo {

    public enum TransactionType {
        Deposit, Withdrawal
    }

    private TransactionType transactionType;

    public TransactionType getTransactionType() {
        return transactionType;
    }
}
