/*
 * Shows two horizontal rows of playlists: one fed by a PlaylistAdapter and one by a
 * CreatePlaylistAdapter built for the media category that the host activity's type selects.
 * Tapping an entry in the PlaylistAdapter navigates to audioPlaylistFragment3 with the playlist
 * under the "playlist" key and a shared-element transition on its cover. While the view lives, it
 * observes publicPlaylists, actionStatus and privatePlaylists on the activity's
 * AudioMainViewModel. Both adapters outlive the view, so onDestroyView detaches them before
 * clearing the binding.
 */
package com.weltaren.app.ui.audio.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.weltaren.app.ui.audio.music.MusicActivity
import com.weltaren.promaxlite.R

import app.songs.CreatePlaylistAdapter
import app.songs.PlaylistAdapter
import animation.FragmentAnimator
import app.ui.base.MediaActivity as AudioActivity
import app.ui.base.ServiceHolder
import app.ui.binding.AudioPlaylistsBinding
import app.song.MediaCategory
import app.song.Playlist
import observers.AudioPlaylistsObserver
import app.bundle.TaskDispatcher
import app.audio.viewmodels.AudioMainViewModel

class AudioPlaylistsFragment : Fragment() {
    @JvmField var binding : AudioPlaylistsBinding? = null

    private val mainViewModel : AudioMainViewModel by lazy {
        val activity : AudioActivity = this.activity as AudioActivity
        activity.viewModel
    }
    /**
     * A MusicActivity host gives Music and any other host gives Quran; the value is first computed
     * when createPlaylistAdapter is first read, in onCreateView.
     */
    private val mediaCategory : MediaCategory by lazy {
        if (requireActivity() is MusicActivity)
            MediaCategory.Music
        else
            MediaCategory.Quran
    }

    /**
     * Created with the fragment and kept across view recreation; the click lambda reads
     * requireActivity and the nav controller only when it runs, so it depends on the fragment
     * still being attached.
     */
    @JvmField val playlistAdapter : PlaylistAdapter = PlaylistAdapter(ServiceHolder({ playlist : Playlist, playlistViewHolder : PlaylistAdapter.PlaylistViewHolder ->
        val activity = this.requireActivity()
        // The transition name "playlist_cover" must match the shared element's transition name on
        // the destination for the cover to animate.
        val options = ActivityNavigatorExtras(ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            Pair(playlistViewHolder.playlistCover, "playlist_cover"),
        ))
        // The "playlist" key must match the one AudioPlaylistFragment reads with getSerializable.
        val playlistBundle : Bundle = bundleOf("playlist" to playlist)
        NavHostFragment.findNavController(this).navigate(R.id.audioPlaylistFragment3, playlistBundle, null, options)
    }, 1))

    /**
     * The field holds the Lazy itself, so callers read .value; the adapter is built on the first
     * such read.
     */
    @JvmField val createPlaylistAdapter = lazy {
        CreatePlaylistAdapter(
            mediaCategory,
            ServiceHolder(AudioPlaylistsDeleteHandler(this), 1),
            ServiceHolder(AudioPlaylistOpenHandler(this), 1),
            FragmentAnimator(this, 5)
        )
    }

    // The names the Java handlers and TaskDispatcher read.
    val activityViewModel get() = mainViewModel
    /**
     * Both names return the same activity view model.
     */
    val viewModel get() = mainViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity : AudioActivity = this.activity as AudioActivity
        activity.audioComponent
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view : View = inflater.inflate(R.layout.audio_playlists_fragment, container, false)
        // Looks up each required view in turn; the last id looked up names the one that is missing.
        var missingId : Int = R.id.orca_playlists_label
        val playlistsLabel : LinearLayout? = ViewBindings.findChildViewById(view, R.id.orca_playlists_label)
        if (playlistsLabel != null) {
            missingId = R.id.orca_playlists_rc
            val playlistsRc : RecyclerView? = ViewBindings.findChildViewById(view, R.id.orca_playlists_rc)
            if (playlistsRc != null) {
                missingId = R.id.user_playlists_label
                val userPlaylistsLabel : LinearLayout? = ViewBindings.findChildViewById(view, R.id.user_playlists_label)
                if (userPlaylistsLabel != null) {
                    missingId = R.id.user_playlists_rc
                    val userPlaylistsRc : RecyclerView? = ViewBindings.findChildViewById(view, R.id.user_playlists_rc)
                    if (userPlaylistsRc != null) {
                        this.binding = AudioPlaylistsBinding(view as ConstraintLayout, playlistsLabel, playlistsRc, userPlaylistsLabel, userPlaylistsRc)

                        // Each RecyclerView gets its own LinearLayoutManager instance, because a
                        // layout manager can be attached to only one RecyclerView at a time.
                        playlistsRc.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                        (this.binding!!.contentView as RecyclerView).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                        (this.binding!!.listView as RecyclerView).adapter = this.playlistAdapter
                        (this.binding!!.contentView as RecyclerView).adapter = this.createPlaylistAdapter.value

                        // Observers are tied to the view lifecycle; a recreated view registers
                        // them again and receives each LiveData's latest value.
                        this.mainViewModel.publicPlaylists.observe(this.viewLifecycleOwner, AudioPlaylistsObserver(this, 0))
                        this.mainViewModel.actionStatus.observe(this.viewLifecycleOwner, TaskDispatcher(this, 14))
                        this.mainViewModel.privatePlaylists.observe(this.viewLifecycleOwner, AudioPlaylistsObserver(this, 1))

                        return binding!!.root
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The adapters live as long as the fragment, and a RecyclerView registers itself with its
     * adapter, so swapping in null lets the destroyed lists be released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (this.binding?.listView as RecyclerView?)?.swapAdapter(null, false)
        (this.binding?.contentView as RecyclerView?)?.swapAdapter(null, false)
        // Cleared only after the adapter swaps, because those swaps reach the lists through the
        // binding.
        this.binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val NO_INDEX = 0
    }
}
