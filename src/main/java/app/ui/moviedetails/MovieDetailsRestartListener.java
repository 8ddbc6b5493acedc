/*
 * Click handler whose mode picks the action. Mode 0 is the dialog's replay button: it closes the
 * stored continue-watching dialog, launches ClearPlayProgressAction in the view-model's scope, and
 * opens the player. Any other mode launches ToggleFavoriteAction with the movie, the variant slug
 * and the category.
 */
package app.ui.moviedetails;

import android.view.View;

import androidx.activity.k_2;
import androidx.fragment.app.m_2;

import c7.c_2;

import cb.b0_2;
import cb.j0_2;

import com.weltaren.app.ui.movies.details.MovieDetailsFragment;

import java.util.Objects;

import app.model.Movie;

public final class MovieDetailsRestartListener implements View.OnClickListener {
  public final int mode;
  public final MovieDetailsFragment fragment;

  public MovieDetailsRestartListener(MovieDetailsFragment fragment2, int mode) {
    this.mode = mode;
    this.fragment = fragment2;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0: {
        // The shown code creates mode 0 only in MovieDetailsObserver, right after that observer
        // stores the dialog in detailsAdapter.
        m_2 detailsAdapter = fragment.detailsAdapter;
        b0_2.j(detailsAdapter);
        detailsAdapter.h0(false, false, false);
        MovieDetailsViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        c_2.j(k_2.t(viewModel), j0_2.b,
            null,
            new ClearPlayProgressAction(viewModel, null), 2, null);
        fragment.navigateToPlayer();
        return;
      }
      default: {
        MovieDetailsViewModel viewModel = fragment.getViewModel();
        Movie movie = fragment.getMovie();
        String variantSlug = fragment.getVariantSlug();
        String category = fragment.getCategory();
        Objects.requireNonNull(viewModel);
        b0_2.m(movie, "movie");
        b0_2.m(variantSlug, "variantSlug");
        b0_2.m(category, "category");
        // The variant slug goes into the action's third parameter, which it keeps as plans, and
        // the category goes into the fourth.
        c_2.j(k_2.t(viewModel), j0_2.b,
            null,
            new ToggleFavoriteAction(viewModel, movie, variantSlug, category, null), 2, null);
        return;
      }
    }
  }
}
