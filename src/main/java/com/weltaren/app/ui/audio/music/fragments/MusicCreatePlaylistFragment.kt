/*
 * Shows a form where the user types a playlist name and saves it, then leaves the screen once
 * creation succeeds. onAttach builds the view-model factory from the hosting activity's component,
 * and onCreateView needs that factory when it first reads playlistViewModel. onCreateView then
 * builds the binding, wires the save button to create() and observes the view model's fetch and
 * saved streams. Creation results come back through handlePrivatePlaylistsFetchState, which shows
 * a toast on error and pops the back stack on success. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.weltaren.app.ui.audio.music.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.k_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.MediaActivity as AudioActivity
import com.weltaren.promaxlite.R
import app.ui.binding.GuidedFormBinding
import app.di2.AppComponentImpl
import app.song.Playlist
import viewmodels.CreateState
import app.audio.viewmodels.PlaylistCreateViewModel
import app.ui.dispatch.ListenerDispatcher

class MusicCreatePlaylistFragment : Fragment() {

    /**
     * Resolved lazily from the hosting activity, so it is first read after attach; a host that is
     * not an AudioActivity makes the cast throw ClassCastException on that first read.
     */
    private val activityViewModel by lazy {
        (activity as AudioActivity).viewModel
    }

    /**
     * Left uninitialized until onAttach; any read before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    private val playlistViewModel by lazy {
        // Scoped to this fragment's ViewModelStore, so one instance serves every view the fragment
        // creates and is cleared only with the fragment.
        ViewModelProvider(this, viewModelFactory)[PlaylistCreateViewModel::class.java]
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the click listener dereferences it
     * with !!, so it relies on firing only while the view exists.
     */
    private var binding: GuidedFormBinding? = null

    /** The activity's view model, as ListenerDispatcher 11 reads it. */
    val viewModel get() = activityViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val audioActivity = activity as AudioActivity
        // The activity's component must be an AppComponentImpl.MarkersImpl; any other component
        // type makes this cast throw.
        val audioComponent = audioActivity.audioComponent as AppComponentImpl.MarkersImpl

        viewModelFactory = AppComponentImpl.createViewModelFactory(audioComponent.owner)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.music_create_playlist_fragment, container, false)

        // Each required view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.create_playlist_label
        val createPlaylistLabel: LinearLayout? = k_2.o(view, R.id.create_playlist_label)
        if (createPlaylistLabel != null) {
            missingId = R.id.guideline_left
            val guidelineLeft: Guideline? = k_2.o(view, R.id.guideline_left)
            if (guidelineLeft != null) {
                missingId = R.id.guideline_right
                val guidelineRight: Guideline? = k_2.o(view, R.id.guideline_right)
                if (guidelineRight != null) {
                    missingId = R.id.guideline_top
                    val guidelineTop: Guideline? = k_2.o(view, R.id.guideline_top)
                    if (guidelineTop != null) {
                        missingId = R.id.playlist_cover
                        val playlistCover: ImageView? = k_2.o(view, R.id.playlist_cover)
                        if (playlistCover != null) {
                            missingId = R.id.playlist_name_input
                            val playlistNameInput: EditText? = k_2.o(view, R.id.playlist_name_input)
                            if (playlistNameInput != null) {
                                missingId = R.id.save_btn
                                val saveBtn: Button? = k_2.o(view, R.id.save_btn)
                                if (saveBtn != null) {
                                    binding = GuidedFormBinding(
                                        view as ConstraintLayout,
                                        createPlaylistLabel,
                                        guidelineLeft,
                                        guidelineRight,
                                        guidelineTop,
                                        playlistCover,
                                        playlistNameInput,
                                        saveBtn,
                                        0
                                    )

                                    // Both observers are bound to viewLifecycleOwner, so they stop
                                    // when this view is destroyed, and a recreated view registers
                                    // fresh ones instead of stacking duplicates.
                                    playlistViewModel.fetchState.observe(viewLifecycleOwner, ::handlePrivatePlaylistsFetchState)
                                    // A saved playlist reloads the playlists and shows them.
                                    playlistViewModel.playlistSaved.observe(viewLifecycleOwner, ListenerDispatcher(this, 11))

                                    binding!!.submitButton.setOnClickListener {
                                        // The name is read at tap time, not when the listener is
                                        // set; an empty field is passed to create() as ""
                                        // unchanged.
                                        val name = binding!!.playlistNameInput.text.toString()

                                        playlistViewModel.create(name)
                                    }

                                    // Reached only when every lookup returned a view; any null
                                    // result skips to the throw below.
                                    return binding!!.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if playlist_cover is absent, missingId still holds R.id.playlist_cover, and
        // getResourceName returns it in package:id/playlist_cover form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Fetching and a null state leave the screen unchanged; only Error and Success act.
     */
    private fun handlePrivatePlaylistsFetchState(state: CreateState<Playlist?>?) {
        when (state) {
            is CreateState.Error -> {
                // The form and the typed name stay in place, so the user can tap save again.
                Toast.makeText(
                    requireContext(),
                    "Could not create playlist",
                    Toast.LENGTH_SHORT
                ).show()
            }

            is CreateState.Fetching -> {
            }

            is CreateState.Success -> {
                // Success closes this screen by popping it off the navigation back stack.
                NavHostFragment.findNavController(this).popBackStack()
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment itself stays
        // alive, for example on the back stack.
        binding = null
    }

}
