/*
 * Two-argument callback that plays a tapped Quran search result: it takes the search view model's
 * current song results and passes them with the song to the fragment's AudioMainViewModel through
 * selectSongAt.
 */
package com.weltaren.app.ui.audio.quran.fragments;

import app.songs.SongAdapter;

import kotlin.jvm.functions.Function2;

import java.util.List;

import ua.Lambda;

import app.song.Song;

import runtime.Intrinsics;

import kotlin.Unit;

import app.audio.viewmodels.AudioMainViewModel;

public final class QuranSearchPlaySongHandler extends Lambda implements Function2 {
    public final QuranSearchFragment fragment;

    public QuranSearchPlaySongHandler(QuranSearchFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object songObj, Object holderObj) {
        Song song = (Song) songObj;
        SongAdapter.SongViewHolder holder = (SongAdapter.SongViewHolder) holderObj;
        Intrinsics.checkNotNullParameter(song, "song");
        Intrinsics.checkNotNullParameter(holder, "<anonymous parameter 1>");
        AudioMainViewModel shared = this.fragment.getViewModel();
        // The results are read when the tap happens, so the list handed on reflects the latest
        // search rather than the search that existed when the handler was created.
        List songs = (List) this.fragment.getSearchViewModel().getSongResults().getValue();
        Intrinsics.checkNotNull(songs);
        shared.selectSongAt(songs, song);
        return Unit.INSTANCE;
    }
}
