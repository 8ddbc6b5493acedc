package viewmodels

/** State of a create request (PlaylistCreateViewModel.fetchState). */
sealed class CreateState<T> {
    class Fetching<T> : CreateState<T>()
    class Success<T>(val data: T) : CreateState<T>()
    class Error<T> : CreateState<T>()
}
