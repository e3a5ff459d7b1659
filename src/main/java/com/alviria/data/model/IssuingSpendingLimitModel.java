package com.alviria.data.model;

/**
 * One spending limit of an issuing card: the amount for an interval ("daily", "all_time", ...).
 */
public class IssuingSpendingLimitModel {
    public String amount;
    public String interval;
}
