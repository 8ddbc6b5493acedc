/*
 * View model for the live-TV category screen: it keeps the category and channel DAOs for
 * LiveCategoriesFavoritesLoader and exposes the loaded list in categoriesLiveData.
 * selectedCategory is not written by any code in this class.
 */
package app.categories;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import app.data.dao.CategoryDao;
import app.data.dao.ChannelDao;

import cb.b0_2;

import com.weltaren.app.model.orca.livetv.Category;

import java.util.List;

public final class LiveCategoriesViewModel extends f0_2 {
    public CategoryDao categoryDao;
    public ChannelDao channelDao;
    public final t_2<List<Category>> categoriesLiveData = new t_2<>();
    public final t_2<Category> selectedCategory = new t_2<>();

    public LiveCategoriesViewModel(CategoryDao categoryDao, ChannelDao channelDao) {
        b0_2.m(categoryDao, "categoryDao");
        b0_2.m(channelDao, "channelDao");
        this.categoryDao = categoryDao;
        this.channelDao = channelDao;
    }

    /** Runs LiveCategoriesFavoritesLoader's body: the stored categories plus the favourites entry. */
    public final void loadCategories() {
        // Runs synchronously with a null continuation, so the DAO reads block the calling thread.
        new LiveCategoriesFavoritesLoader(this, null).k(kotlin.Unit.INSTANCE);
    }
}
