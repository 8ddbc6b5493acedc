/*
 * Holds the quran side screen's views and is built in two steps. The long constructor first passes
 * the four menu buttons to the four-argument constructor, which fills the only final fields, and
 * then stores every other view. Built with the short constructor alone, the object leaves every
 * other field null, including root, so getRoot then returns null. One PlayerControlView ends up
 * under three field names and the search button under two.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.exoplayer2.ui.PlayerControlView;

import visualizer.BarVisualizer;

/**
 * Binding of quran_side_fragment (side menu and player). The menu entries are read as
 * searchLayout/homeLayout/artistsLayout/playlistLayout (searchButton too), the player controls as
 * exoPlayer, playerView and playerControls.
 */
public final class QuranSideBinding {
    /**
     * The four menu layouts are the only final fields, so every constructor must set them; the
     * long constructor does it by calling the short one.
     */
    public final LinearLayout searchLayout;
    public final LinearLayout homeLayout;
    public final LinearLayout artistsLayout;
    public final LinearLayout playlistLayout;
    /**
     * Not final, and left null when only the four-argument constructor runs.
     */
    public ConstraintLayout root;
    public TextView albumLabel, albumValue, artistName, genreLabel, genreValue, songName, yearLabel, yearValue;
    public ImageView audioCover, logo;
    public View coverContainer, halfScreen, histogramContainer, leftInfoContainer, logoBottom, logoTop, menuTop,
            musicplayerTop, visualizerContainer;
    public PlayerControlView exoPlayer, playerView, playerControls;
    public Group playerGroup;
    public LinearLayout searchButton;
    public BarVisualizer visualizer;

    /**
     * Arguments come in alphabetical order of their names rather than field order, so the menu
     * buttons arrive at scattered positions and are regrouped in the call below.
     */
    public QuranSideBinding(ConstraintLayout root, TextView albumLabel, TextView albumValue, LinearLayout artistBtn,
            TextView artistName, ImageView audioCover, View coverContainer, PlayerControlView exoPlayer,
            TextView genreLabel, TextView genreValue, View halfScreen, View histogramContainer, LinearLayout homeBtn,
            View leftInfoContainer, ImageView logo, View logoBottom, View logoTop, View menuTop, View musicplayerTop,
            Group playerGroup, LinearLayout playlistBtn, LinearLayout searchBtn, TextView songName,
            BarVisualizer visualizer, View visualizerContainer, TextView yearLabel, TextView yearValue) {
        // Java requires this() to come first, so the final layouts are set before any other field:
        // searchBtn goes to searchLayout, homeBtn to homeLayout, artistBtn to artistsLayout and
        // playlistBtn to playlistLayout.
        this(searchBtn, homeBtn, artistBtn, playlistBtn);
        this.root = root;
        this.albumLabel = albumLabel;
        this.albumValue = albumValue;
        this.artistName = artistName;
        this.audioCover = audioCover;
        this.coverContainer = coverContainer;
        // exoPlayer, playerView and playerControls end up as one object, because the chained
        // assignment passes the same value along from right to left.
        this.exoPlayer = this.playerView = this.playerControls = exoPlayer;
        this.genreLabel = genreLabel;
        this.genreValue = genreValue;
        this.halfScreen = halfScreen;
        this.histogramContainer = histogramContainer;
        this.leftInfoContainer = leftInfoContainer;
        this.logo = logo;
        this.logoBottom = logoBottom;
        this.logoTop = logoTop;
        this.menuTop = menuTop;
        this.musicplayerTop = musicplayerTop;
        this.playerGroup = playerGroup;
        // searchButton shares its view with searchLayout, which was set earlier through this().
        this.searchButton = searchBtn;
        this.songName = songName;
        this.visualizer = visualizer;
        this.visualizerContainer = visualizerContainer;
        this.yearLabel = yearLabel;
        this.yearValue = yearValue;
    }

    /**
     * Returns null if the object was built with the four-argument constructor alone.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Sets just the four menu layouts and nothing else.
     */
    public QuranSideBinding(LinearLayout searchLayout, LinearLayout homeLayout, LinearLayout artistsLayout,
            LinearLayout playlistLayout) {
        this.searchLayout = searchLayout;
        this.homeLayout = homeLayout;
        this.artistsLayout = artistsLayout;
        this.playlistLayout = playlistLayout;
    }
}
