package app.trailer

import network.ApiResult
import app.trailer.OrcaViewModel as TrailerPlayerViewModel
import app.response.TrailerResponse

// Loads the trailer and publishes its URL when the request succeeds.
suspend fun trailerUrlCoroutine(trailerViewModel: TrailerPlayerViewModel, url: String) {
    val result = trailerViewModel.orcaService.getTrailer(url)
    // Non-success results leave messageData unchanged. A null url throws.
    if(result is ApiResult.Success<*, *>) {
        val result: String = (result.body as TrailerResponse).url!!
        trailerViewModel.messageData.k(result)
    }
}
