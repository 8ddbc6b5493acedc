/*
 * Coroutine body that loads the movie categories. It takes the popular categories from the view
 * model's VOD category DAO and appends one built-in Favorites category of type Movie. It then
 * passes the combined list to the view model's categories field through k. The body has no
 * suspension point and finishes in a single pass. Each run goes through create, which binds a
 * fresh instance to the same view model.
 */
package vodcategories;

import androidx.activity.k_2;

import kotlin.collections.CollectionsKt;

import com.weltaren.app.model.orca.vod.VODCategory;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import mapper.PlaylistSongMapper;

import app.model.LanguageSearch;
import app.model.MediaType;
import app.model.TabVariant;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import suspending.SuspendLambda;

@DebugMetadata(c = "com.weltaren.app.ui.common.vod.vodcategories.VODCategoriesViewModel$getMoviesCategories$1", f = "VODCategoriesViewModel.kt",
        l = {}, m = "invokeSuspend")
public final class LoadMoviesCategories extends SuspendLambda implements Function2 {
    @Override
    public Object invoke(Object p1, Object p2) {
        // Builds a new instance through create, using p2 as its completion, and runs it at once
        // with Unit as the resumed value.
        return ((LoadMoviesCategories) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        k_2.N(p1);
        // The stored categories followed by the favorites entry
        List list = CollectionsKt.plus(this.viewModel.vodDao.getPopularCategories(),
                PlaylistSongMapper.listOfOne(new VODCategory(1001,
                        null, new Integer(-1), "Favorites",
                        new LanguageSearch(null, null), PlaylistSongMapper.listOfItems(new TabVariant[]{new TabVariant("Favorites", "",
                        null, CollectionsKt.emptyList())}), MediaType.Movie)));
        // Favorites always comes last, after every stored category. Its language id 1001 is the
        // value the adapter checks to show the my-list icon instead of a logo.
        this.viewModel.categories.k(list);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; only the view model and the completion carry over to the
        // new instance.
        return (Continuation)(new LoadMoviesCategories(this.viewModel, completion));
    }

    public final VODCategoriesViewModel viewModel;

    public LoadMoviesCategories(VODCategoriesViewModel viewModel, Continuation completion) {
        // The arity of 2 matches the two parameters of Function2.
        super(2, completion);
        this.viewModel = viewModel;
    }
}
