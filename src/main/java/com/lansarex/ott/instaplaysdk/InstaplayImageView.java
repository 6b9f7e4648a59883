/*
 * Reads eight optional drawables from the view's XML attributes once, in the constructor, and
 * exposes them through getters. There are no setters, so the icons are fixed for the view's life.
 * TypedArray.getDrawable gives null for an attribute the layout does not set, so any getter may
 * return null.
 */
package com.lansarex.ott.instaplaysdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView of the player skin. A skin may give a button its own icons per state (attributes
 * playTag, pauseTag, muteTag, unMuteTag, enterFullScreenTag, exitFullScreenTag, castPlayTag,
 * castPauseTag); a state without one gets the SDK's icon.
 */
public class InstaplayImageView extends ImageView {
    private Drawable playTag, pauseTag, muteTag, unMuteTag, enterFullScreenTag, exitFullScreenTag, castPlayTag, castPauseTag;

    public InstaplayImageView(Context context) {
        // With no attributes every drawable is null, so a view built in code has no custom icons.
        this(context, null);
    }

    public InstaplayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only attributes given on the view itself or through its style attribute are read; no
        // default style attribute or resource is passed.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InstaplayImageView);
        playTag = a.getDrawable(R.styleable.InstaplayImageView_playTag);
        pauseTag = a.getDrawable(R.styleable.InstaplayImageView_pauseTag);
        muteTag = a.getDrawable(R.styleable.InstaplayImageView_muteTag);
        unMuteTag = a.getDrawable(R.styleable.InstaplayImageView_unMuteTag);
        enterFullScreenTag = a.getDrawable(R.styleable.InstaplayImageView_enterFullScreenTag);
        exitFullScreenTag = a.getDrawable(R.styleable.InstaplayImageView_exitFullScreenTag);
        castPlayTag = a.getDrawable(R.styleable.InstaplayImageView_castPlayTag);
        castPauseTag = a.getDrawable(R.styleable.InstaplayImageView_castPauseTag);
        // A recycled TypedArray must not be read again, so every drawable is fetched before this
        // line.
        a.recycle();
    }

    /**
     * Each getter hands back the drawable read at construction, the same object on every call.
     */
    public Drawable getPlayTag() {
        return playTag;
    }

    public Drawable getPauseTag() {
        return pauseTag;
    }

    public Drawable getMuteTag() {
        return muteTag;
    }

    public Drawable getUnMuteTag() {
        return unMuteTag;
    }

    public Drawable getEnterFullScreenTag() {
        return enterFullScreenTag;
    }

    public Drawable getExitFullScreenTag() {
        return exitFullScreenTag;
    }

    public Drawable getCastPlayTag() {
        return castPlayTag;
    }

    public Drawable getCastPauseTag() {
        return castPauseTag;
    }
}
