/*
 * Holds the views of a list or search screen, filled by one of two constructors and told apart by
 * layoutType. The first constructor takes images, text views and linear layouts and sets
 * layoutType to 2. The second takes RecyclerViews, a NestedScrollView and an EditText, stores the
 * caller's layoutType, and also fills the public alias fields at the bottom. Fields typed Object
 * change their concrete class between constructors, so callers should cast them only after
 * checking layoutType.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {
    // Tells which constructor filled the binding: 2 for the first one, else the value passed in.
    public final int layoutType;
    /**
     * This field holds a Barrier after the first constructor and a RecyclerView after the second.
     * The fields search, results, footer and scroll switch class the same way.
     */
    @NonNull
    public final Object barrier;
    @NonNull
    public final Object search;
    @NonNull
    public final Object results;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout toolbar;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final Object footer;
    @NonNull
    public final LinearLayout panel;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ConstraintLayout list;
    @NonNull
    public final Object scroll;
    @NonNull
    public final LinearLayout panelPaddingLeft;

    public ListScreenBinding(@NonNull LinearLayout header, @NonNull Barrier barrier, @NonNull ImageView image, @NonNull ConstraintLayout root,
            @NonNull LinearLayout panel, @NonNull ImageView footer, @NonNull TextView label, @NonNull TextView subtitle, @NonNull ImageView results,
            @NonNull ConstraintLayout list, @NonNull ImageView scroll, @NonNull LinearLayout panelPaddingLeft, @NonNull LinearLayout toolbar,
            @NonNull TextView search) {
        this.layoutType = 2;
        this.header = header;
        this.barrier = barrier;
        this.image = image;
        this.root = root;
        this.panel = panel;
        this.footer = footer;
        this.label = label;
        this.subtitle = subtitle;
        this.results = results;
        this.list = list;
        this.scroll = scroll;
        this.panelPaddingLeft = panelPaddingLeft;
        this.toolbar = toolbar;
        this.search = search;
    }

    public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView barrier, @NonNull LinearLayout header, @NonNull RecyclerView footer,
            @NonNull LinearLayout panel, @NonNull ImageView image, @NonNull TextView label, @NonNull TextView subtitle, @NonNull ConstraintLayout list,
            @NonNull NestedScrollView scroll, @NonNull LinearLayout panelPaddingLeft, @NonNull EditText panelPaddingRight, @NonNull RecyclerView panelWidth,
            @NonNull LinearLayout input, int layoutType) {
        // Parameter names do not match the fields they fill. panelPaddingRight becomes search and
        // searchInput. panelWidth becomes results, songsRecyclerview and songsRc. input becomes
        // toolbar and songsTitle.
        this.layoutType = layoutType;
        this.root = rootView;
        this.barrier = barrier;
        this.header = header;
        this.footer = footer;
        this.panel = panel;
        this.image = image;
        this.label = label;
        this.subtitle = subtitle;
        this.list = list;
        this.scroll = scroll;
        this.panelPaddingLeft = panelPaddingLeft;
        this.search = panelPaddingRight;
        this.results = panelWidth;
        this.toolbar = input;
        // The aliases below share views with the final fields; for example, footer is also stored
        // as artistsRecyclerview and artistsRc, so a change through either name affects the same
        // view. The first constructor leaves every alias null.
        songsTitle = input;
        songsRecyclerview = panelWidth;
        artistsTitle = panel;
        artistsRecyclerview = footer;
        noResultLayout = list;
        noResultText = subtitle;
        albumsRc = barrier;
        artistsRc = footer;
        songsRc = panelWidth;
        searchInput = panelPaddingRight;
    }

    /** The search screens' sections under the names the Quran search observer reads. */
    public LinearLayout songsTitle, artistsTitle;
    public RecyclerView songsRecyclerview, artistsRecyclerview;
    public ConstraintLayout noResultLayout;
    public TextView noResultText;
    /** The same views under the names the music search screen reads. */
    public RecyclerView albumsRc, artistsRc, songsRc;
    public EditText searchInput;
}
