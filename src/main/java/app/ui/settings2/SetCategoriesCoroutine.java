package app.ui.settings2;

import androidx.activity.k_2;

import app.model.Category2;

import cb.y;

import com.weltaren.app.model.orca.livetv.TvCategorySettings;

import java.util.List;

import ka.j_2;

import coroutine.context.d_2;

import oa.a_2;

import pa.e_2;
import pa.h_2;

import ta.p_2;

/**
 * Saves category settings, then republishes the full list.
 */
@e_2(c = "com.weltaren.app.ui.settings.SettingsViewModel$setSettings$1", f = "SettingsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetCategoriesCoroutine extends h_2 implements p_2 {
  public final SettingsViewModel viewModel;

  public final TvCategorySettings settings;

  public SetCategoriesCoroutine(SettingsViewModel settingsViewModel, TvCategorySettings tvCategorySettings,
      d_2<? super SetCategoriesCoroutine> continuation) {
    super(2, (d_2)continuation);
    this.viewModel = settingsViewModel;
    this.settings = tvCategorySettings;
  }

  @Override
  public final d_2<j_2> c(Object object, d_2<?> continuation) {
    return (d_2<j_2>)(d_2)new SetCategoriesCoroutine(this.viewModel, this.settings, (d_2)continuation);
  }

  @Override
  public Object i(Object scopeObject, Object continuationObject) {
    y scope = (y)scopeObject;
    d_2 continuation = (d_2)continuationObject;
    SetCategoriesCoroutine coroutine = new SetCategoriesCoroutine(this.viewModel, this.settings, continuation);
    j_2 unit = j_2.a;
    coroutine.k(unit);
    return unit;
  }

  @Override
  public final Object k(Object object) {
    a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
    k_2.N(object);
    // The save must come first, or getAll would return the list from before the change.
    this.viewModel.categoryDao.saveSettings(this.settings);
    object = this.viewModel.categoryDao.getAll();
    // Publishes the reloaded list, not the settings object, so observers see stored state.
    this.viewModel.categories.k((List<Category2>)object);
    return j_2.a;
  }
}
