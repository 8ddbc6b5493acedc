/*
 * Fetches ticker messages from the view model's DAO and passes them to messages.k.
 */
package app.home

class TickerMessagesCollector(private val viewModel: TickerViewModel) {

    suspend operator fun invoke() {
        viewModel.messages.k(viewModel.messageDao.getTickerMessages())
    }
}
