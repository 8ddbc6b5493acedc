package app.ui.moviedetails;

import androidx.activity.k_2;

import com.weltaren.app.model.orca.vod.MoviePlayProgress;

import ka.j_2;

import coroutine.context.d_2;

import oa.a_2;

import pa.e_2;
import pa.h_2;

import ta.p_2;

@e_2(c = "com.weltaren.app.ui.movies.details.MovieDetailsViewModel$clearPlayProgress$1", f = "MovieDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearPlayProgressAction extends h_2 implements p_2 {
    public final MovieDetailsViewModel viewModel;

    public ClearPlayProgressAction(MovieDetailsViewModel viewModel, d_2<? super ClearPlayProgressAction> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final d_2<j_2> c(Object obj, d_2<?> continuation) {
        return (d_2<j_2>) (d_2) new ClearPlayProgressAction(viewModel, (d_2) continuation);
    }

    @Override
    public Object i(Object obj, Object obj2) {
        ClearPlayProgressAction action = new ClearPlayProgressAction(viewModel, (d_2) obj2);
        j_2 unit = j_2.a;
        action.k(unit);
        return unit;
    }


    @Override
    public final Object k(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        k_2.N(obj);
        // Reads whatever progress is current when this runs.
        MoviePlayProgress progress = viewModel.playProgress.d();
        if (progress != null) {
            viewModel.playProgressDao.deleteByShowId(progress.getShowId());
        }
        return j_2.a;
    }
}
