/*
 * Switches the movies screen to a category in one coroutine step. It reads the category for the
 * stored id with the Movie media type from the view model's vodDao and publishes it along with its
 * first variant. It then resets the search, the genre filter, the paging state and the movie list,
 * and calls getMovies.
 */
package movieslist;

import kotlinx.coroutines.CoroutineScope;

import com.weltaren.app.model.orca.vod.VODCategory;

import java.util.ArrayList;

import kotlin.Unit;
import app.model.MediaType;
import app.model.TabVariant;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import pa.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.weltaren.app.ui.movies.list.MoviesListViewModel$setCategory$1", f = "MoviesListViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetCategoryCoroutine extends SuspendLambda implements Function2 {

    public final MoviesListViewModel viewModel;
    // Passed at construction and copied into each new instance that invoke and create build.
    public final int categoryId;

    public SetCategoryCoroutine(MoviesListViewModel viewModel, int categoryId, Continuation<? super SetCategoryCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.categoryId = categoryId;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(result);
        // The body has no suspension point, so getCategory runs on whatever thread runs
        // invokeSuspend.
        VODCategory category = this.viewModel.vodDao.getCategory(this.categoryId, MediaType.Movie);
        this.viewModel.category.k(category);
        // The category must have at least one variant, and get(0) picks the first.
        TabVariant variant = (TabVariant) category.getVariants().get(0);
        this.viewModel.selectedItem.k(variant);
        this.viewModel.searchQuery.k("");
        this.viewModel.genreFilter.k(null);
        // Paging is turned off and the list emptied before page is set to 1, so getMovies starts
        // from a clean state.
        this.viewModel.canLoadMore.k(Boolean.FALSE);
        this.viewModel.movies.k(new ArrayList<>());
        this.viewModel.page.k(1);
        this.viewModel.getMovies();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        // invoke builds a new instance and runs its body at once, always returning Unit.
        SetCategoryCoroutine coroutine = new SetCategoryCoroutine(this.viewModel, this.categoryId, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation completion) {
        return (Continuation<Unit>) (Continuation) new SetCategoryCoroutine(this.viewModel, this.categoryId, (Continuation) completion);
    }
}
