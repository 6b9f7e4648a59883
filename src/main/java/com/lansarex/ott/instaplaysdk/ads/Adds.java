/*
 * Holds one playback's ad configuration: pre-roll, post-roll and mid-roll ad strings plus the
 * mid-roll trigger points, which the ads helper compares against playback time in whole seconds.
 * Constructors given intervals seed a played flag of false for each one, and the helper sets a
 * flag to true after requesting that mid-roll so it is not requested again.
 */
package com.lansarex.ott.instaplaysdk.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Adds {

    private String preRoleAdd;
    private String postRoleAdd;
    private ArrayList<Integer> midRoleAddIntervals;
    private String midRoleAdd;

    /**
     * Keyed by interval value, so duplicate intervals share one flag. It is public because the
     * helper reads and writes it directly.
     */
    public Map<Integer, Boolean> mMidAddDataWeatherPlayed = new HashMap<>();


    public Adds(String preRoleAdd, String postRoleAdd) {
        this.preRoleAdd = preRoleAdd;
        this.postRoleAdd = postRoleAdd;
    }

    public Adds(String preRoleAdd, String postRoleAdd, String midRoleAdd, ArrayList<Integer> midRoleAddIntervals) {
        this.preRoleAdd = preRoleAdd;
        this.postRoleAdd = postRoleAdd;
        this.midRoleAddIntervals = midRoleAddIntervals;
        this.midRoleAdd = midRoleAdd;

        for (Integer iterator : midRoleAddIntervals){
            mMidAddDataWeatherPlayed.put(iterator,false);
        }
    }

    public Adds(String midRoleAdd, ArrayList<Integer> midRoleAddIntervals) {
        this.midRoleAddIntervals = midRoleAddIntervals;
        this.midRoleAdd = midRoleAdd;

        for (Integer iterator : midRoleAddIntervals){
            mMidAddDataWeatherPlayed.put(iterator,false);
        }

    }

    public String getMidRoleAdd() {
        return midRoleAdd;
    }

    public void setMidRoleAdd(String midRoleAdd) {
        this.midRoleAdd = midRoleAdd;
    }

    public String getPreRoleAdd() {
        return preRoleAdd;
    }

    public void setPreRoleAdd(String preRoleAdd) {
        this.preRoleAdd = preRoleAdd;
    }

    public String getPostRoleAdd() {
        return postRoleAdd;
    }

    public void setPostRoleAdd(String postRoleAdd) {
        this.postRoleAdd = postRoleAdd;
    }

    public ArrayList<Integer> getMidRoleAddIntervals() {
        return midRoleAddIntervals;
    }

    /**
     * The played map is left unchanged, so intervals set here get no entry in it.
     */
    public void setMidRoleAddIntervals(ArrayList<Integer> midRoleAddIntervals) {
        this.midRoleAddIntervals = midRoleAddIntervals;
    }

    public void reset() {
        try{
            preRoleAdd = null;
            postRoleAdd = null;
            // If the interval list is null, as after the two-string constructor, clear() throws,
            // the catch logs it, and the steps after this one do not run.
            midRoleAddIntervals.clear();
            midRoleAdd = null;
            mMidAddDataWeatherPlayed.clear();
        }catch (Exception e){
            Log.e("InstaPlayView","Ads: reset: ");
        }

    }

}
