package app.di;

/** The module that the catalogue and activation client factories take as owner; it holds nothing. */
public final class NetworkModule {
}
