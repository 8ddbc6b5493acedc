/*
 * Holds the suspended state of MovieDetailsViewModel.fetchProgress between resumptions. k stores
 * the resumed value in result, sets the sign bit of label, and calls fetchProgress again with this
 * same object so that it carries on from where it stopped.
 */
package app.ui.moviedetails;

import kotlin.coroutines.Continuation;

import pa.c_2;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.weltaren.app.ui.movies.details.MovieDetailsViewModel", f = "MovieDetailsViewModel.kt", l = {56}, m = "fetchProgress")
public final class FetchProgressContinuation extends c_2 {
   public Object savedState;
   public Object result;
   public int label;
   public final MovieDetailsViewModel viewModel;

   public FetchProgressContinuation(MovieDetailsViewModel movieDetailsViewModel, Continuation<? super FetchProgressContinuation> continuation) {
      super((Continuation) continuation);
      this.viewModel = movieDetailsViewModel;
   }

   @Override
   public final Object k(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return MovieDetailsViewModel.fetchProgress(this.viewModel, this);
   }
}
