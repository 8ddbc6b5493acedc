/*
 * Holds one song row's views: texts for name, artist, album, genre, year, duration and rank,
 * images for the cover and state marks, a nested RecyclerView, an inner ConstraintLayout and five
 * Guidelines. The constructor takes them in alphabetical order of their names, stores each under
 * the same name, and getRoot returns the outer layout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of audio_song_row. */
public final class SongRowBinding {
    /**
     * root is the outer row that getRoot returns; infoWrapper is a second, inner ConstraintLayout.
     */
    public final ConstraintLayout root, infoWrapper;
    /**
     * A RecyclerView inside a row, so each row carries a list of its own.
     */
    public final RecyclerView addToPlaylistRc;
    public final TextView albumName, artistName, duration, genre, rankDot, songName, songRank, year;
    /**
     * Guidelines draw nothing; other views in the layout are constrained to their positions, so
     * moving one shifts the views that depend on it.
     */
    public final Guideline endColumn1, endColumn2, endColumn3, endColumn4, listStart;
    public final ImageView isInPlaylist, nowPlaying, songCover, treble;

    /**
     * Many neighbouring parameters share a type, so arguments passed in the wrong order still
     * compile and bind views to the wrong fields.
     */
    public SongRowBinding(ConstraintLayout root, RecyclerView addToPlaylistRc, TextView albumName, TextView artistName,
            TextView duration, Guideline endColumn1, Guideline endColumn2, Guideline endColumn3, Guideline endColumn4,
            TextView genre, ConstraintLayout infoWrapper, ImageView isInPlaylist, Guideline listStart, ImageView nowPlaying,
            TextView rankDot, ImageView songCover, TextView songName, TextView songRank, ImageView treble, TextView year) {
        this.root = root;
        this.addToPlaylistRc = addToPlaylistRc;
        this.albumName = albumName;
        this.artistName = artistName;
        this.duration = duration;
        this.endColumn1 = endColumn1;
        this.endColumn2 = endColumn2;
        this.endColumn3 = endColumn3;
        this.endColumn4 = endColumn4;
        this.genre = genre;
        this.infoWrapper = infoWrapper;
        this.isInPlaylist = isInPlaylist;
        this.listStart = listStart;
        this.nowPlaying = nowPlaying;
        this.rankDot = rankDot;
        this.songCover = songCover;
        this.songName = songName;
        this.songRank = songRank;
        this.treble = treble;
        this.year = year;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
