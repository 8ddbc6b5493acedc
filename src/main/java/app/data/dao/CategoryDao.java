package app.data.dao;

import com.weltaren.app.model.orca.livetv.Category;
import com.weltaren.app.model.orca.livetv.TvCategorySettings;

import java.util.ArrayList;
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

    /** The settings page's list: every category that has a settings row, with its enabled flag. */
    default List<Category> getAll() {
        List<Category> all = new ArrayList<>();
        for (CategoryWithSettings row : getCategoriesWithSettings()) {
            Category category = new Category();
            category.setGroupId(row.groupId);
            category.setSecure(row.secure);
            category.setSecurityCode(row.securityCode);
            category.setGroupName(row.groupName);
            category.setGroupImages(row.groupImages);
            category.enabled = row.enabled;
            all.add(category);
        }
        return all;
    }

    /** Stores one category's switch (its row is written when the category is first loaded). */
    default void saveSettings(TvCategorySettings settings) {
        insertSettings(settings);
    }
}
