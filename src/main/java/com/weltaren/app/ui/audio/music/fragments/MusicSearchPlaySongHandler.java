/*
 * Two-argument callback that plays a tapped search result in the music section: it takes the
 * search view model's current song results and passes them with the song to the library
 * AudioMainViewModel through selectSongAt.
 */
package com.weltaren.app.ui.audio.music.fragments;

import app.songs.SongAdapter;

import kotlin.jvm.functions.Function2;

import java.util.List;

import ua.Lambda;

import app.song.Song;

import runtime.Intrinsics;

import kotlin.Unit;

import app.audio.viewmodels.AudioMainViewModel;

public final class MusicSearchPlaySongHandler extends Lambda implements Function2 {
    public final MusicSearchFragment fragment;

    public MusicSearchPlaySongHandler(MusicSearchFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object songObj, Object holderObj) {
        Song song = (Song) songObj;
        SongAdapter.SongViewHolder holder = (SongAdapter.SongViewHolder) holderObj;
        Intrinsics.checkNotNullParameter(song, "song");
        Intrinsics.checkNotNullParameter(holder, "<anonymous parameter 1>");
        AudioMainViewModel library = this.fragment.getLibraryViewModel();
        // The result list is read at tap time, so if the search results change between taps, each
        // tap picks from whatever results are current at that moment.
        List songs = (List) this.fragment.getSearchViewModel().getSongResults().getValue();
        Intrinsics.checkNotNull(songs);
        library.selectSongAt(songs, song);
        return Unit.INSTANCE;
    }
}
