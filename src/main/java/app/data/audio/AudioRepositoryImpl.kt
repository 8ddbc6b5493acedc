/*
 * Logs a user in to one of two backends by hashing the password, mixing that hash with the current
 * timestamp into a token, and calling the matching service's handshake. On success, the returned
 * auth value is saved to preferences. Both methods run the same steps and differ only in the
 * service and the token setter they use. prefRepository is field-injected, so it must be set
 * before either method runs.
 */
package app.data.audio

import app.error.ResponseWrapper
import app.handshake.HandshakeResponse
import app.network.NetworkResponse
import app.preferences.PreferenceStore
import app.remote.AuthService
import app.remote.AuthApi as MusicAuthService
import java.security.MessageDigest
import javax.inject.Inject

class AudioRepositoryImpl(
    val musicAuthService: MusicAuthService,
    val quranAuthService: AuthService
) : AudioRepository {

    @Inject
    lateinit var prefRepository: PreferenceStore

    override suspend fun authenticateQuran(
        username: String,
        password: String
    ): NetworkResponse<HandshakeResponse, ResponseWrapper> {
        // Unix seconds; one read feeds both the token hash and the handshake call, so the two
        // always agree.
        val date = System.currentTimeMillis() / 1000
        var pryntPass = ""
        // Each byte becomes two lowercase hex digits, giving a 64-character string; byte 0x0a
        // becomes "0a".
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray())
            .forEach { i -> pryntPass += String.format("%02x", i) }
        // Token is the SHA-256 hex of the timestamp followed by the password hash
        var token = ""

        MessageDigest.getInstance("SHA-256").digest(("$date$pryntPass").toByteArray())
            .forEach { i -> token += String.format("%02x", i) }
        val response = quranAuthService.handshake(username, token, (date), 350001)
        if (response is NetworkResponse.Success) {
            response.body.getAuth()?.let {
                prefRepository.setQuranAccessToken(it)
            }
        }
        return response
    }

    override suspend fun authenticateMusic(
        username: String,
        password: String
    ): NetworkResponse<HandshakeResponse, ResponseWrapper> {
        val date = System.currentTimeMillis() / 1000

        var pryntPass = ""
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray())
            .forEach { i -> pryntPass += String.format("%02x", i) }

        var token = ""

        MessageDigest.getInstance("SHA-256").digest(("$date$pryntPass").toByteArray())
            .forEach { i -> token += String.format("%02x", i) }

        val response = musicAuthService.handshake(username, token, date, 350001)
        // Only a success with a non-null auth stores a token; failures leave the saved token
        // unchanged, and the response is returned either way.
        if (response is NetworkResponse.Success) {
            response.body.getAuth()?.let {
                prefRepository.setMusicAccessToken(it)
            }
        }

        return response
    }
}
