package app.data.audio

import app.error.ResponseWrapper
import app.handshake.HandshakeResponse
import app.network.NetworkResponse

/** Signs in to the Quran and music servers; a successful handshake stores the session token. */
interface AudioRepository {
    suspend fun authenticateQuran(username: String, password: String): NetworkResponse<HandshakeResponse, ResponseWrapper>

    suspend fun authenticateMusic(username: String, password: String): NetworkResponse<HandshakeResponse, ResponseWrapper>
}
