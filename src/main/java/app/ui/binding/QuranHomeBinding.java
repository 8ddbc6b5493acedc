/*
 * Serves three different layouts through one class, each filled by its own constructor: the
 * loading screen with a progress bar, a home screen of four rows, and a song card. Only the fields
 * of the layout in use are set; the others stay null, including progressHorizontal despite its
 * @NonNull mark. inflate builds the loading screen and fails early when the progress bar is
 * absent. inflateQuranHome builds the home rows with no such check, and the song card constructor
 * takes views found elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.weltaren.promaxlite.R;

/** Binding of the loading screen (loading_fragment). */
public final class QuranHomeBinding {
    /**
     * Set by every constructor, so getRoot has a value whichever layout was bound.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Filled only by the two-argument constructor; the other two assign null.
     */
    @NonNull
    public final RoundCornerProgressBar progressHorizontal;

    /**
     * inflate calls this only after it has checked that the progress bar exists.
     */
    public QuranHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerProgressBar progressHorizontal) {
        this.rootView = rootView;
        this.progressHorizontal = progressHorizontal;
    }

    /** The Quran home rows (quran_home_fragment): each row's container and its grid (also read as *Grid). */
    public HorizontalGridView newestAlbumsList, popularAlbumsList, newestArtistsList, popularArtistsList;
    /**
     * Row fields are not final, so code holding the binding can replace them later.
     */
    public View newestAlbumsContainer, popularAlbumsContainer, newestArtistsContainer, popularArtistsContainer;
    /**
     * Each *Grid field receives the same HorizontalGridView as its *List partner but is typed as
     * View, so grid-specific calls need the *List name or a cast.
     */
    public View newestAlbumsGrid, popularAlbumsGrid, newestArtistsGrid, popularArtistsGrid;

    /**
     * Both arrays must hold at least four entries in the fixed order newest albums, popular
     * albums, newest artists, popular artists; fewer entries throw ArrayIndexOutOfBoundsException,
     * and entries past the fourth are not read.
     */
    public QuranHomeBinding(ConstraintLayout rootView, View[] containers, HorizontalGridView[] lists) {
        this.rootView = rootView;
        // This layout has no progress bar, but Java requires every final field to be assigned, so
        // it is set to null.
        this.progressHorizontal = null;
        newestAlbumsContainer = containers[0];
        popularAlbumsContainer = containers[1];
        newestArtistsContainer = containers[2];
        popularArtistsContainer = containers[3];
        // Index 0 of lists goes to both newestAlbumsGrid and newestAlbumsList, and indexes 1 to 3
        // follow the same pattern.
        newestAlbumsGrid = newestAlbumsList = lists[0];
        popularAlbumsGrid = popularAlbumsList = lists[1];
        newestArtistsGrid = newestArtistsList = lists[2];
        popularArtistsGrid = popularArtistsList = lists[3];
    }

    /**
     * Builds both arrays in the order the constructor reads them; a missing id leaves null in its
     * slot with no check.
     */
    public static QuranHomeBinding inflateQuranHome(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is not null, LayoutInflater returns the parent
        // instead of the inflated root, so the cast and every lookup below then run on the parent.
        View root = inflater.inflate(R.layout.quran_home_fragment, parent, attachToParent);
        return new QuranHomeBinding((ConstraintLayout) root,
                new View[]{root.findViewById(R.id.newest_albums_container), root.findViewById(R.id.popular_albums_container),
                        root.findViewById(R.id.newest_artists_container), root.findViewById(R.id.popular_artists_container)},
                new HorizontalGridView[]{root.findViewById(R.id.newest_albums_list), root.findViewById(R.id.popular_albums_list),
                        root.findViewById(R.id.newest_artists_list), root.findViewById(R.id.popular_artists_list)});
    }

    /** audio_song_item, the song card of the music home rows (AudioSongAdapter). */
    public View addToPlaylistRc, albumCover, artistName, longClickArtistName, longClickDetails, longClickMenu, longClickSongName, songName;

    /**
     * Stores the eight song card views as given, all typed as plain View.
     */
    public QuranHomeBinding(ConstraintLayout rootView, View addToPlaylistRc, View albumCover, View artistName, View longClickArtistName,
            View longClickDetails, View longClickMenu, View longClickSongName, View songName) {
        this.rootView = rootView;
        this.progressHorizontal = null;
        this.addToPlaylistRc = addToPlaylistRc;
        this.albumCover = albumCover;
        this.artistName = artistName;
        this.longClickArtistName = longClickArtistName;
        this.longClickDetails = longClickDetails;
        this.longClickMenu = longClickMenu;
        this.longClickSongName = longClickSongName;
        this.songName = songName;
    }

    /**
     * Returns rootView whichever constructor built the object.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The same attachToParent rule as in inflateQuranHome decides which view is cast and searched
     * here.
     */
    @NonNull
    public static QuranHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_fragment, parent, attachToParent);
        RoundCornerProgressBar progressHorizontal = root.findViewById(R.id.progress_horizontal);
        // Unlike the other paths, a missing progress bar fails at once, with the view's resource
        // name in the message.
        if (progressHorizontal == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.progress_horizontal));
        }
        return new QuranHomeBinding((ConstraintLayout) root, progressHorizontal);
    }
}
