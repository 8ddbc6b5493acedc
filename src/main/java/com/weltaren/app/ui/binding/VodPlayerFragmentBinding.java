/*
 * Inflates the VOD player layout and finds its player view, loading view and error view once, so
 * callers reach them through final fields. The private constructor does the lookups, so inflate is
 * the only way to build one; a missing id leaves its field null.
 */
package com.weltaren.app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.weltaren.promaxlite.R;

/** Binding of vod_player_fragment (the movie and episode player); loadingLayout is the loading view under the name the listener uses. */
public final class VodPlayerFragmentBinding {
    public final FrameLayout root;
    public final StyledPlayerView playerView;
    public final LinearLayout loading;
    public final LinearLayout loadingLayout;
    public final View errorLayout;

    private VodPlayerFragmentBinding(FrameLayout root) {
        this.root = root;
        playerView = root.findViewById(R.id.player_view);
        loading = root.findViewById(R.id.loading);
        loadingLayout = loading;
        errorLayout = root.findViewById(R.id.error_layout);
    }

    public static VodPlayerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent itself, so parent must then be a
        // FrameLayout and the lookups search it.
        return new VodPlayerFragmentBinding((FrameLayout) inflater.inflate(R.layout.vod_player_fragment, parent, attachToParent));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
