/*
 * Two-argument callback that toggles a song's membership in a playlist from Quran search results:
 * it scans the playlist for a song with the same id, then has the fragment's AudioMainViewModel
 * remove the song if one was found or add it otherwise.
 */
package com.weltaren.app.ui.audio.quran.fragments;

import kotlin.jvm.functions.Function2;

import ua.Lambda;

import app.song.Playlist;
import app.song.Song;

import runtime.Intrinsics;

import kotlin.Unit;

import app.audio.viewmodels.AudioMainViewModel;

public final class QuranSearchTogglePlaylistHandler extends Lambda implements Function2 {
    public final QuranSearchFragment fragment;

    public QuranSearchTogglePlaylistHandler(QuranSearchFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object songObj, Object playlistObj) {
        Song song = (Song) songObj;
        Playlist playlist = (Playlist) playlistObj;
        Intrinsics.checkNotNullParameter(song, "song");
        Intrinsics.checkNotNullParameter(playlist, "playlist");

        Iterable playlistSongs = playlist.songs;
        Intrinsics.checkNotNull(playlistSongs);
        Object found = null;
        for (Object s : playlistSongs) {
            Song s2 = (Song) s;
            // Comparison is by getId rather than identity, so an equal id on a separate Song
            // instance counts as a match; the first hit ends the scan.
            if (Intrinsics.areEqual(s2.getId(), song.getId())) {
                found = s;
                break;
            }
        }

        AudioMainViewModel shared = this.fragment.getViewModel();
        // Example: playlist ids [7, 9] and song id 9 remove it; song id 8, or an empty playlist,
        // add it; the view model receives the argument song in both cases.
        if (found != null) {
            shared.removeSongFromPlaylist(song, playlist);
        } else {
            shared.addSongToPlaylist(song, playlist);
        }
        return Unit.INSTANCE;
    }
}
