package app.di;

/** The module that the music/Quran client factories take as owner; it holds nothing. */
public final class AppModule {
}
