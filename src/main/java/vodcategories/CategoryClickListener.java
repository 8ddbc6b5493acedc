/*
 * Handles a tap on a new-release item by navigating to a movie or series detail activity, with the
 * tapped cover image as a shared-element transition. The constructor captures the media type,
 * fragment, image list, position, item and release. onClick picks a branch from the type and
 * builds three named arguments: the item, a variant slug and the current category's language name.
 * It then builds transition extras from the image at the given position and calls the fragment's
 * NavController with the branch's action id. Nothing changes after construction, so a listener
 * always opens the same item.
 */
package vodcategories;

import android.os.Bundle;
import android.view.View;

import androidx.activity.k_2;
import androidx.navigation.fragment.NavHostFragment;

import com.weltaren.app.model.orca.vod.NewRelease;
import com.weltaren.app.model.orca.vod.VODCategory;
import com.weltaren.app.ui.common.vod.vodcategories.VODCategoriesFragment;
import com.weltaren.promaxlite.R;

import kotlin.Pair;

import java.util.ArrayList;

import app.model.MediaItem;
import app.model.MediaType;
import app.model.Movie;
import app.model.Serie;

import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;

import runtime.Intrinsics;

import androidx.core.app.ActivityOptionsCompat;


public final class CategoryClickListener implements View.OnClickListener {
    public final MediaType type;
    public final VODCategoriesFragment fragment;
    public final ArrayList newReleasesImages;
    public final int position;
    public final MediaItem show;
    public final NewRelease newRelease;

    @Override
    public final void onClick(View view) {

        MediaType type = this.type;
        VODCategoriesFragment fragment = this.fragment;
        ArrayList newReleasesImages = this.newReleasesImages;
        int position = this.position;
        MediaItem show = this.show;
        NewRelease newRelease = this.newRelease;

        int initialIndex = VODCategoriesFragment.INITIAL_INDEX;

        ActivityNavigator.Extras transitionExtras = null;
        Bundle arguments = null;
        NavController navController = null;
        int actionId = 0;

        Intrinsics.m(type, "$type");
        Intrinsics.m(fragment, "this$0");
        Intrinsics.m(newReleasesImages, "$newReleasesImages");
        Intrinsics.m(show, "$show");

        // Only MediaType.Movie takes the movie branch, and every other type goes to the series
        // branch. show must match the branch, or the cast to Movie or Serie throws
        // ClassCastException.
        if (type == MediaType.Movie) {
            // The image at position in newReleasesImages becomes the shared element, tagged
            // movie_cover. position must lie inside the list, or get throws
            // IndexOutOfBoundsException.
            transitionExtras = k_2.a(ActivityOptionsCompat.makeSceneTransitionAnimation(
                    fragment.X(), new androidx.core.util.Pair[]{new androidx.core.util.Pair(newReleasesImages.get(position), "movie_cover")}), 0, 2);
            Movie movie = (Movie) show;
            Pair[] movieArguments = new Pair[3];
            movieArguments[0] = new Pair("movie", movie);
            // Variant "FR" gives "movie/FR". The series branch builds its slug from the same
            // release category, as "serie/" plus the category.
            movieArguments[1] = new Pair("variantSlug", "movie/" + newRelease.getCategory());
            // Reads the selected category from the fragment's view model when the tap happens, not
            // when the listener was built. If no category is set, the category argument is null
            // instead of a language name.
            VODCategory movieCategory = (VODCategory) fragment.getViewModel().currentCategory.d();
            movieArguments[2] = new Pair("category", movieCategory != null ? movieCategory.getLanguageName() : null);
            arguments = k_2.f(movieArguments);
            navController = NavHostFragment.findNavController(fragment);
            actionId = R.id.action_VODCategoriesFragment_to_movieDetailsActivity;
        } else {
            // The same image is tagged serie_cover here, so the destination must use that name for
            // the transition to match.
            transitionExtras = k_2.a(ActivityOptionsCompat.makeSceneTransitionAnimation(
                    fragment.X(), new androidx.core.util.Pair[]{new androidx.core.util.Pair(newReleasesImages.get(position), "serie_cover")}), 0, 2);
            Serie serie = (Serie) show;
            Pair[] serieArguments = new Pair[3];
            serieArguments[0] = new Pair("serie", serie);
            serieArguments[1] = new Pair("variantSlug", "serie/" + newRelease.getCategory());
            VODCategory serieCategory = (VODCategory) fragment.getViewModel().currentCategory.d();
            serieArguments[2] = new Pair("category", serieCategory != null ? serieCategory.getLanguageName() : null);
            arguments = k_2.f(serieArguments);
            navController = NavHostFragment.findNavController(fragment);
            actionId = R.id.action_VODCategoriesFragment2_to_serieDetailsActivity;
        }

        // Both branches assign the controller, action id, arguments and extras, so none is still
        // null or 0 here; no NavOptions are passed.
        navController.navigate(actionId, arguments, null, transitionExtras);
    }

    /**
     * Each argument is stored as given. newRelease is used in onClick without a null check, so a
     * null there only throws once the item is tapped.
     */
    public CategoryClickListener(MediaType type, VODCategoriesFragment fragment, ArrayList newReleasesImages, int position, MediaItem show, NewRelease newRelease) {
        this.type = type;
        this.fragment = fragment;
        this.newReleasesImages = newReleasesImages;
        this.position = position;
        this.show = show;
        this.newRelease = newRelease;
    }
}
