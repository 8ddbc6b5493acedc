package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

/** View binding of settings_remote_control_fragment (RemoteControlFragment builds it by name). */
class FragmentRemoteControlBinding(
    val btnSelectorOverlay: LinearLayout,
    val configFavContainer: LinearLayout, val configFavIcon: ImageView, val configFavText: TextView,
    val configHistoryContainer: LinearLayout, val configHistoryIcon: ImageView, val configHistoryText: TextView,
    val configInfoContainer: LinearLayout, val configInfoIcon: ImageView, val configInfoText: TextView,
    val configSearchContainer: LinearLayout, val configSearchIcon: ImageView, val configSearchText: TextView,
    val configSettingsContainer: LinearLayout, val configSettingsIcon: ImageView, val configSettingsText: TextView,
    val root: ConstraintLayout, val rootLayout: ConstraintLayout, val hr: ImageView, val keysContainer: LinearLayout,
    val overlayMessage: TextView, val rcDescription: TextView, val remoteControlSettings: TextView,
    val saveBtn: Button, val titleBottom: Guideline
)
