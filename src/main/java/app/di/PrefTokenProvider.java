/*
 * Reads the token on every invoke rather than once, so the music client's TokenAuthenticator in
 * ServiceProviderFactory sees a token stored after construction.
 */
package app.di;

import app.preferences.PreferenceStore;

import kotlin.jvm.functions.Function0;

import ua.Lambda;

/**
 * Supplies the music access token from the preferences.
 */
public final class PrefTokenProvider extends Lambda implements Function0 {

    public final PreferenceStore prefRepo;

    @Override
    public Object invoke() {
        return prefRepo.getMusicAccessToken();
    }

    public PrefTokenProvider(PreferenceStore prefRepo) {
        super(0);
        this.prefRepo = prefRepo;
    }
}
