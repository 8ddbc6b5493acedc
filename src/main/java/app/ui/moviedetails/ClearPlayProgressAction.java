/*
 * Coroutine body that deletes the saved play progress of the movie shown by a
 * MovieDetailsViewModel. The restart button's listener launches it in the view-model's scope. c
 * builds a fresh copy bound to a new continuation, and i builds a copy and runs its body k once. k
 * reads the current progress value and, when there is one, asks playProgressDao to delete that
 * record.
 */
package app.ui.moviedetails;

import androidx.activity.k_2;

import com.weltaren.app.model.orca.vod.MoviePlayProgress;

import ka.j_2;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import pa.h_2;

import ta.p_2;

@DebugMetadata(c = "com.weltaren.app.ui.movies.details.MovieDetailsViewModel$clearPlayProgress$1", f = "MovieDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearPlayProgressAction extends h_2 implements p_2 {
    public final MovieDetailsViewModel viewModel;

    public ClearPlayProgressAction(MovieDetailsViewModel viewModel, Continuation<? super ClearPlayProgressAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> c(Object obj, Continuation continuation) {
        return (Continuation<Unit>) (Continuation) new ClearPlayProgressAction(viewModel, (Continuation) continuation);
    }

    @Override
    public Object i(Object obj, Object obj2) {
        ClearPlayProgressAction action = new ClearPlayProgressAction(viewModel, (Continuation) obj2);
        Unit unit = j_2.a;
        // The body finishes without suspending, so i can return the Unit value straight after
        // running it.
        action.k(unit);
        return unit;
    }


    @Override
    public final Object k(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        k_2.N(obj);
        MoviePlayProgress progress = viewModel.playProgress.d();
        // Nothing is deleted when no progress is loaded, and the id used is the stored progress's
        // show id rather than one taken from the movie.
        if (progress != null) {
            viewModel.playProgressDao.deleteMovieProgress(progress.getShowId());
        }
        return j_2.a;
    }
}
