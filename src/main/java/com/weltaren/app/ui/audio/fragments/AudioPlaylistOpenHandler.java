/*
 * Two-argument callback that opens a playlist's detail destination when its row is tapped and
 * animates the row's cover into the new screen. It builds scene-transition options from the
 * hosting activity and the holder's cover view, puts the playlist into the arguments under the key
 * "playlist", and navigates with the fragment's NavController and no NavOptions.
 */
package com.weltaren.app.ui.audio.fragments;

import app.songs.PlaylistAdapter;

import android.os.Bundle;

import androidx.activity.k_2;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import androidx.core.app.ActivityOptionsCompat;

import kotlin.jvm.functions.Function2;

import ua.Lambda;

import app.song.Playlist;

import androidx.navigation.ActivityNavigator;

import runtime.Intrinsics;

import kotlin.Unit;

import androidx.core.util.Pair;

public final class AudioPlaylistOpenHandler extends Lambda implements Function2 {
    public final AudioPlaylistsFragment fragment;

    public AudioPlaylistOpenHandler(AudioPlaylistsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object playlistObj, Object holderObj) {
        Playlist playlist = (Playlist) playlistObj;
        PlaylistAdapter.PlaylistViewHolder holder = (PlaylistAdapter.PlaylistViewHolder) holderObj;
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the tap arrives.
        FragmentActivity activity = this.fragment.requireActivity();
        // For the animation to connect the two screens, the cover view on the destination must use
        // the same shared-element name, "playlist_cover".
        Pair heroTransition = new Pair(holder.playlistCover, "playlist_cover");
        // Navigator extras carrying the shared-element transition of the cover
        ActivityNavigator.Extras extras =
                k_2.a(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, new Pair[]{heroTransition}), 0, 2);
        Bundle bundle = k_2.f(new kotlin.Pair<>("playlist", playlist));
        // The destination reads the playlist from the arguments using the "playlist" key, so the
        // key and the destination id must change together.
        NavHostFragment.findNavController(this.fragment).navigate(com.weltaren.promaxlite.R.id.audioPlaylistFragment3, bundle, null, extras);
        return Unit.INSTANCE;
    }
}
