/*
 * Shows one playlist, passed in the "playlist" argument: its name, its cover art and its songs in
 * a RecyclerView. onAttach builds the view model factory from the activity's component, creates
 * the fragment-scoped AudioPlaylistViewModel and starts fetchPlaylist for the playlist id on the
 * IO dispatcher. onCreateView binds the views, gives the song adapter the activity view model's
 * private playlists, and observes fetch state, selected song and private playlists for as long as
 * the view lives. The activity's AudioMainViewModel is state shared with other fragments, while
 * the playlist view model belongs to this fragment alone.
 */
package com.weltaren.app.ui.audio.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.weltaren.promaxlite.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.songs.SongAdapter
import app.ui.base.MediaActivity as AudioActivity
import app.ui.base.ServiceHolder
import app.ui.binding.AudioPlaylistsBinding
import app.di2.AppComponentImpl
import app.ui.dispatch.ListenerDispatcher
import app.song.Playlist
import observers.AudioPlaylistObserver
import app.audio.viewmodels.AudioMainViewModel
import app.audio.viewmodels.AudioPlaylistViewModel
import app.audio.viewmodels.fetchPlaylist

class AudioPlaylistFragment : Fragment() {
    /**
     * Non-null only from a successful onCreateView until onDestroyView, so the fragment holds no
     * views after they are destroyed.
     */
    private var binding : AudioPlaylistsBinding? = null
    /**
     * Set in onAttach; reading playlistViewModel before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory : ViewModelProvider.Factory

    /**
     * Resolved on first use; throws if the fragment is not attached or the host is not an
     * AudioActivity.
     */
    private val mainViewModel : AudioMainViewModel by lazy {
        val activity : AudioActivity = this.activity as AudioActivity
        activity.viewModel
    }

    /**
     * Requires a "playlist" entry, which AudioPlaylistsFragment puts in its navigation bundle; a
     * missing entry fails at the !!.
     */
    private val playlist : Playlist by lazy {
        this.requireArguments().getSerializable("playlist")!! as Playlist
    }
    /**
     * Scoped to this fragment, so the provider returns the same instance for as long as the
     * fragment's ViewModelStore lives.
     */
    val playlistViewModel : AudioPlaylistViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AudioPlaylistViewModel::class.java)
    }
    /**
     * Built once on first use; both ServiceHolder entries wrap handlers that receive this
     * fragment.
     */
    private val songAdapter : SongAdapter by lazy {
        SongAdapter(
            ServiceHolder(AudioPlaylistPlaySongHandler(this), 1),
            ServiceHolder(AudioPlaylistTogglePlaylistHandler(this), 0),
        )
    }

    // The names the Java handlers and observers read.
    val activityViewModel get() = mainViewModel
    val adapter get() = songAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity : AudioActivity = this.activity as AudioActivity
        // Throws ClassCastException if the activity's component is any other type.
        val audioComponent = activity.audioComponent as AppComponentImpl.MarkersImpl
        viewModelFactory = AppComponentImpl.createViewModelFactory(audioComponent.owner)

        // Reading the property here creates the view model, which is why viewModelFactory must be
        // assigned on the line before.
        val playlistViewModel : AudioPlaylistViewModel = this.playlistViewModel
        val playlistId : String = playlist.id!!
        // Runs in the view model's scope, so it is cancelled when the view model is cleared rather
        // than when the fragment detaches; each attach starts another fetch.
        playlistViewModel.viewModelScope.launch(Dispatchers.IO) {
            playlistViewModel.fetchPlaylist(playlistId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view : View = inflater.inflate(R.layout.audio_playlist_fragment, container, false)
        // Looks up each required view in turn; the last id looked up names the one that is missing.
        var missingId : Int = R.id.list_label
        val listLabel : LinearLayout? = ViewBindings.findChildViewById(view, R.id.list_label)
        if (listLabel != null) {
            missingId = R.id.playlist_cover
            val playlistCover : ImageView? = ViewBindings.findChildViewById(view, R.id.playlist_cover)
            if (playlistCover != null) {
                missingId = R.id.playlist_name
                val playlistName : TextView? = ViewBindings.findChildViewById(view, R.id.playlist_name)
                if (playlistName != null) {
                    missingId = R.id.songs_rc
                    val songsRc : RecyclerView? = ViewBindings.findChildViewById(view, R.id.songs_rc)
                    if (songsRc != null) {
                        this.binding = AudioPlaylistsBinding(view as ConstraintLayout, listLabel, playlistCover, playlistName, songsRc, 0)

                        songsRc.adapter = this.songAdapter
                        // privatePlaylists must already hold a value before this view is created,
                        // or the !! throws.
                        val playlists : List<Playlist> = this.mainViewModel.privatePlaylists.value!!
                        this.songAdapter.setPlaylists(playlists)

                        (this.binding!!.contentView as TextView).text = playlist.name
                        // The same placeholder shows while loading and when the load fails.
                        Glide.with(this.binding!!.coverView as ImageView)
                            .load(playlist.art)
                            .placeholder(R.drawable.audio_cover_placeholder)
                            .error(R.drawable.audio_cover_placeholder)
                            .into(this.binding!!.coverView as ImageView)

                        // Observers are tied to the view lifecycle, so each new view registers
                        // them again; a fetch that finished before this point is still delivered,
                        // because LiveData gives a new active observer its latest value.
                        this.playlistViewModel.fetchState.observe(this.viewLifecycleOwner, AudioPlaylistObserver(this, 0))
                        this.mainViewModel.selectedSong.observe(this.viewLifecycleOwner, ListenerDispatcher(this, 9))
                        this.mainViewModel.privatePlaylists.observe(this.viewLifecycleOwner, AudioPlaylistObserver(this, 1))

                        return binding!!.root
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references while the fragment itself may live on.
        this.binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val NO_INDEX = 0
    }
}
