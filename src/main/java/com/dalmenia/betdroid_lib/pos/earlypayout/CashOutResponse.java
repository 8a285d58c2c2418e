/*
 * Carries the outcome of a cash-out: actual and expected payouts, a type string and a list of
 * errors. The payouts stay 0.0 until set.
 */
package com.dalmenia.betdroid_lib.pos.earlypayout;

import java.util.ArrayList;
import java.util.List;

public class CashOutResponse {

    private double actualPayout;

    private double expectedPayout;

    private String type;

    /**
     * Starts as an empty list, so the one-argument constructor yields no errors rather than null;
     * setErrors can still replace it with null.
     */
    private List<CashOutResponseError> errors = new ArrayList<>();


    public double getActualPayout() {
        return actualPayout;
    }

    public CashOutResponse(String type) {
        this.type = type;
    }


    public List<CashOutResponseError> getErrors() {
        return errors;
    }

    public double getExpectedPayout() {
        return expectedPayout;
    }

    public String getType() {
        return type;
    }

    public void setActualPayout(double actualPayout) {
        this.actualPayout = actualPayout;
    }

    public void setErrors(List<CashOutResponseError> errors) {
        this.errors = errors;
    }

    public void setExpectedPayout(double expectedPayout) {
        this.expectedPayout = expectedPayout;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds a fresh list holding only the given error, even if that error is null.
     */
    public CashOutResponse(String type, CashOutResponseError error) {
        this.type = type;
        this.errors = new ArrayList<>();
        this.errors.add(error);
    }
}
