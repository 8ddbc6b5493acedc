package app.ui.settings2;

import androidx.activity.k_2;

import app.model.Category2;

import cb.y;

import java.util.List;

import ka.j_2;

import coroutine.context.d_2;

import oa.a_2;

import pa.e_2;
import pa.h_2;

import ta.p_2;

/**
 * Reads all categories and publishes them through categories.
 */
@e_2(c = "com.weltaren.app.ui.settings.SettingsViewModel$getCategories$1", f = "SettingsViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetCategoriesCoroutine extends h_2 implements p_2 {
  public final SettingsViewModel viewModel;

  public GetCategoriesCoroutine(SettingsViewModel settingsViewModel,
      d_2<? super GetCategoriesCoroutine> continuation) {
    super(2, (d_2)continuation);
    this.viewModel = settingsViewModel;
  }

  @Override
  public final d_2<j_2> c(Object object, d_2<?> continuation) {
    return (d_2<j_2>)(d_2)new GetCategoriesCoroutine(this.viewModel, (d_2)continuation);
  }

  @Override
  public Object i(Object scopeObject, Object continuationObject) {
    y scope = (y)scopeObject;
    d_2 continuation = (d_2)continuationObject;
    GetCategoriesCoroutine coroutine = new GetCategoriesCoroutine(this.viewModel, continuation);
    j_2 unit = j_2.a;
    coroutine.k(unit);
    return unit;
  }

  @Override
  public final Object k(Object object) {
    a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
    k_2.N(object);
    object = this.viewModel.categoryDao.getAll();
    this.viewModel.categories.k((List<Category2>)object);
    return j_2.a;
  }
}
