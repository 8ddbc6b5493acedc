/*
 * Two-argument callback for a playlist row's delete action: it builds a DeletePlaylistDialog from
 * the playlist and a listener bound to the fragment, passes the dialog the parent fragment manager
 * and the tag "Delete Playlist", and then gives the playlist to the activity view model's
 * selectedPlaylist.
 */
package com.weltaren.app.ui.audio.fragments;

import app.songs.PlaylistAdapter;

import app.ui.playlist.DeletePlaylistDialog;

import kotlin.jvm.functions.Function2;

import ua.Lambda;

import ui.animation.ClickListenerAdapter;

import app.song.Playlist;

import runtime.Intrinsics;

import kotlin.Unit;

public final class AudioPlaylistsDeleteHandler extends Lambda implements Function2 {
    public final AudioPlaylistsFragment fragment;

    public AudioPlaylistsDeleteHandler(AudioPlaylistsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object playlistObj, Object holderObj) {
        Playlist playlist = (Playlist) playlistObj;
        PlaylistAdapter.PlaylistViewHolder holder = (PlaylistAdapter.PlaylistViewHolder) holderObj;
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(holder, "<anonymous parameter 1>");
        // The listener is built on the same fragment so that the dialog's result comes back to
        // this screen.
        ClickListenerAdapter onDeleted = new ClickListenerAdapter(this.fragment, 4);
        new DeletePlaylistDialog(playlist, onDeleted)
                .l0(this.fragment.getParentFragmentManager(), "Delete Playlist");
        // This runs after the dialog call, and only the playlist, not the row holder, reaches
        // either the dialog or the view model.
        this.fragment.getActivityViewModel().selectedPlaylist.j(playlist);
        return Unit.INSTANCE;
    }
}
