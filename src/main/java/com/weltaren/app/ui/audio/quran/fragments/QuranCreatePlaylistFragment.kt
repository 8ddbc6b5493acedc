/*
 * Shows a form for naming and saving a new playlist. onAttach builds the view-model factory from
 * the host activity's component, so it must run before the lazily created PlaylistCreateViewModel
 * is first read in onCreateView. onCreateView inflates the layout, looks up each required view in
 * a fixed order, and builds the binding, or throws naming the first view it could not find. A tap
 * on the save button passes non-empty input text to createNew, and the view-model's playlistSaved
 * result is observed for as long as the view lives.
 */
package com.weltaren.app.ui.audio.quran.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.k_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.GuidedFormBinding
import app.ui.base.MediaActivity as AudioActivity
import com.weltaren.promaxlite.R
import app.di2.AppComponentImpl
import app.audio.viewmodels.PlaylistCreateViewModel
import app.bundle.TaskDispatcher

class QuranCreatePlaylistFragment : Fragment() {
    private var _binding: GuidedFormBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView sets _binding or after onDestroyView
     * clears it.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @JvmField val activityHolder = lazy {
        (activity as AudioActivity).viewModel
    }
    /**
     * The provider lookup runs on the first read of value, scoped to this fragment's
     * ViewModelStore, and needs viewModelFactory to be set already.
     */
    private val playlistViewModel = lazy {
        ViewModelProvider(this, viewModelFactory).get(PlaylistCreateViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AudioActivity whose audioComponent is an
        // AppComponentImpl.MarkersImpl; otherwise these casts throw ClassCastException during
        // attach.
        viewModelFactory =
            AppComponentImpl.createViewModelFactory(
                ((activity as AudioActivity).audioComponent as AppComponentImpl.MarkersImpl).owner
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.quran_create_playlist_fragment, container, false)
        // Bind the inflated views; the id of the first missing one is reported below.
        var missingId = R.id.create_playlist_label
        val createPlaylistLabel = k_2.o(view, R.id.create_playlist_label) as LinearLayout?
        if (createPlaylistLabel != null) {
            // Each id is stored before its lookup, so a null result leaves that view's id in
            // missingId; for example, if playlist_cover is absent, the throw reports
            // R.id.playlist_cover.
            missingId = R.id.guideline_left
            val guidelineLeft = k_2.o(view, R.id.guideline_left) as Guideline?
            if (guidelineLeft != null) {
                missingId = R.id.guideline_right
                val guidelineRight = k_2.o(view, R.id.guideline_right) as Guideline?
                if (guidelineRight != null) {
                    missingId = R.id.guideline_top
                    val guidelineTop = k_2.o(view, R.id.guideline_top) as Guideline?
                    if (guidelineTop != null) {
                        missingId = R.id.playlist_cover
                        val playlistCover = k_2.o(view, R.id.playlist_cover) as ImageView?
                        if (playlistCover != null) {
                            missingId = R.id.playlist_name_input
                            val playlistNameInput = k_2.o(view, R.id.playlist_name_input) as EditText?
                            if (playlistNameInput != null) {
                                missingId = R.id.save_btn
                                val saveButton = k_2.o(view, R.id.save_btn) as Button?
                                if (saveButton != null) {
                                    // The layout's root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    _binding = GuidedFormBinding(
                                        view as ConstraintLayout, createPlaylistLabel, guidelineLeft,
                                        guidelineRight, guidelineTop, playlistCover, playlistNameInput,
                                        saveButton, 1
                                    )
                                    // Tied to the view lifecycle so the observer is dropped with
                                    // the view; a saved playlist refetches the playlists and opens them.
                                    playlistViewModel.value.playlistSaved.observe(viewLifecycleOwner, TaskDispatcher(this, 17))

                                    binding.submitButton
                                        .setOnClickListener {
                                            val playlistName = binding.editText.text.toString()
                                            // Only an empty string is rejected, so whitespace-only
                                            // input such as " " still reaches createNew.
                                            if (playlistName.isNotEmpty()) {
                                                playlistViewModel.value.createNew(binding.editText.text.toString())
                                            }
                                        }
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups returned null. getResourceName gives the
        // full package:type/entry name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so clearing the
        // binding drops references to the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
