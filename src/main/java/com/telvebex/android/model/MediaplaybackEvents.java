/*
 * A read-only holder of one playback event: it has only getters and no constructor or setters, so
 * its values can come only from deserialization into these fields, whose names are the keys that
 * are read.
 */
package com.telvebex.android.model;

/**
 * One media playback event (type, position, media and user attributes) as the analytics senders read it.
 */
public class MediaplaybackEvents {

    /**
     * e_v is an int with no null state, so an absent value reads as 0.
     */
    private int e_v;
    private String app;
    /**
     * e_tm and t_dur are doubles and read 0.0 when absent, while every String field reads null.
     */
    private double e_tm;
    private String e_t;
    private String m_l;
    private String m_c_t;
    private String m_g;
    private String v_id;
    private String t_cat;
    private double t_dur;
    private String title;
    private String u_st;
    private String u_p;
    private String u_p_r;
    private String u_id;
    private String s_t;
    private String c_o;
    private String l_name;

    public int getE_v() {
        return e_v;
    }

    public String getApp() {
        return app;
    }

    public double getE_tm() {
        return e_tm;
    }

    public String getE_t() {
        return e_t;
    }

    public String getM_l() {
        return m_l;
    }

    public String getM_c_t() {
        return m_c_t;
    }

    public String getM_g() {
        return m_g;
    }

    public String getV_id() {
        return v_id;
    }

    public String getT_cat() {
        return t_cat;
    }

    public double getT_dur() {
        return t_dur;
    }

    public String getTitle() {
        return title;
    }

    public String getU_st() {
        return u_st;
    }

    public String getU_p() {
        return u_p;
    }

    public String getU_p_r() {
        return u_p_r;
    }

    public String getU_id() {
        return u_id;
    }

    public String getS_t() {
        return s_t;
    }

    public String getC_o() {
        return c_o;
    }

    public String getL_name() {
        return l_name;
    }
}
