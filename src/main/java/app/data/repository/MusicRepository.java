package app.data.repository;

import category.CategoryWithChannels;
import app.epg.EpgBody;
import app.epg.EpgResponse;
import app.resource.Resource;

import java.util.List;

import coroutine.context.d_2;

/**
 * Each method takes a continuation and returns an untyped Object result.
 */
public interface MusicRepository {
    Object loadAll(d_2<? super Resource<? extends List<CategoryWithChannels>>> continuation);

    Object load(EpgBody epgBody, d_2<? super Resource<EpgResponse>> continuation);
}
