/*
 * A Serializable holder of ten String values, each with a getter and a setter that store and
 * return it unchanged. The figures are kept as text, so parsing them to numbers, and handling null
 * or non-numeric values, is left to callers.
 */
package com.base.utils.bean;

import java.io.Serializable;

public class OptionBean implements Serializable {

    /**
     * Each field reads null until set. Java serialization writes the fields as they are, nulls
     * included.
     */
    private String defiOptionOnline;
    private String defiOptionTrade;
    private String guestOnline;
    private String minuteOnline;
    private String optionOnline;
    private String minuteTrade;
    private String joinTotal;
    private String guestTrade;
    /**
     * tradeTotal and joinTotal are Strings like the rest, so summing or comparing them needs
     * parsing first. Nothing here keeps either total consistent with the other fields.
     */
    private String tradeTotal;
    private String optionTrade;

    /**
     * Accessors come in get/set pairs in the same order as the fields. There is no validation, so
     * an empty or malformed string is stored exactly as given.
     */
    public String getDefiOptionOnline() {
        return defiOptionOnline;
    }

    public void setDefiOptionOnline(String defiOptionOnline) {
        this.defiOptionOnline = defiOptionOnline;
    }

    public String getDefiOptionTrade() {
        return defiOptionTrade;
    }

    public void setDefiOptionTrade(String defiOptionTrade) {
        this.defiOptionTrade = defiOptionTrade;
    }

    public String getGuestOnline() {
        return guestOnline;
    }

    public void setGuestOnline(String guestOnline) {
        this.guestOnline = guestOnline;
    }

    public String getMinuteOnline() {
        return minuteOnline;
    }

    public void setMinuteOnline(String minuteOnline) {
        this.minuteOnline = minuteOnline;
    }

    public String getOptionOnline() {
        return optionOnline;
    }

    public void setOptionOnline(String optionOnline) {
        this.optionOnline = optionOnline;
    }

    public String getMinuteTrade() {
        return minuteTrade;
    }

    public void setMinuteTrade(String minuteTrade) {
        this.minuteTrade = minuteTrade;
    }

    public String getJoinTotal() {
        return joinTotal;
    }

    public void setJoinTotal(String joinTotal) {
        this.joinTotal = joinTotal;
    }

    public String getGuestTrade() {
        return guestTrade;
    }

    public void setGuestTrade(String guestTrade) {
        this.guestTrade = guestTrade;
    }

    public String getTradeTotal() {
        return tradeTotal;
    }

    public void setTradeTotal(String tradeTotal) {
        this.tradeTotal = tradeTotal;
    }

    public String getOptionTrade() {
        return optionTrade;
    }

    public void setOptionTrade(String optionTrade) {
        this.optionTrade = optionTrade;
    }
}
