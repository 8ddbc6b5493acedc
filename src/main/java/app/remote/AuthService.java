package app.remote;

/** The handshake service (AuthApi) under the name its Quran callers use. */
public interface AuthService extends AuthApi {
}
