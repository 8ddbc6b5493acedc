/*
 * The whole download runs in one coroutine on the IO dispatcher of the given scope, and it
 * switches to Main only to report. The target path is stored in FileDownloadUtil.filePath before
 * any request is made. Any exception in the try block goes to the error action instead of the
 * completion listener. That includes a non-2xx status, a missing body or a write failure.
 */
package updater

import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The update download (FileDownloadUtil.kt's download): fetches [url] into [file] on IO; StartDownloadAction,
 * ProgressNotifier with ProgressAction, and ErrorAction report on the main thread, then the listener's onComplete.
 */
fun FileDownloadUtil.download(scope: CoroutineScope, url: String, file: File) = scope.launch(Dispatchers.IO) {
    FileDownloadUtil.filePath = file.path
    try {
        withContext(Dispatchers.Main) { StartDownloadAction.INSTANCE.e() }
        api.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            // A null body throws here, and that exception reaches the error action like any other
            // failure.
            val body = response.body!!
            // The length is -1 when the server sends none. The progress report receives the value
            // converted to Int.
            val total = body.contentLength()
            var downloaded = 0L
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream, and
                    // counts the bytes actually written.
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        downloaded += n
                        // Each chunk waits for a main-thread progress report before the next read.
                        // A 1 MiB file, for example, sends at least 128 reports.
                        @Suppress("UNCHECKED_CAST")
                        withContext(Dispatchers.Main, ProgressNotifier(ProgressAction.INSTANCE, downloaded, total.toInt(), null)
                                as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
        }
        FileDownloadUtil.isDownloading = false
        withContext(Dispatchers.Main) { ApiHolder.listener?.onComplete() }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { ErrorAction.INSTANCE.a(e) }
    }
}
