/*
 * Keeps per-renderer choices in two sparse maps keyed by renderer index and answers queries on
 * them. willHaveContent is a static check that callers can run on a track mapping before offering
 * any choice. An index absent from a map reads as the default.
 */
package com.lansarex.ott.instaplaysdk.DRM.DRMoffline;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.Collections;
import java.util.List;

/**
 * Track choice for a download, per renderer: whether the renderer is left out and which tracks
 * override the default selection.
 */
public final class TrackSelectionDialog extends DialogFragment {

    /**
     * A renderer with no entry reads as false, so it counts as enabled.
     */
    private final SparseBooleanArray disabledRenderers = new SparseBooleanArray();
    private final SparseArray<List<DefaultTrackSelector.SelectionOverride>> overrides = new SparseArray<>();

    /**
     * True when a video, audio or text renderer has tracks to choose from.
     */
    public static boolean willHaveContent(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            int type = mappedTrackInfo.getRendererType(i);
            // For example, with a video renderer of 0 groups and an audio renderer of 2, index 0
            // fails and index 1 returns true. With zero renderers the result is false. Other
            // renderer types, such as metadata, never count.
            if (mappedTrackInfo.getTrackGroups(i).length > 0
                    && (type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT)) {
                return true;
            }
        }
        return false;
    }

    public boolean getIsDisabled(int rendererIndex) {
        return disabledRenderers.get(rendererIndex);
    }

    public List<DefaultTrackSelector.SelectionOverride> getOverrides(int rendererIndex) {
        List<DefaultTrackSelector.SelectionOverride> rendererOverrides = overrides.get(rendererIndex);
        // A missing entry gives the shared immutable empty list, so callers must not add to the
        // result. A stored list is handed out itself, not a copy.
        return rendererOverrides == null ? Collections.emptyList() : rendererOverrides;
    }
}
