/*
 * Coroutine body that flips whether the movie is in the favourites list. It reads the view-model's
 * hasProgress flag as the favourite state. When the flag is true it removes the movie's id through
 * vodDao; otherwise it adds a FavoriteShow built from the movie, its id, the variant slug kept in
 * plans and the category, typed as a movie. It then stores the negated flag.
 */
package app.ui.moviedetails;

import androidx.activity.k_2;
import androidx.lifecycle.t_2;

import cb.b0_2;

import com.weltaren.app.model.orca.vod.FavoriteShow;

import ka.j_2;
import kotlin.Unit;

import app.model.MediaType;
import app.model.Movie;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import pa.h_2;

import ta.p_2;

@DebugMetadata(c = "com.weltaren.app.ui.movies.details.MovieDetailsViewModel$toggleFavorite$1", f = "MovieDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToggleFavoriteAction extends h_2 implements p_2 {
   public final MovieDetailsViewModel viewModel;
   public final Movie movie;
   public final String plans;
   public final String category;

   // The title and continueWatching parameters are stored as plans and category; the restart
   // listener passes the variant slug and the category in that order.
   public ToggleFavoriteAction(MovieDetailsViewModel movieDetailsViewModel, Movie movie, String title, String continueWatching, Continuation<? super ToggleFavoriteAction> continuation) {
      super(2, (Continuation) continuation);
      this.viewModel = movieDetailsViewModel;
      this.movie = movie;
      this.plans = title;
      this.category = continueWatching;
   }

   @Override
   public final Continuation<Unit> c(Object obj, Continuation continuation) {
      return (Continuation<Unit>) (Continuation) new ToggleFavoriteAction(this.viewModel, this.movie, this.plans, this.category, (Continuation) continuation);
   }

   @Override
   public Object i(Object obj, Object obj2) {
      // Builds a fresh copy carrying the same movie and strings and runs its body once, because k
      // never suspends.
      ToggleFavoriteAction action = new ToggleFavoriteAction(this.viewModel, this.movie, this.plans, this.category, (Continuation) obj2);
      Unit unit = j_2.a;
      action.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      k_2.N(result);
      if (b0_2.h(this.viewModel.hasProgress.d(), Boolean.TRUE)) {
         String id = this.movie.getId();
         b0_2.j(id);
         // Removal goes by the movie id alone, while adding stores the whole movie along with its
         // slug and category.
         this.viewModel.vodDao.removeFavorite(id);
      } else {
         String id = this.movie.getId();
         b0_2.j(id);
         this.viewModel.vodDao.addFavorite(new FavoriteShow(this.movie, null, id, this.plans, this.category, MediaType.Movie, null, 64));
      }

      t_2<Boolean> favoriteState = this.viewModel.hasProgress;
      // Unboxing needs a non-null flag here; the new value is the opposite of the one read, so the
      // next run takes the other branch.
      Object current = favoriteState.d();
      b0_2.j(current);
      favoriteState.k(!(Boolean) current);
      return j_2.a;
   }

}
