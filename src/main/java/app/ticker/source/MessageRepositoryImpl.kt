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
    /**
     * Every branch returns what the DAO holds after the call, so failures still carry the
     * previously saved messages as data.
     */
    override suspend fun getMessages(): Resource<List<TickerMessage>> =
        when (val response = cache.getMessage()) {
            is ApiResult.ApiError -> Resource.error(response.body?.message!!, api.getTickerMessages())
            is ApiResult.NetworkError -> Resource.error(response.error.toString(), api.getTickerMessages())
            is ApiResult.Success -> {
                // LTR entries are saved first, then RTL, each tagged with its direction. The
                // result is re-read from the DAO rather than built from the response.
                api.saveTickerMessages(
                    *response.value.ltr.map {
                        TickerMessage(
                            message = it,
                            direction = TextDirection.LTR
                        )
                    }
                        .plus(
                            response.value.rtl.map {
                                TickerMessage(
                                    message = it,
                                    direction = TextDirection.RTL
                                )
                            }
                        )
                        .toTypedArray()
                )
                Resource.success(api.getTickerMessages())
            }
            else -> Resource.error("Unknown error", api.getTickerMessages())
        }
}
