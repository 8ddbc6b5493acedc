/*
 * Returns the Quran access token, read from the PreferenceStore anew on each invoke;
 * ServiceProviderFactory gives it to the Quran client's HttpInterceptor.
 */
package app.di;

import app.preferences.PreferenceStore;

import kotlin.jvm.functions.Function0;

import ua.Lambda;

public final class PrefServerUrlProvider extends Lambda implements Function0 {

  public final PreferenceStore prefRepo;

  @Override
  public Object invoke() {
    return prefRepo.getQuranAccessToken();
  }

  public PrefServerUrlProvider(PreferenceStore prefRepo) {
    super(0);
    this.prefRepo = prefRepo;
  }
}
