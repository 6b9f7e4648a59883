/*
 * A read-only holder of one payment event: it has only getters, with no constructor or setters, so
 * its values come from deserialization into these fields, whose names are the keys that are read.
 */
package com.telvebex.android.model;

/**
 * One payment event (order, subscription, price, plan and coupon) as the analytics senders read it.
 */
public class PaymentEvent {

    private String u_id;
    private String per;
    private String o_id;
    private String s_id;
    /**
     * pri is a String, so the price is passed on as received, with no numeric parsing or rounding
     * here.
     */
    private String pri;
    private String app;
    private String p_typ;
    private String cur;
    private String status;
    private String pln_name;
    private String coupon_id;
    private String coupon_name;

    public String getU_id() {
        return u_id;
    }

    public String getPer() {
        return per;
    }

    public String getO_id() {
        return o_id;
    }

    public String getS_id() {
        return s_id;
    }

    public String getPri() {
        return pri;
    }

    public String getApp() {
        return app;
    }

    public String getP_typ() {
        return p_typ;
    }

    public String getCur() {
        return cur;
    }

    public String getStatus() {
        return status;
    }

    public String getPln_name() {
        return pln_name;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }
}
