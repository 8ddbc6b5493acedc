/*
 * Returns the music access token, read from the PreferenceStore on each invoke;
 * ServiceProviderFactory gives it to the music client's HttpInterceptor.
 */
package app.di;

import app.preferences.PreferenceStore;

import kotlin.jvm.functions.Function0;

import ua.Lambda;

public final class PrefSessionProvider extends Lambda implements Function0 {

  public final PreferenceStore prefRepo;

  @Override
  public Object invoke() {
    return prefRepo.getMusicAccessToken();
  }

  public PrefSessionProvider(PreferenceStore prefRepo) {
    super(0);
    this.prefRepo = prefRepo;
  }
}
