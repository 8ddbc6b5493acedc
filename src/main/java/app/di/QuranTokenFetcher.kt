/*
 * A suspend function object that signs in to the Quran server again. It reads the audio username
 * and password from the preference store on each call, so it uses changed credentials.
 */
package app.di

import app.data.audio.AudioRepository
import app.error.ResponseWrapper
import app.handshake.HandshakeResponse
import app.network.NetworkResponse
import app.preferences.PreferenceStore
import kotlin.coroutines.Continuation

/** Re-handshakes with the Quran server using the stored audio credentials (for TokenAuthenticator). */
class QuranTokenFetcher(
    val audioRepository: AudioRepository,
    val prefRepository: PreferenceStore,
    completion: Continuation<*>?
) : suspend () -> NetworkResponse<HandshakeResponse, ResponseWrapper> {
    override suspend fun invoke() =
        audioRepository.authenticateQuran(prefRepository.audioUsername, prefRepository.audioPassword)
}
