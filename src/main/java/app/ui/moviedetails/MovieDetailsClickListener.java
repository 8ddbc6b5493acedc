/*
 * Click handler for the movie details screen whose mode picks the action. Mode 0 always opens the
 * player. Any other mode first checks for saved play progress: if there is some, it launches
 * ShowContinueWatchingCoroutineKt.showIsContinueWatching in the view-model's scope; otherwise it
 * opens the player.
 */
package app.ui.moviedetails;

import android.view.View;

import androidx.activity.k_2;

import c7.c_2;

import cb.j0_2;

import com.weltaren.app.ui.movies.details.MovieDetailsFragment;

import java.util.Objects;

public final class MovieDetailsClickListener implements View.OnClickListener {
  public final int mode;
  public final MovieDetailsFragment fragment;

  public MovieDetailsClickListener(MovieDetailsFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      // Mode 0 is the continue-watching dialog's resume button, as created by
      // MovieDetailsObserver.
      case 0:
        fragment.navigateToPlayer();
        return;
      default:
        // with saved progress, offer to resume instead of starting playback directly
        if (fragment.getViewModel().playProgress.d() != null) {
          MovieDetailsViewModel viewModel = fragment.getViewModel();
          Objects.requireNonNull(viewModel);
          c_2.j(k_2.t(viewModel),
                  j0_2.b, null,
                  (kotlin.jvm.functions.Function2) (scope, c) -> ShowContinueWatchingCoroutineKt.showIsContinueWatching(viewModel, (kotlin.coroutines.Continuation) c), 2, null);
        } else {
          fragment.navigateToPlayer();
        }
        return;
    }
  }
}
