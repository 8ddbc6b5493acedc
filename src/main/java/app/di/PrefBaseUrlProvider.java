/*
 * Zero-argument function whose invoke reads the token from the store at call time, so later calls
 * return a token saved after construction.
 */
package app.di;

import app.preferences.PreferenceStore;

import kotlin.jvm.functions.Function0;

import ua.Lambda;

/**
 * Supplies the Quran access token from the preferences.
 */
public final class PrefBaseUrlProvider extends Lambda implements Function0 {

  public final PreferenceStore prefRepo;

  @Override
  public Object invoke() {
    return prefRepo.getQuranAccessToken();
  }

  public PrefBaseUrlProvider(PreferenceStore prefRepo) {
    super(0);
    this.prefRepo = prefRepo;
  }
}
