/*
 * Mirrors live TV from the catalogue server into the local database. loadAll replaces categories
 * and channels on success and answers with what the database then holds. On failure it still
 * answers with the last stored list. load passes an EPG reply through without storing it.
 */
package app.data.repository

import api.CatalogApi
import app.data.dao.CategoryDao
import app.data.dao.ChannelDao
import app.epg.EpgBody
import app.epg.EpgResponse
import app.resource.Resource
import com.weltaren.app.model.orca.livetv.TvCategorySettings
import model.CategoryWithChannels
import network.ApiResult

/** Live TV repository: categories and channels from CatalogApi, kept through the DAOs. */
class LiveTVRepositoryImpl(
    private val categoryDao: CategoryDao,
    private val channelDao: ChannelDao,
    private val orcaService: CatalogApi
) : LiveTVRepository {

    override suspend fun loadAll(): Resource<List<CategoryWithChannels>> =
        when (val response = orcaService.getLive()) {
            is ApiResult.Success -> {
                val categories = response.body.categories
                // Categories and channels are wiped before the fresh insert, but settings rows are
                // kept, so the user's switches survive a reload.
                categoryDao.deleteAllCategories()
                channelDao.clearChannels()
                // Order comes from the server's list position, which the DAO queries sort by. For
                // example, the third category gets 2.
                categories.forEachIndexed { index, category -> category.order = index }
                categoryDao.insertCategories(*categories.toTypedArray())
                // A category seen for the first time is switched on; the settings page changes it.
                val known = categoryDao.getAllSettings().map { it.categoryId }
                // Inserts settings only for ids without a row. For example, with rows for 1 and 4
                // and server ids 1, 4 and 7, only 7 gets a new enabled row.
                categoryDao.insertSettings(*categories.filter { it.groupId !in known }.map { TvCategorySettings(it.groupId, true) }.toTypedArray())
                channelDao.insertChannels(*categories.flatMap { it.channels }.toTypedArray())
                // Reads back from the database, so the result carries the stored
                // category-to-channel grouping.
                Resource.companion.success(categoryDao.getCategoriesWithChannels())
            }
            is ApiResult.ApiError -> Resource.companion.error(response.body?.message ?: "Unknown error", categoryDao.getCategoriesWithChannels())
            is ApiResult.NetworkError -> Resource.companion.error(response.error.toString(), categoryDao.getCategoriesWithChannels())
            else -> Resource.companion.error("Unknown error", categoryDao.getCategoriesWithChannels())
        }

    /**
     * The EPG is not cached, so every failure case returns null data with the message.
     */
    override suspend fun load(epgBody: EpgBody): Resource<EpgResponse> =
        when (val response = orcaService.getLiveEpg(epgBody)) {
            is ApiResult.Success -> Resource.companion.success(response.body)
            is ApiResult.ApiError -> Resource.companion.error(response.body?.message ?: "Unknown error", null)
            is ApiResult.NetworkError -> Resource.companion.error(response.error.toString(), null)
            else -> Resource.companion.error("Unknown error", null)
        }
}
