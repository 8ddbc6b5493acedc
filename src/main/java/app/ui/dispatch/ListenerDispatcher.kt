/*
 * Routes callbacks from several listener interfaces to UI fragments and views through one class,
 * with the integer kind picking which body runs for the held target. A caller builds one instance
 * per use, passing the object to act on and a kind, then registers it wherever one of the
 * implemented interfaces is expected. The observer path reacts to emitted values by updating
 * bindings, adapters, navigation or a media player. The item-click path opens a category, and the
 * content path wraps committed input content and hands it to the target view. Each path casts the
 * target to the type its kind expects.
 */
package app.ui.dispatch

import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.widget.ImageView
import androidx.activity.k_2
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.common.PermissionHelper
import app.messages.TextDirection
import app.response2.MovieDetailsResponse
import app.song.Song
import app.ui.moviedetails.MovieDetailsClickListener
import app.ui.moviedetails.MovieDetailsRestartListener
import app.ui.moviedetails.TrailerClickListener
import com.gtomato.android.ui.widget.CarouselView
import com.weltaren.app.model.orca.ticker.TickerMessage
import com.weltaren.app.model.orca.vod.MoviePlayProgress
import com.weltaren.app.ui.audio.fragments.AudioPlaylistFragment
import com.weltaren.app.ui.audio.music.fragments.MusicArtistsFragment
import com.weltaren.app.ui.audio.music.fragments.MusicCreatePlaylistFragment
import com.weltaren.app.ui.audio.music.fragments.MusicSideFragment
import com.weltaren.app.ui.audio.quran.fragments.QuranSideFragment
import vodcategories.VODCategoriesAdapter as CategoriesAdapter
import com.weltaren.app.ui.common.vod.vodcategories.VODCategoriesFragment
import com.weltaren.app.ui.common.vod.vodplayer.VODPlayerFragment
import com.weltaren.app.ui.helpers.marquee.MarqueeView
import com.weltaren.app.ui.home.HomeFragment
import com.weltaren.app.ui.live.categories.LiveCategoriesFragment
import com.weltaren.app.ui.movies.details.MovieDetailsFragment
import com.weltaren.app.ui.movies.favoritelist.FavoriteMoviesListFragment
import com.weltaren.app.ui.series.favoritelist.FavoriteSeriesListFragment
import com.weltaren.app.ui.settings.categorysettings.CategorySettingsFragment
import com.weltaren.promaxlite.R
import java.util.Collections
import app.ui.dispatch.e_2
import app.ui.dispatch.f_2
import com.google.android.exoplayer2.ExoPlayer as b0_2
import com.google.android.exoplayer2.MediaItem as m0_2
import r2.n0_2
import r2.z0_2

/**
 * Shared listener implementation; [kind] selects which callback body runs for [target].
 */
class ListenerDispatcher(
    val target: Any?,
    val kind: Int
) : e_2, androidx.arch.core.util.Function<Any?, Any?>, Observer<Any?>,
    CarouselView.f_2, androidx.activity.result.b_2<Any?> {

    /**
     * Ignores its argument and the kind, calls j on the target and always returns null.
     */
    override fun apply(o: Any?): Any? {
        (target as e1.u_2).j()
        return null
    }


    /**
     * Passes the result map on unchanged after an unchecked cast, so a value that is not a map
     * fails here with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun b(o: Any?) = (target as PermissionHelper.PermissionResultCallback).onResult(o as Map<String, Boolean>)

    /**
     * Only kind 14 is checked here; every other kind is treated as a live-categories click, so the
     * target must be a LiveCategoriesFragment. The item is looked up by adapterPosition, not
     * position.
     */
    override fun c(adapter: RecyclerView.Adapter<*>?, view: View?, position: Int, adapterPosition: Int) {
        when (kind) {
            14 -> (target as VODCategoriesFragment).openCategory(
                (adapter as CategoriesAdapter).categories[adapterPosition]
            )

            else -> {
                val fragment = target as LiveCategoriesFragment
                // Reads the current value of the categories live data, which may be null.
                val categories = fragment.viewModel.categoriesLiveData.d()
                val category = categories?.get(adapterPosition)
                // If the list is null, category is null too and the !! throws a
                // NullPointerException before any navigation happens.
                val bundle = k_2.f("categoryId" to category!!.groupId)
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_liveCategoriesFragment_to_livePlayerActivity, bundle, null, null)
            }
        }
    }

    override fun e(contentInfo: f_2, flags: Int, bundle: Bundle?): Boolean {
        // Casts the target to View regardless of kind.
        val view = target as View
        val sdkInt = Build.VERSION.SDK_INT
        var extras: Bundle? = bundle

        // Flag 1: the IME grants read permission on the content URI.
        if (sdkInt >= 25 && flags and 1 != 0) {
            try {
                // Runs only on API 25 and above with the low flag bit set; on failure it logs a
                // warning and the method returns false without building anything.
                contentInfo.a.d()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }

            val inputContentInfo = contentInfo.a.b() as InputContentInfo
            // Copies a non-null caller bundle with Bundle(extras) rather than writing into it, so
            // the caller's bundle keeps its original contents.
            if (extras == null) {
                extras = Bundle()
            } else {
                extras = Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }

        // The clip is built from two values of contentInfo.a and holds one item.
        val clip = ClipData(contentInfo.a.a(), ClipData.Item(contentInfo.a.c()))
        val builder: j0.c_2.b_2
        // Source 2: content committed by an input method.
        if (sdkInt >= 31) {
            // API 31 and above picks one builder; older versions take the other, and both receive
            // the same clip and source value.
            builder = j0.c_2.a_2(clip, 2)
        } else {
            builder = j0.c_2.c_3(clip, 2)
        }

        // Extras may still be null here when no bundle was passed and the permission branch did
        // not run.
        builder.c(contentInfo.a.e())
        builder.b(extras)

        return j0.z_2.q(view, builder.a()) == null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(o: Any?) {
        // Any kind not listed below, including 14, falls to the final branch and is treated as a
        // category-settings update.
        when (kind) {
            9 -> {
                val fragment = target as AudioPlaylistFragment
                // The emitted value must be a Song, which the adapter highlights.
                val song = o as Song
                fragment.adapter.highlightSong(song)
            }

            10 -> (target as MusicArtistsFragment).also {
                // Exactly one of the two views is visible: true shows the loading container and
                // hides the content.
                val loading = o as Boolean
                it.binding!!.loadingContainer.visibility = if (loading) View.VISIBLE else View.GONE
                it.binding!!.contentView.visibility = if (!loading) View.VISIBLE else View.GONE
            }

            11 -> (target as MusicCreatePlaylistFragment).also {
                // A false value does nothing; true reloads playlists before navigating to the
                // playlist screen.
                if (o as Boolean) {
                    it.viewModel.loadPlaylists()
                    NavHostFragment.findNavController(it).navigate(R.id.audioPlaylistFragment2, null, null, null)
                }
            }

            12 -> {
                val fragment = target as MusicSideFragment
                // A null song leaves the player untouched.
                val song = o as Song?
                if (song != null) {
                    fragment.startMarquee()
                    (fragment.player as b0_2).stop()
                    // Steps run in order: stop, adjust controls, remove the item at index 0 (the
                    // range 0 to 1 covers one item), set the new item, prepare, then play.
                    fragment.binding!!.playerControls.setShowShuffleButton(false)
                    fragment.binding!!.playerControls.setRepeatToggleModes(0)
                    (fragment.player as b0_2).removeMediaItems(0, 1)
                    val player = fragment.player
                    // A song with a null url throws at the !! before the new item is set, after
                    // the old item is already removed.
                    val uri = Uri.parse(song.url!!)
                    // The song is attached as the item's tag, so later code can recover it from
                    // the playing item.
                    val mediaItem = m0_2.Builder().setUri(uri).setTag(song).build()
                    (player as b0_2).setMediaItem(mediaItem)
                    (fragment.player as b0_2).prepare()
                    (fragment.player as b0_2).play()
                }
            }

            13 -> {
                val fragment = target as QuranSideFragment
                val song = o as Song?
                if (song != null) {
                    // Same sequence as kind 12, except that enableMarquee runs first instead of
                    // startMarquee.
                    fragment.enableMarquee()
                    (fragment.player as b0_2).stop()
                    fragment.binding!!.playerControls.setShowShuffleButton(false)
                    fragment.binding!!.playerControls.setRepeatToggleModes(0)
                    (fragment.player as b0_2).removeMediaItems(0, 1)
                    val player = fragment.player
                    val uri = Uri.parse(song.url!!)
                    val mediaItem = m0_2.Builder().setUri(uri).setTag(song).build()
                    (player as b0_2).setMediaItem(mediaItem)
                    (fragment.player as b0_2).prepare()
                    (fragment.player as b0_2).play()
                }
            }

            15 -> (target as VODPlayerFragment).also {
                // Resumes at the saved progress when one is emitted, and otherwise at the
                // fragment's own playbackPosition.
                val progress = o as MoviePlayProgress?
                if (progress != null) {
                    it.loadMedia(it.url, progress.progress)
                } else {
                    it.loadMedia(it.url, it.playbackPosition)
                }
            }

            16 -> (target as HomeFragment).also {
                val messages = o as List<TickerMessage>
                val ltr = messages.filter { message -> message.dir == TextDirection.LTR }
                val rtl = messages.filter { message -> message.dir == TextDirection.RTL }
                // Left-to-right messages take priority. For example, with two RTL messages and one
                // LTR message, only the LTR one is shown and the direction is LTR. RTL is used
                // only when no LTR message exists, and that includes the empty-list case.
                val direction = if (ltr.isNotEmpty()) TextDirection.LTR else TextDirection.RTL
                val tickerAdapter = it.tickerAdapter
                tickerAdapter.messages = if (ltr.isEmpty()) rtl else ltr
                tickerAdapter.a.a()
                val metrics = DisplayMetrics()
                // The screen width in pixels is measured so the marquee scroll span matches the
                // display.
                it.requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
                (it.binding!!.ticker as MarqueeView).setWidth(metrics.widthPixels)
                (it.binding!!.ticker as MarqueeView).setDirection(direction)
                (it.binding!!.ticker as MarqueeView).startScrolling()
            }

            18 -> (target as MovieDetailsFragment).also {
                val details = o as MovieDetailsResponse
                // The cover is fetched only when the launching intent carries no coverImage extra;
                // the placeholder shows while loading and again on error.
                if (it.requireActivity().intent.getStringExtra("coverImage") == null) {
                    val request = com.bumptech.glide.Glide.with(it.binding!!.rootView)
                        .load(details.backgroundImage)
                        .placeholder(R.drawable.vod_cover_placeholder)
                        .error(R.drawable.vod_cover_placeholder)
                    request.into(it.binding!!.cover)
                }
                // Categories are joined with a spaced dash, so Drama and Crime become "Drama -
                // Crime".
                it.binding!!.genres.text = details.categories.joinToString(separator = " - ")
                it.binding!!.description.text = details.description
                it.binding!!.runtime.text = details.runtime
                it.binding!!.year.text = details.year.toString()
                it.binding!!.rating.text = details.rating
                // Both buttons get new listeners on each emission, replacing any set before.
                it.binding!!.restartButton.setOnClickListener(MovieDetailsRestartListener(it, 1))
                it.binding!!.playButton.setOnClickListener(MovieDetailsClickListener(it, 1))
                // The trailer button is shown only for a non-null, non-empty trailer; otherwise it
                // is hidden.
                if (details.trailer != null && details.trailer!!.isNotEmpty()) {
                    it.binding!!.trailerButton.visibility = View.VISIBLE
                    it.binding!!.trailerButton.setOnClickListener(TrailerClickListener(details, it))
                } else
                    it.binding!!.trailerButton.visibility = View.GONE
            }

            19 -> (target as FavoriteMoviesListFragment).also {
                val list = o as List<*>
                // The empty view is shown only when the emitted list has no items.
                it.binding!!.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                val adapter = it.moviesListAdapter
                // The range update runs only while the adapter's current list is empty, before the
                // list is submitted. With five incoming items it passes 0 and 4, and with an empty
                // list the end is -1.
                if (adapter.currentList.isEmpty()) {
                    adapter.update(0, list.size - 1)
                }
                adapter.submitList(list as List<com.weltaren.app.model.orca.vod.FavoriteShow>)
                list.isEmpty()
            }

            20 -> (target as FavoriteSeriesListFragment).also {
                val list = o as List<*>
                (it.binding!!.emptyImage as ImageView).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                val adapter = it.adapter
                if (adapter.differ.currentList.isEmpty()) {
                    adapter.updateVisibleRange(0, list.size - 1)
                }
                adapter.differ.submitList(list as List<com.weltaren.app.model.orca.vod.FavoriteShow>)
                // An empty list also clears the selected item.
                if (list.isEmpty()) adapter.selectedItem = null
            }

            else -> (target as CategorySettingsFragment).also {
                // Fallback branch: the emitted list replaces the settings adapter's category list
                // through its differ.
                val adapter = it.adapter
                adapter.differ.submitList(o as List<com.weltaren.app.model.orca.livetv.Category>)
            }
        }
    }
}
