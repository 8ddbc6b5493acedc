package app.ui.update

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.activation.error.DialogCallback
import app.download.DownloadFailedAction
import app.download.DownloadProgressAction
import app.ui.binding.DownloadBinding
import app.update.UpdateInfo
import com.weltaren.promaxlite.R
import ga.DownloadListener
import java.io.File
import updater.ApiHolder
import updater.FileDownloadUtil
import updater.download

/**
 * Tells that a newer version exists. The action button downloads the package (progress through
 * DownloadProgressAction, failure through DownloadFailedAction, which offers a retry); once the file
 * is whole it installs it. Later goes on with loading through [onLater].
 */
class UpdateFragment(private val updateInfo: UpdateInfo, private val onLater: DialogCallback) : DialogFragment() {

    @JvmField
    var binding: DownloadBinding? = null
    private var downloaded = false

    /** Used when the system rebuilds the dialog; the update and the callback are not kept, so it closes. */
    constructor() : this(UpdateInfo(), DialogCallback(null, null, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialogError)
        isCancelable = false
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DownloadBinding.inflate(inflater, container, false)
        binding!!.laterButton.setOnClickListener { onLater.invoke() }
        binding!!.actionButton.setOnClickListener { if (downloaded) install() else download() }
        return binding!!.root
    }

    private fun file() = File(requireContext().getExternalFilesDir(null) ?: requireContext().cacheDir, "update.apk")

    private fun download() {
        binding!!.actionButton.isEnabled = false
        ApiHolder.listener = listener
        FileDownloadUtil.INSTANCE.download(lifecycleScope, updateInfo.url, file())
    }

    /** Hands the downloaded package to the system installer, through the manifest's FileProvider. */
    private fun install() {
        startActivity(Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileProvider.getUriForFile(requireContext(), "com.weltaren.promaxlite.update", file()),
                "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    private val listener = object : DownloadListener {
        override fun onStart() {}

        override fun onProgress(percent: Int) {
            if (binding != null) DownloadProgressAction(this@UpdateFragment).invoke(percent)
        }

        override fun onError(error: Throwable) {
            if (binding != null) DownloadFailedAction(this@UpdateFragment).invoke()
        }

        override fun onComplete() {
            downloaded = true
            // Also without a known length, which never reports 100: the button offers the install.
            if (binding != null) DownloadProgressAction(this@UpdateFragment).invoke(100)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (ApiHolder.listener === listener) ApiHolder.listener = null
        binding = null
    }
}
