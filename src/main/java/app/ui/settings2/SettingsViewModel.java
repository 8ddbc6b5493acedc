/*
 * Keeps the category DAO and preference store for the settings screen and exposes the category
 * list through categories. Both public methods launch a coroutine that writes a fresh list into
 * that holder, one after reading and one after saving settings.
 */
package app.ui.settings2;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import app.data.dao.CategoryDao;
import com.weltaren.app.model.orca.livetv.Category;
import app.preferences.PreferenceStore;

import java.util.List;

public final class SettingsViewModel extends f0_2 {
  public CategoryDao categoryDao;

  public PreferenceStore prefRepository;

  /**
   * The two coroutines write the latest list here after each read or save, and observers read it
   * from here.
   */
  public final t_2<List<Category>> categories;

  public SettingsViewModel(CategoryDao categoryDao,
      PreferenceStore preferenceStore) {

    this.categoryDao = categoryDao;
    this.prefRepository = preferenceStore;
    this.categories = new t_2();
    Boolean initialValue = false;
    new t_2(initialValue);
  }

  /** Publishes every category with its switch (GetCategoriesCoroutine). */
  public final void getCategories() {
    // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
    c7.c_2.j(androidx.lifecycle.ViewModelKt.getViewModelScope(this), cb.j0_2.b, null, new GetCategoriesCoroutine(this, null), 2, null);
  }

  /** Stores one switch, then republishes the list (SetCategoriesCoroutine). */
  public final void setCategories(com.weltaren.app.model.orca.livetv.TvCategorySettings settings) {
    c7.c_2.j(androidx.lifecycle.ViewModelKt.getViewModelScope(this), cb.j0_2.b, null, new SetCategoriesCoroutine(this, settings, null), 2, null);
  }

}
