/*
 * Fetches one page of 20 "frequent" albums from the view model's current popular-album page.
 */
package app.ui.quran

class LoadPopularAlbumsNextPage(private val viewModel: QuranMainViewModel) {
    suspend operator fun invoke() {
        viewModel.getPopularAlbums(20)
    }

}
