package com.anythink.core.api;

/**
 * Stand-in for the ad SDK: what a shown ad reports.
 */
public class ATAdInfo {
    private final double ecpm;

    public ATAdInfo(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    @Override
    public String toString() {
        return "ATAdInfo{ecpm=" + ecpm + "}";
    }
}
