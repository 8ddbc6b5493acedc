/*
 * Fetches one page of 20 newest albums from the view model's current newest-album page.
 */
package app.ui.quran

class LoadNewestAlbumsNextPage(
    private val viewModel: QuranMainViewModel
) {
    suspend operator fun invoke() {
        viewModel.getNewestAlbums(20)
    }
}
