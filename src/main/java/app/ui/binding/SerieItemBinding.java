/*
 * Binds the views of the series list item layout, and through a second constructor the views of
 * another screen, with layoutType telling them apart. The static inflate method inflates
 * serie_list_item, looks up its eleven required children in a fixed order, and passes them with
 * the root to the first constructor, which sets layoutType to 2. The second constructor takes
 * RecyclerViews, a Group, a ScrollView and a progress bar and spreads them over the same fields.
 * Because of this, the Object-typed fields hold different classes depending on the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.weltaren.app.ui.helpers.CircularImageView;
import com.weltaren.promaxlite.R;

public final class SerieItemBinding {
    // Tells which constructor filled the binding: 2 for the serie list item, else the value passed in.
    public final int layoutType;
    @NonNull
    public final TextView episodeValue;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView seasonValue;
    /**
     * This field holds a RoundCornerProgressBar after the first constructor and a RecyclerView
     * after the second. The other Object fields switch in the same way; for example, serieCover
     * goes from ImageView to Group.
     */
    @NonNull
    public final Object progressHorizontal;
    @NonNull
    public final Object seasonContainer;
    @NonNull
    public final Object serieCover;
    @NonNull
    public final Object serieRating;
    @NonNull
    public final Object serieTitle;
    @NonNull
    public final Object serieYear;
    @NonNull
    public final ConstraintLayout titleContainer;

    public SerieItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout episodeContainer, @NonNull TextView episodeValue, @NonNull RoundCornerProgressBar progressHorizontal,
            @NonNull LinearLayout ratingGroup, @NonNull LinearLayout seasonContainer, @NonNull TextView seasonValue, @NonNull ImageView serieCover, @NonNull TextView serieRating,
            @NonNull TextView serieTitle, @NonNull TextView serieYear, @NonNull ConstraintLayout titleContainer) {
        // The value 2 marks a binding built by inflate from serie_list_item.
        this.layoutType = 2;
        this.root = rootView;
        this.episodeValue = episodeValue;
        this.progressHorizontal = progressHorizontal;
        this.seasonContainer = seasonContainer;
        this.seasonValue = seasonValue;
        this.serieCover = serieCover;
        this.serieRating = serieRating;
        this.serieTitle = serieTitle;
        this.serieYear = serieYear;
        this.titleContainer = titleContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SerieItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view to the parent only when asked. That keeps
        // rootView as the item's own root, which the ConstraintLayout cast at the end requires.
        View rootView = inflater.inflate(R.layout.serie_list_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // Each lookup sets id first and breaks out of this labeled block on null, so the code
        // after the block sees the ID of the first view not found. When several views are absent,
        // the lookup order decides which one gets reported.
        missingId: {
            id = R.id.episode_container;
            LinearLayout episodeContainer = (LinearLayout) k_2.o(rootView, id);
            if (episodeContainer == null) {
                break missingId;
            }

            id = R.id.episode_value;
            TextView episodeValue = (TextView) k_2.o(rootView, id);
            if (episodeValue == null) {
                break missingId;
            }

            id = R.id.progress_horizontal;
            RoundCornerProgressBar progressHorizontal = (RoundCornerProgressBar) k_2.o(rootView, id);
            if (progressHorizontal == null) {
                break missingId;
            }

            id = R.id.rating_group;
            LinearLayout ratingGroup = (LinearLayout) k_2.o(rootView, id);
            if (ratingGroup == null) {
                break missingId;
            }

            id = R.id.season_container;
            LinearLayout seasonContainer = (LinearLayout) k_2.o(rootView, id);
            if (seasonContainer == null) {
                break missingId;
            }

            id = R.id.season_value;
            TextView seasonValue = (TextView) k_2.o(rootView, id);
            if (seasonValue == null) {
                break missingId;
            }

            id = R.id.serie_cover;
            ImageView serieCover = (ImageView) k_2.o(rootView, id);
            if (serieCover == null) {
                break missingId;
            }

            id = R.id.serie_rating;
            TextView serieRating = (TextView) k_2.o(rootView, id);
            if (serieRating == null) {
                break missingId;
            }

            id = R.id.serie_title;
            TextView serieTitle = (TextView) k_2.o(rootView, id);
            if (serieTitle == null) {
                break missingId;
            }

            id = R.id.serie_year;
            TextView serieYear = (TextView) k_2.o(rootView, id);
            if (serieYear == null) {
                break missingId;
            }

            id = R.id.title_container;
            ConstraintLayout titleContainer = (ConstraintLayout) k_2.o(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // Runs only when all eleven lookups returned views. Arguments must follow the first
            // constructor's parameter order, since most parameters share types and a swap would
            // still compile.
            return new SerieItemBinding((ConstraintLayout) rootView, episodeContainer, episodeValue,
                    progressHorizontal, ratingGroup, seasonContainer, seasonValue, serieCover,
                    serieRating, serieTitle, serieYear, titleContainer);
        }
        // getResourceName turns the numeric ID into its name, so the exception message names, for
        // example, serie_title instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public SerieItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content, @NonNull RecyclerView list, @NonNull Group group,
            @NonNull CircularImageView image, @NonNull ScrollView scroll, @NonNull TextView title, @NonNull TextView subtitle,
            @NonNull ConstraintLayout container, @NonNull ProgressBar progress, @NonNull LinearLayout panel, @NonNull RecyclerView secondList,
            int layoutType) {
        // Stores the caller's layoutType as given. Parameter names do not match the fields: list
        // goes to progressHorizontal, group to serieCover, image to serieRating, scroll to
        // serieTitle, title to episodeValue, subtitle to seasonValue, progress to serieYear and
        // secondList to seasonContainer.
        this.layoutType = layoutType;
        this.root = rootView;
        this.progressHorizontal = list;
        this.serieCover = group;
        this.serieRating = image;
        this.serieTitle = scroll;
        this.episodeValue = title;
        this.seasonValue = subtitle;
        this.titleContainer = container;
        this.serieYear = progress;
        this.seasonContainer = secondList;
    }
}
