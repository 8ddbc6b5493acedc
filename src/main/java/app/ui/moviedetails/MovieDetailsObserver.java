/*
 * Observer for the movie details screen whose mode picks how a Boolean is used. Mode 0 relabels
 * the favourite button: true shows the remove-from-my-list text and false shows add-to-my-list.
 * Other modes show or hide the continue-watching dialog. True builds a ContinueWatchingFragment
 * with replay and resume listeners, the saved progress and the movie name, stores it in the
 * fragment's detailsAdapter field and shows it. False closes the stored dialog.
 */
package app.ui.moviedetails;

import android.widget.Button;

import androidx.fragment.app.m_2;
import androidx.lifecycle.Observer;

import cb.b0_2;

import com.weltaren.app.model.orca.vod.MoviePlayProgress;
import com.weltaren.app.ui.movies.details.MovieDetailsFragment;
import com.weltaren.promaxlite.R;

import app.ui.binding.MovieDetailsBinding;

public final class MovieDetailsObserver implements Observer {
  public final int mode;
  public final MovieDetailsFragment fragment;

  public MovieDetailsObserver(MovieDetailsFragment fragment2, int mode) {
    this.mode = mode;
    this.fragment = fragment2;
  }

  @Override
  public final void onChanged(Object obj) {
    switch (mode) {
      case 0: {
        MovieDetailsFragment fragment2 = this.fragment;
        b0_2.m(fragment2, "this$0");
        MovieDetailsBinding movieDetailsBinding = fragment2.binding;
        b0_2.j(movieDetailsBinding);
        Button favorite = movieDetailsBinding.favoriteButton;
        b0_2.l(obj, "it");
        favorite.setText(((Boolean) obj) ? R.string.remove_from_my_list : R.string.add_to_my_list);
        return;
      }
      default: {
        MovieDetailsFragment fragment2 = this.fragment;
        Boolean show = (Boolean) obj;
        b0_2.m(fragment2, "this$0");
        b0_2.l(show, "it");
        if (show) {
          MovieDetailsRestartListener replayListener = new MovieDetailsRestartListener(fragment2, 0);
          MovieDetailsClickListener resumeListener = new MovieDetailsClickListener(fragment2, 0);
          // Play progress is expected to be loaded whenever this flag turns true, because the
          // value read here is cast and used directly.
          Object progress = fragment2.getViewModel().playProgress.d();
          b0_2.j(progress);
          // Scaled for the progress bar, so a stored 0.35 becomes 35.0.
          float progressPercent = ((MoviePlayProgress) progress).getProgress() * 100;
          String title = fragment2.getMovie().getName();
          b0_2.j(title);
          ContinueWatchingFragment dialog = new ContinueWatchingFragment(replayListener, resumeListener, progressPercent, title);
          // Stored so that the false branch and the replay listener can close this same dialog.
          fragment2.detailsAdapter = dialog;
          dialog.l0(fragment2.getParentFragmentManager(), "Continue Watching Fragment");
        } else {
          m_2 detailsAdapter = fragment2.detailsAdapter;
          // Null when no dialog has been shown yet, in which case false does nothing.
          if (detailsAdapter != null) {
            detailsAdapter.h0(false, false, false);
          }
        }
        return;
      }
    }
  }
}
