/*
 * Saves one set of category settings through the DAO and then republishes the full category list,
 * as the coroutine body started by SettingsViewModel.setCategories. As in the read-only
 * counterpart, c and i create a copy that carries the same view model and settings, and k runs
 * both steps straight through without suspending before returning Unit.
 */
package app.ui.settings2;

import androidx.activity.k_2;

import com.weltaren.app.model.orca.livetv.Category;

import kotlinx.coroutines.CoroutineScope;

import com.weltaren.app.model.orca.livetv.TvCategorySettings;

import java.util.List;

import ka.j_2;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import pa.h_2;

import ta.p_2;

@DebugMetadata(c = "com.weltaren.app.ui.settings.SettingsViewModel$setSettings$1", f = "SettingsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetCategoriesCoroutine extends h_2 implements p_2 {
  public final SettingsViewModel viewModel;

  // Carried into every copy made by c and i, so each run saves the settings passed to
  // setCategories.
  public final TvCategorySettings settings;

  public SetCategoriesCoroutine(SettingsViewModel settingsViewModel, TvCategorySettings tvCategorySettings,
      Continuation<? super SetCategoriesCoroutine> continuation) {
    super(2, (Continuation)continuation);
    this.viewModel = settingsViewModel;
    this.settings = tvCategorySettings;
  }

  @Override
  public final Continuation<Unit> c(Object object, Continuation continuation) {
    return (Continuation<Unit>)(Continuation)new SetCategoriesCoroutine(this.viewModel, this.settings, (Continuation)continuation);
  }

  @Override
  public Object i(Object scopeObject, Object continuationObject) {
    CoroutineScope scope = (CoroutineScope)scopeObject;
    Continuation continuation = (Continuation)continuationObject;
    SetCategoriesCoroutine coroutine = new SetCategoriesCoroutine(this.viewModel, this.settings, continuation);
    Unit unit = j_2.a;
    coroutine.k(unit);
    return unit;
  }

  @Override
  public final Object k(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    k_2.N(object);
    // The save must come before getAll so the published list already reflects the new settings;
    // with the order swapped, observers would see the old state until the next reload.
    this.viewModel.categoryDao.saveSettings(this.settings);
    object = this.viewModel.categoryDao.getAll();
    this.viewModel.categories.k((List<Category>)object);
    return j_2.a;
  }
}
