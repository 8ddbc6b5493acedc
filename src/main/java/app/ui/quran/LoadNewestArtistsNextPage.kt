/*
 * Fetches one page of 20 newest artists from the view model's current newest-artist page.
 */
package app.ui.quran

class LoadNewestArtistsNextPage(private val viewModel: QuranMainViewModel) {
    suspend operator fun invoke() {
        viewModel.getNewestArtists(20)
    }
}
