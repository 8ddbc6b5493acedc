package app.data.dao;

import com.weltaren.app.model.orca.livetv.Category;
import com.weltaren.app.model.orca.livetv.TvCategorySettings;

import java.util.List;

import model.CategoryWithChannels;
import model.CategoryWithSettings;

public interface CategoryDao {

    void insertCategories(Category... categories);

    void insertSettings(TvCategorySettings... settings);

    void updateSettings(TvCategorySettings settings);

    void deleteAllCategories();

    void deleteAllSettings();

    Object getCategoryById(int id, kotlin.coroutines.Continuation<? super Category> $completion);

    /** Only categories with a settings row whose isEnabled is 1, in `order`. */
    List<Category> getEnabledCategories();

    List<TvCategorySettings> getAllSettings();

    List<CategoryWithChannels> getCategoriesWithChannels();

    /** Only categories that have a settings row, in `order`. */
    List<CategoryWithSettings> getCategoriesWithSettings();
}
