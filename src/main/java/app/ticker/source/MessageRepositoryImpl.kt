/*
 * Fetches ticker messages through the CatalogApi call and wraps the result in a Resource whose
 * list is always read back from the MessageDao. A success stores the new messages before that
 * read. Every error case returns the stored list beside its message, so callers still see the last
 * saved messages.
 */
package app.ticker.source

import api.CatalogApi
import app.data.dao.MessageDao
import app.messages.TextDirection
import app.resource.Resource
import com.weltaren.app.model.orca.ticker.TickerMessage
import network.ApiResult

class MessageRepositoryImpl(
    private val api: MessageDao,
    private val cache: CatalogApi
) : TickerMessageSource {
    override suspend fun fetchTickerMessages(): Resource<List<TickerMessage>> =
        when (val response = cache.getMessage()) {
            is ApiResult.ApiError -> Resource.companion.error(response.body?.message ?: "Unknown error", api.getTickerMessages())
            is ApiResult.NetworkError -> Resource.companion.error(response.error.toString(), api.getTickerMessages())
            is ApiResult.Success -> {
                // LTR strings are built first and RTL ones appended, then the list is spread into
                // the vararg save, so two LTR strings and one RTL string save three rows.
                api.saveTickerMessages(
                    *response.body.ltr.map {
                        TickerMessage(
                            it,
                            TextDirection.LTR, null
                        )
                    }
                        .plus(
                            response.body.rtl.map {
                                TickerMessage(
                                    it,
                                    TextDirection.RTL, null
                                )
                            }
                        )
                        .toTypedArray()
                )
                Resource.companion.success(api.getTickerMessages())
            }
            else -> Resource.companion.error("Unknown error", api.getTickerMessages())
        }
}
