/*
 * Two-argument callback that toggles whether a song belongs to a playlist on an album screen: it
 * looks through the playlist's songs for a matching id, then asks the activity's
 * AudioMainViewModel to remove the song if it finds one or add it if not.
 */
package com.weltaren.app.ui.audio.fragments;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;

import ua.Lambda;

import app.song.Playlist;
import app.song.Song;

import runtime.Intrinsics;

import kotlin.Unit;

import app.audio.viewmodels.AudioMainViewModel;

public final class AudioAlbumTogglePlaylistHandler extends Lambda implements Function2 {
    public final AudioAlbumFragment fragment;

    public AudioAlbumTogglePlaylistHandler(AudioAlbumFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object songObj, Object playlistObj) {
        Song song = (Song) songObj;
        Playlist playlist = (Playlist) playlistObj;
        Intrinsics.checkNotNullParameter(song, "song");
        Intrinsics.checkNotNullParameter(playlist, "playlist");

        // Check if song is already in playlist
        Iterable playlistSongs = playlist.songs;
        Intrinsics.checkNotNull(playlistSongs);
        Iterator it = playlistSongs.iterator();
        Object found = null;
        while (it.hasNext()) {
            Object element = it.next();
            Song s = (Song) element;
            // Songs match by getId rather than by object identity, so a different Song instance
            // with the same id counts as already present; the first match ends the scan.
            if (Intrinsics.areEqual(s.getId(), song.getId())) {
                found = element;
                break;
            }
        }

        AudioMainViewModel activityVm = this.fragment.getActivityViewModel();
        // Example: with playlist ids [3, 7], song id 7 is removed, while song id 5, or any song
        // when the playlist is empty, is added; the song passed in is handed on, not the matched
        // element.
        if (found != null) {
            activityVm.removeSongFromPlaylist(song, playlist);
        } else {
            activityVm.addSongToPlaylist(song, playlist);
        }
        return Unit.INSTANCE;
    }
}
