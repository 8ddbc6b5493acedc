/*
 * Builds the live-TV category list for LiveCategoriesViewModel. k reads the enabled categories
 * from the view model's category DAO and makes a Favorites category with group id 1001 that holds
 * the favorite channels from its channel DAO. It then joins the two and hands the result to
 * categoriesLiveData. c and i each create a fresh loader bound to the same view model; i runs k on
 * it at once and returns the Unit value.
 */
package app.categories;

import androidx.activity.k_2;

import mapper.PlaylistSongMapper;

import com.weltaren.app.model.orca.livetv.Category;

import java.util.List;

import ka.j_2;
import kotlin.Unit;


import pa.h_2;

import ta.p_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.weltaren.app.ui.live.categories.LiveCategoriesViewModel$getLiveCategories$1", f = "LiveCategoriesViewModel.kt", l = {}, m = "invokeSuspend")
public final class LiveCategoriesFavoritesLoader extends h_2 implements p_2 {
    public final LiveCategoriesViewModel viewModel;

    public LiveCategoriesFavoritesLoader(LiveCategoriesViewModel liveCategoriesViewModel, kotlin.coroutines.Continuation<? super LiveCategoriesFavoritesLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = liveCategoriesViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> c(Object obj, kotlin.coroutines.Continuation continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new LiveCategoriesFavoritesLoader(this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object i(Object scope, Object continuation) {
        LiveCategoriesFavoritesLoader loader = new LiveCategoriesFavoritesLoader(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        Unit unit = j_2.a;
        loader.k(unit);
        return unit;
    }

    // Appends a favorites pseudo-category to the stored categories and publishes the list.
    @Override
    public final Object k(Object result) {
        k_2.N(result);
        // Both DAO queries run on whichever thread calls k; nothing in this body suspends.
        List categories = this.viewModel.categoryDao.getEnabledCategories();
        // Group id 1001 is the value CategoryAdapter checks to show the favorites icon, so the two
        // must change together.
        Category favorites = new Category(new Integer(1001), Boolean.FALSE, null, "Favorites", null, new Integer(-1),
                kotlin.collections.CollectionsKt.emptyList(), null, 128);
        favorites.setChannels(this.viewModel.channelDao.getFavoriteChannels());
        List allCategories = la.k_2.O(categories, PlaylistSongMapper.listOf(favorites));
        this.viewModel.categoriesLiveData.k(allCategories);
        return j_2.a;
    }
}
