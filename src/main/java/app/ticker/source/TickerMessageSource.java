/*
 * Contract for fetching ticker messages as a Kotlin suspend call, with the result delivered
 * through the continuation as a Resource that wraps the message list.
 */
package app.ticker.source;

import com.weltaren.app.model.orca.ticker.TickerMessage;

import java.util.List;

import app.resource.Resource;
import kotlin.coroutines.Continuation;

public interface TickerMessageSource {
    Object fetchTickerMessages(Continuation<? super Resource<? extends List<TickerMessage>>> continuation);
}
