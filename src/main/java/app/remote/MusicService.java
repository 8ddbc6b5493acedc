package app.remote;

/** The music server's ServerApi under the name ServiceProviderFactory builds it as. */
public interface MusicService extends ServerApi {
}
