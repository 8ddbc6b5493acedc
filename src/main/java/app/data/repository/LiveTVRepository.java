/*
 * Declares two asynchronous loads, every channel category and EPG data for an EpgBody, each
 * delivering a Resource through a Kotlin Continuation.
 */
package app.data.repository;

import model.CategoryWithChannels;
import app.epg.EpgBody;
import app.epg.EpgResponse;
import app.resource.Resource;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface LiveTVRepository {
    Object loadAll(Continuation<? super Resource<? extends List<CategoryWithChannels>>> continuation);

    Object load(EpgBody epgBody, Continuation<? super Resource<EpgResponse>> continuation);
}
