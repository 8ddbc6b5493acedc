/*
 * Shows the songs of one album passed in the fragment arguments. onAttach builds the view model
 * factory from the activity's component and starts fetching the album's songs with the activity
 * view model's current private playlists. onCreateView binds the song list to the adapter and
 * feeds it LiveData from both the album view model and the shared activity view model. A global
 * layout listener focuses the first row once it exists. The binding lives only between
 * onCreateView and onDestroyView, and the layout listener checks for that.
 */
package com.weltaren.app.ui.audio.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.viewmodels.AudioAlbumViewModel
import app.audio.viewmodels.AudioMainViewModel
import app.di2.AppComponentImpl
import app.song.Album
import app.songs.SongAdapter
import app.ui.binding.AudioAlbumBinding
import app.ui.base.MediaActivity as AudioActivity
import app.ui.base.ServiceHolder
import observers.AudioAlbumEventObserver
import observers.AudioAlbumObserver
import com.weltaren.promaxlite.R

/** Shows the contents of a single album. */
class AudioAlbumFragment : Fragment() {

    /**
     * The cast throws if the fragment is hosted by any other activity type.
     */
    val activityViewModel: AudioMainViewModel by lazy {
        (activity as AudioActivity).viewModel
    }

    /**
     * Requires a serializable "album" argument; without it this throws on first access.
     */
    val album: Album by lazy { requireArguments().getSerializable("album")!! as Album }

    /**
     * Built on first access, in onCreateView at the latest; both handlers receive this fragment.
     */
    val adapter: SongAdapter by lazy {
        SongAdapter(
            ServiceHolder(AudioAlbumPlaySongHandler(this), 1),
            ServiceHolder(AudioAlbumTogglePlaylistHandler(this), 0)
        )
    }

    private lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Must not be read before onAttach assigns viewModelFactory, or the lateinit access throws.
     */
    val albumViewModel: AudioAlbumViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AudioAlbumViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The view model factory comes from the activity's component.
        viewModelFactory = AppComponentImpl.createViewModelFactory(
            ((activity as AudioActivity).audioComponent as AppComponentImpl.MarkersImpl).owner
        )
        // The fetch starts before any view exists; it needs a non-null album id and a loaded
        // playlist value, or it throws.
        albumViewModel.fetchSongs(
            albumId = album.id!!,
            playlists = activityViewModel.privatePlaylists.value!!
        )
    }

    /**
     * Null outside the view lifecycle, so any binding!! after onDestroyView throws.
     */
    @JvmField var binding: AudioAlbumBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val inflated = inflater.inflate(R.layout.audio_album_fragment, group, false)
        binding = AudioAlbumBinding.bind(inflated).also {
            it.songsRc.adapter = adapter
        }

        // Show songs and playlists
        adapter.setPlaylists(
            activityViewModel
                .privatePlaylists.value!!
        )

        // Observe ViewModel LiveData
        albumViewModel.album.observe(viewLifecycleOwner, AudioAlbumObserver(this, 0))
        albumViewModel.artist.observe(viewLifecycleOwner, AudioAlbumObserver(this, 1))
        albumViewModel.isLoading.observe(viewLifecycleOwner, AudioAlbumObserver(this, 2))
        // The song the player moves to is highlighted in the list.
        activityViewModel.selectedSong.observe(
            viewLifecycleOwner, Observer { song ->
                adapter.highlightSong(song)
            }
        )
        // Null lists are ignored, so the adapter keeps its previous contents.
        albumViewModel.songs.observe(viewLifecycleOwner, Observer { songs ->
            songs?.let { adapter.differ.submitList(it) }
        })
        // The playlists were already set once from the current value; this keeps the adapter in
        // step with every later change.
        activityViewModel.privatePlaylists.observe(
            viewLifecycleOwner, Observer { playlists ->
                adapter.setPlaylists(playlists)
            }
        )
        albumViewModel.error.observe(viewLifecycleOwner, AudioAlbumEventObserver(this, 3))
        // Focus only moves into the rows after a fetch that is neither an error nor empty;
        // otherwise the layout's focusability stays.
        albumViewModel.fetchState.observe(
            viewLifecycleOwner, Observer { state ->
                if (!state.error && !state.empty) {
                    binding!!.root.descendantFocusability =
                        ViewGroup.FOCUS_AFTER_DESCENDANTS
                }
            }
        )
        // Any non-null status redraws every row.
        albumViewModel.actionStatus.observe(viewLifecycleOwner, Observer { status ->
            status?.let { adapter.notifyDataSetChanged() }
        })

        // Focus the first song once the list has been laid out
        binding!!.songsRc.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // The listener is removed only once w(0) returns a view, so it runs on every layout
            // until then, or until the first layout pass after onDestroyView.
            // Observer of the attached list, kept so the listener can be removed once the binding
            // is gone.
            private var attachedObserver: ViewTreeObserver? = null
            override fun onGlobalLayout() {
                val current = binding
                if (current == null) {
                    attachedObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(this)
                    return
                }
                // Stored on each pass so that a later pass with no binding can still remove the
                // listener; the isAlive check is needed because a dead observer throws on removal.
                attachedObserver = current.songsRc.viewTreeObserver
                val lm: LinearLayoutManager = current.songsRc.layoutManager as LinearLayoutManager
                // Position 0 has no view until the first row is laid out, so with an empty list
                // the listener stays registered.
                lm.findViewByPosition(0)?.let { itemView ->
                    binding!!.songsRc.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    itemView.requestFocus()
                }
            }
        })
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so nothing holds the destroyed view; the layout listener reads
        // this null to unregister itself.
        binding = null
    }

    companion object {
        const val NO_INDEX = 0
    }
}
