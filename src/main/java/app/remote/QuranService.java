package app.remote;

/** The Quran server's ServerApi under the name ServiceProviderFactory builds it as. */
public interface QuranService extends ServerApi {
}
