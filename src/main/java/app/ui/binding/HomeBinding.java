/*
 * Keeps the views of three layouts in one class: the home screen through the first constructor,
 * the movies list through the second and the series list through the third. The series constructor
 * delegates to the movies one, which delegates to the home one with nulls. So on a list binding
 * the home-only fields, including the @NonNull ones, stay null, and a series binding also has
 * every movies field. Several views are stored under two names, so observers that use either name
 * find the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.Group;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.weltaren.app.ui.helpers.marquee.MarqueeView;
import com.weltaren.app.ui.home.ClockView;

/** Binding of home_fragment; arrowImage is the language spinner's arrow (lang_spinner_arrow). */
public final class HomeBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView audio;
    @NonNull
    public final TextView audioTxt;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView hr;
    @NonNull
    public final MarqueeView infoMarquee;
    /** infoMarquee under the name ListenerDispatcher kind 16 reads. */
    public final MarqueeView ticker;
    @NonNull
    public final Spinner langSpinner;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView liveTV;
    @NonNull
    public final TextView liveTVTxt;
    @NonNull
    public final ImageView movies;
    @NonNull
    public final TextView moviesTxt;
    @NonNull
    public final ImageView series;
    @NonNull
    public final TextView seriesTxt;
    @NonNull
    public final ImageView settings;
    @NonNull
    public final TextView settingsTxt;

    public HomeBinding(@NonNull ConstraintLayout root, @NonNull TextClock ampm, @NonNull ImageView audio, @NonNull TextView audioTxt,
            @NonNull Barrier barrierDateTime, @NonNull Guideline cardsBottom, @NonNull Guideline cardsTop, @NonNull Guideline clockEnd,
            @NonNull Guideline clockStart, @NonNull Guideline clockTop, @NonNull ClockView clockView, @NonNull TextView date,
            @NonNull ImageView hr, @NonNull MarqueeView infoMarquee, @NonNull Spinner langSpinner, @NonNull ImageView langSpinnerArrow,
            @NonNull ImageView liveTV, @NonNull TextView liveTVTxt, @NonNull Guideline marqueeTop, @NonNull ImageView movies,
            @NonNull TextView moviesTxt, @NonNull ImageView series, @NonNull TextView seriesTxt, @NonNull ImageView settings,
            @NonNull TextView settingsTxt, @NonNull TextClock time) {
        this.root = root;
        this.audio = audio;
        this.audioTxt = audioTxt;
        this.date = date;
        this.hr = hr;
        this.infoMarquee = infoMarquee;
        // ticker and infoMarquee are the same MarqueeView, so updating the text through either
        // name changes one view.
        this.ticker = infoMarquee;
        this.langSpinner = langSpinner;
        this.arrowImage = langSpinnerArrow;
        this.liveTV = liveTV;
        this.liveTVTxt = liveTVTxt;
        this.movies = movies;
        this.moviesTxt = moviesTxt;
        this.series = series;
        this.seriesTxt = seriesTxt;
        this.settings = settings;
        this.settingsTxt = settingsTxt;
    }

    // movies_list_fragment (the movies list screen uses this binding too; the Java observers name some views differently)
    public TextView category, categoryName;
    /**
     * These fields are not final and only the list constructors set them, so on a home binding
     * they are all null.
     */
    public LinearLayout genresBtn, filterBar, searchBtn, sortByBtn, sortByLayout;
    public RecyclerView genresListRecyclerview, sortByListRecyclerview, variantsListRecyclerview;
    public Group itemsToHideOnSearchEnabled, defaultGroup, searchGroup;
    public VerticalGridView moviesListRecyclerview;
    public ConstraintLayout noResultsFoundWrapper, noResultLayout;
    public TextView noResultsFoundMessage, noResultText;
    public View overlay, dimView;
    public EditText searchInput;
    public Guideline guideline;

    /**
     * Used for movies_list_fragment. Its grid goes to moviesListRecyclerview, and of the home
     * views it keeps only root and hr.
     */
    public HomeBinding(@NonNull ConstraintLayout root, Barrier barrier, TextView category, Guideline filtersStart, LinearLayout genresBtn,
            RecyclerView genresListRecyclerview, Guideline headerBottom, ImageView hr, Group itemsToHideOnSearchEnabled, ImageView logo,
            VerticalGridView moviesListRecyclerview, ImageView noResultFoundIcon, TextView noResultFoundTitle, TextView noResultsFoundMessage,
            ConstraintLayout noResultsFoundWrapper, View overlay, LinearLayout searchBtn, Group searchGroup, ImageView searchIcon,
            EditText searchInput, ImageView searchLogo, ImageView searchSpacing, Guideline searchStop, LinearLayout sortByBtn,
            RecyclerView sortByListRecyclerview, RecyclerView variantsListRecyclerview) {
        // The TextClock cast and the ImageView hr in thirteenth place match only the home
        // constructor's signature. So every home field becomes null here except root and hr.
        this(root, (TextClock) null, null, null, null, null, null, null, null, null, null, null, hr, null, null, null, null, null, null,
                null, null, null, null, null, null, null);
        // Each chained assignment stores one view under two names, such as category and
        // categoryName, so code that reads either name gets the same TextView.
        this.category = this.categoryName = category;
        this.genresBtn = this.filterBar = genresBtn;
        this.genresListRecyclerview = genresListRecyclerview;
        this.itemsToHideOnSearchEnabled = this.defaultGroup = itemsToHideOnSearchEnabled;
        this.moviesListRecyclerview = moviesListRecyclerview;
        this.noResultsFoundMessage = this.noResultText = noResultsFoundMessage;
        this.noResultsFoundWrapper = this.noResultLayout = noResultsFoundWrapper;
        this.overlay = this.dimView = overlay;
        this.searchBtn = searchBtn;
        this.searchGroup = searchGroup;
        this.searchInput = searchInput;
        this.sortByBtn = this.sortByLayout = sortByBtn;
        this.sortByListRecyclerview = sortByListRecyclerview;
        this.variantsListRecyclerview = variantsListRecyclerview;
        this.guideline = filtersStart;
    }

    // serie_list_fragment: the same views, the grid named seriesListRecyclerview (the series observers name some views differently)
    public VerticalGridView seriesListRecyclerview;
    /**
     * Set only by the series constructor; null on home and movies bindings.
     */
    public LinearLayout genresLayout;
    public Group headerGroup;
    public TextView categoryTitle;
    public View overlayView, loadingOverlay;

    /**
     * Used for serie_list_fragment. It passes its arguments in the movies constructor's order,
     * with seriesListRecyclerview in the moviesListRecyclerview slot. The VerticalGridView in
     * eleventh place is what makes overload resolution pick the movies constructor.
     */
    public HomeBinding(@NonNull ConstraintLayout root, Barrier barrier, TextView category, Guideline filtersStart, LinearLayout genresBtn,
            RecyclerView genresListRecyclerview, Guideline headerBottom, ImageView hr, Group itemsToHideOnSearchEnabled, ImageView logo,
            ImageView noResultFoundIcon, TextView noResultFoundTitle, TextView noResultsFoundMessage, ConstraintLayout noResultsFoundWrapper,
            View overlay, LinearLayout searchBtn, Group searchGroup, ImageView searchIcon, EditText searchInput, ImageView searchLogo,
            ImageView searchSpacing, Guideline searchStop, VerticalGridView seriesListRecyclerview, LinearLayout sortByBtn,
            RecyclerView sortByListRecyclerview, RecyclerView variantsListRecyclerview) {
        // After this call, the series binding carries every movies field as well, and
        // moviesListRecyclerview is the same grid as seriesListRecyclerview.
        this(root, barrier, category, filtersStart, genresBtn, genresListRecyclerview, headerBottom, hr, itemsToHideOnSearchEnabled, logo,
                seriesListRecyclerview, noResultFoundIcon, noResultFoundTitle, noResultsFoundMessage, noResultsFoundWrapper, overlay, searchBtn,
                searchGroup, searchIcon, searchInput, searchLogo, searchSpacing, searchStop, sortByBtn, sortByListRecyclerview, variantsListRecyclerview);
        this.seriesListRecyclerview = seriesListRecyclerview;
        // Stores the series layout's views under the names that the series observers read.
        // genresLayout is genresBtn, headerGroup is itemsToHideOnSearchEnabled, categoryTitle is
        // category, and overlayView and loadingOverlay are both overlay.
        this.genresLayout = genresBtn;
        this.headerGroup = itemsToHideOnSearchEnabled;
        this.categoryTitle = category;
        this.overlayView = this.loadingOverlay = overlay;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
