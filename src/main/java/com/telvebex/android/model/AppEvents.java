/*
 * Immutable holder of one event's eleven values. All are set once in the constructor and read back
 * through getters; there are no setters.
 */
package com.telvebex.android.model;

/**
 * One app-interaction event (screen, type, title and the user's period, plan and id) as the analytics senders read it.
 */
public class AppEvents {

    /**
     * The only numeric value; the other ten are strings.
     */
    private int e_v;
    private String typ;
    private String vst;
    private String app;
    private String s_q;
    private String e_t;
    private String title;
    private String u_st;
    private String u_p;
    private String u_p_r;
    private String u_id;

    /**
     * Arguments go, in order, into the fields of the same names. Callers must pass them by
     * position: the int e_v first, then ten strings ending with u_id. A swap between two strings
     * still compiles.
     */
    public AppEvents(int e_v, String typ, String vst, String app, String s_q, String e_t, String title, String u_st, String u_p, String u_p_r, String u_id) {
        this.e_v = e_v;
        this.typ = typ;
        this.vst = vst;
        this.app = app;
        this.s_q = s_q;
        this.e_t = e_t;
        this.title = title;
        this.u_st = u_st;
        this.u_p = u_p;
        this.u_p_r = u_p_r;
        this.u_id = u_id;
    }

    public int getE_v() {
        return e_v;
    }

    public String getTyp() {
        return typ;
    }

    public String getVst() {
        return vst;
    }

    public String getApp() {
        return app;
    }

    public String getS_q() {
        return s_q;
    }

    public String getE_t() {
        return e_t;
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
}
