package paging

/** One page of a VOD list: built with data/hasNext, read as items/hasMore. */
class MovieListPage<T>(data: List<T>, hasNext: Boolean) {
    val items = data
    val hasMore = hasNext
}
