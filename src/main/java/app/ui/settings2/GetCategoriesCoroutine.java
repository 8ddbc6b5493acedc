/*
 * Loads every stored category through the view model's DAO and hands the list to the view model's
 * categories holder, as the coroutine body started by SettingsViewModel.getCategories. Method c
 * makes a fresh copy bound to a new continuation. Method i builds such a copy and runs its k with
 * Unit. Method k does the work in one pass with no suspension point and returns Unit.
 */
package app.ui.settings2;

import androidx.activity.k_2;

import com.weltaren.app.model.orca.livetv.Category;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import ka.j_2;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import pa.h_2;

import ta.p_2;

@DebugMetadata(c = "com.weltaren.app.ui.settings.SettingsViewModel$getCategories$1", f = "SettingsViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetCategoriesCoroutine extends h_2 implements p_2 {
  public final SettingsViewModel viewModel;

  public GetCategoriesCoroutine(SettingsViewModel settingsViewModel,
      Continuation<? super GetCategoriesCoroutine> continuation) {
    super(2, (Continuation)continuation);
    this.viewModel = settingsViewModel;
  }

  @Override
  public final Continuation<Unit> c(Object object, Continuation continuation) {
    return (Continuation<Unit>)(Continuation)new GetCategoriesCoroutine(this.viewModel, (Continuation)continuation);
  }

  @Override
  public Object i(Object scopeObject, Object continuationObject) {
    CoroutineScope scope = (CoroutineScope)scopeObject;
    Continuation continuation = (Continuation)continuationObject;
    GetCategoriesCoroutine coroutine = new GetCategoriesCoroutine(this.viewModel, continuation);
    Unit unit = j_2.a;
    coroutine.k(unit);
    return unit;
  }

  @Override
  public final Object k(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    k_2.N(object);
    // getAll runs directly inside k, so the list is read each time the coroutine starts rather
    // than once up front.
    object = this.viewModel.categoryDao.getAll();
    this.viewModel.categories.k((List<Category>)object);
    return j_2.a;
  }
}
