package app.factory

import api.CatalogApi
import app.preferences.PreferenceStore
import app.resource.Resource
import app.song.Song
import network.ApiResult

/**
 * The audio step of the loading screen: asks the catalogue for the music and Quran servers and the
 * audio account, and stores them where the audio clients read them.
 */
class CatalogViewModel(private val orcaService: CatalogApi, private val prefRepository: PreferenceStore) : Loader {
    override suspend fun create(): Resource<Song> =
        when (val response = orcaService.getConfig()) {
            is ApiResult.Success -> {
                prefRepository.setMusicHost(response.body.musicHost)
                prefRepository.setQuranHost(response.body.quranHost)
                prefRepository.setAudioUsername(response.body.username)
                prefRepository.setAudioPassword(response.body.password)
                Resource.companion.success(null)
            }
            is ApiResult.ApiError -> Resource.companion.error(response.body?.message ?: "Unknown error", null)
            is ApiResult.NetworkError -> Resource.companion.error(response.error.toString(), null)
            else -> Resource.companion.error("Unknown error", null)
        }
}
