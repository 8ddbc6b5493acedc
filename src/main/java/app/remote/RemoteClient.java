package app.remote;

/** The handshake service (AuthApi) under the name the music handshake provider uses. */
public interface RemoteClient extends AuthApi {
}
