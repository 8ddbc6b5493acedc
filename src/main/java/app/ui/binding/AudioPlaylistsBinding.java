/*
 * Keeps the views of several differently shaped layouts in one class. Each constructor fills the
 * fields of its own layout and sets layoutType to tell the layouts apart. Fields that a layout
 * lacks stay null, so callers should read only the fields of the layoutType they built. getRoot
 * and root both give the same root view.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/** Binding shared by several layouts; the last constructor argument says which (2: home_expiration_dialog). */
public final class AudioPlaylistsBinding {
    /**
     * 4 and 5 are fixed by the category grid and playlists constructors; the other two
     * constructors store the caller's value.
     */
    public final int layoutType;
    @NonNull
    public final ConstraintLayout rootView;
    /** The expiry dialog's OK button. */
    public final Object okButton;
    /**
     * Typed Object like okButton, so callers must cast it. It is a TextView only when the expiry
     * dialog constructor built the binding, and null otherwise.
     */
    public final Object message;
    /** settings_categories_fragment's category grid. */
    public final androidx.leanback.widget.VerticalGridView categorySettingsRc;

    public AudioPlaylistsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
            @NonNull TextView message, @NonNull Button okButton, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.message = message;
        this.okButton = okButton;
        // The final fields that this layout has no view for are still assigned null, because Java
        // requires every final field to be set in each constructor.
        this.categorySettingsRc = null;
        this.root = rootView;
    }

    /** settings_categories_fragment (CategorySettingsFragment). */
    public AudioPlaylistsBinding(@NonNull ConstraintLayout rootView, @NonNull androidx.leanback.widget.VerticalGridView categorySettingsRc,
            @NonNull ConstraintLayout rootLayout, @NonNull android.widget.ImageView hr, @NonNull Guideline titleBottom) {
        this.layoutType = 4;
        this.rootView = rootView;
        this.message = null;
        this.okButton = null;
        this.categorySettingsRc = categorySettingsRc;
        this.root = rootView;
    }

    /** audio_playlists_fragment: the public playlists (listView, playlistsList) and the own ones with the create card (contentView, createPlaylistList). */
    public ConstraintLayout root;
    /**
     * These fields are not final, so a constructor that skips them leaves them null. What a field
     * holds depends on the layout: for example, contentView is the RecyclerView of the user's own
     * playlists for layoutType 5, but the playlist name TextView for audio_playlist_fragment.
     */
    public Object listView, contentView, coverView, playlistsContainer, playlistsList, createPlaylistContainer, createPlaylistList;

    public AudioPlaylistsBinding(@NonNull ConstraintLayout rootView, @NonNull android.widget.LinearLayout playlistsLabel,
            @NonNull androidx.recyclerview.widget.RecyclerView playlistsRc, @NonNull android.widget.LinearLayout userPlaylistsLabel,
            @NonNull androidx.recyclerview.widget.RecyclerView userPlaylistsRc) {
        this.layoutType = 5;
        this.rootView = rootView;
        this.message = null;
        this.okButton = null;
        this.categorySettingsRc = null;
        this.root = rootView;
        this.playlistsContainer = playlistsLabel;
        // listView and playlistsList are the same RecyclerView, as are contentView and
        // createPlaylistList below, so either name reaches the view.
        this.listView = this.playlistsList = playlistsRc;
        this.createPlaylistContainer = userPlaylistsLabel;
        this.contentView = this.createPlaylistList = userPlaylistsRc;
    }

    /** audio_playlist_fragment: the playlist's name (contentView), cover (coverView) and songs. */
    public AudioPlaylistsBinding(@NonNull ConstraintLayout rootView, @NonNull android.widget.LinearLayout listLabel,
            @NonNull android.widget.ImageView playlistCover, @NonNull TextView playlistName,
            @NonNull androidx.recyclerview.widget.RecyclerView songsRc, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.message = null;
        this.okButton = null;
        this.categorySettingsRc = null;
        this.root = rootView;
        this.contentView = playlistName;
        this.coverView = playlistCover;
        this.listView = songsRc;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
