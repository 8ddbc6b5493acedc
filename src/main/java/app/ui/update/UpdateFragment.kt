package app.ui.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.activation.error.DialogCallback
import app.update.UpdateInfo
import com.weltaren.promaxlite.R

/** Tells that a newer version exists; Later goes on with loading through [onLater]. */
class UpdateFragment(private val updateInfo: UpdateInfo, private val onLater: DialogCallback) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialogError)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.update_fragment, container, false)
        root.findViewById<Button>(R.id.later_btn).setOnClickListener { onLater.invoke() }
        return root
    }
}
