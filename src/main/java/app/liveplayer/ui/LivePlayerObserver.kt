/*
 * Applies LiveData updates to the live player screen by reaching directly into the fragment's
 * adapters, binding and view model. Each instance is bound to one branch by its id, and the value
 * is cast to the type that branch expects, so pairing an id with the wrong source throws
 * ClassCastException. Id 0 loads the channel list, 1 toggles the loading view, 2 applies a
 * selected category, and any other id shows or hides the overlay and controls. The fragment flags
 * categoriesLoaded and categorySelected make the first-time focus and category selection happen
 * only once.
 */
package app.liveplayer.ui

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.weltaren.app.model.orca.livetv.Category
import com.weltaren.app.model.orca.livetv.Channel
import com.weltaren.app.model.orca.livetv.ChannelHistory
import com.weltaren.app.ui.live.player.LivePlayerFragment
import com.weltaren.promaxlite.R

// Shared LiveData observer of LivePlayerFragment; id selects which value it handles
class LivePlayerObserver(val fragment: LivePlayerFragment, val id: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (id) {
            0 -> {
                val channels = value as List<Channel>
                // Focus moves to row 0 only for the first list delivered; later lists keep the
                // user's focus.
                if (!fragment.categoriesLoaded) {
                    fragment.channelListAdapter.requestFocusAt(0)
                    fragment.categoriesLoaded = true
                }
                val adapter = fragment.channelListAdapter
                adapter.channels.clear()
                adapter.channels.addAll(channels)
                // Both positions indexed the old list, so they are cleared before the redraw, and
                // setPlayingChannel then recomputes the playing row from the current channel.
                adapter.playingPosition = null
                adapter.selectedSubMenuPosition = null
                adapter.notifyDataSetChanged()
                fragment.channelListAdapter.setPlayingChannel(fragment.viewModel.currentChannel.value)
                // With nothing playing, the first channel of a non-empty list is selected; an
                // empty list leaves currentChannel null.
                if (fragment.viewModel.currentChannel.value == null && !channels.isEmpty()) {
                    fragment.viewModel.selectChannel(channels.get(0))
                }
            }

            1 -> {
                val isLoading = value as Boolean
                if (isLoading) {
                    val adapter = fragment.channelAdapter
                    // While loading, the channel adapter shows the history's channels;
                    // historyList.value and every entry's channel must be non-null or the !!
                    // throws.
                    adapter.channels = fragment.viewModel.historyList.value!!
                        .map { history: ChannelHistory -> history.channel!! }
                        .toList()
                    adapter.notifyDataSetChanged()
                    fragment.binding.loadingView.visibility = View.VISIBLE
                } else {
                    fragment.binding.loadingView.visibility = View.GONE
                    fragment.channelAdapter.focusedPosition = null
                }
            }

            2 -> {
                val it = value as Category
                // Adapter selection happens only for the first category delivered, but every
                // update scrolls the list to the top and sets the title.
                if (!fragment.categorySelected) {
                    fragment.categoryAdapter.selectCategory(it)
                    fragment.categorySelected = true
                }
                fragment.listView.setSelectedPosition(0)
                fragment.binding.categoryTitle.text = it.groupName
            }

            else -> {
                val isVisible = value as Boolean
                if (isVisible) {
                    val adapter = fragment.listView.adapter as LivePlayerAdapter
                    val selectedPosition = adapter.playingPosition
                    // Focus moves to the playing row only if that row is laid out;
                    // findViewByPosition returns null for rows that are not attached.
                    if (selectedPosition != null) {
                        val layoutManager = fragment.listView.layoutManager
                        if (layoutManager != null) {
                            val view = layoutManager.findViewByPosition(selectedPosition)
                            if (view != null) {
                                view.requestFocus()
                            }
                        }
                    }
                    fragment.binding.overlay.visibility = View.VISIBLE
                    fragment.binding.controls.visibility = View.VISIBLE
                    val loadAnimation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.fade_in)
                    fragment.binding.controls.startAnimation(loadAnimation)
                    fragment.binding.overlay.startAnimation(loadAnimation)
                    val channelList = fragment.viewModel.channelList.value
                    if (channelList != null) {
                        // indexOf gives -1 when the current channel is null or not in the list,
                        // and that value is passed to setSelectedPosition as is.
                        fragment.listView.setSelectedPosition(channelList.indexOf(fragment.viewModel.currentChannel.value))
                    }
                    fragment.onShow()
                } else {
                    // On hide, the category adapter is resynced to the view model's category
                    // before the view model refreshes.
                    val category = fragment.viewModel.selectedCategory.value
                    if (category != null) {
                        fragment.categoryAdapter.selectCategory(category)
                    }
                    fragment.onDismiss()
                    fragment.viewModel.refresh()
                    val adapter2 = fragment.channelListAdapter
                    val position = adapter2.selectedSubMenuPosition
                    // An open sub-menu row is closed and only that row is redrawn.
                    if (position != null) {
                        val position2 = position
                        adapter2.selectedSubMenuPosition = null
                        adapter2.notifyItemChanged(position2)
                    }
                    fragment.binding.overlay.visibility = View.GONE
                    fragment.binding.controls.visibility = View.GONE
                    val loadAnimation2 = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.fade_out)
                    fragment.binding.controls.startAnimation(loadAnimation2)
                    fragment.binding.overlay.startAnimation(loadAnimation2)
                    fragment.onHide()
                    // onCurrentChannelChanged runs only when a channel is actually selected.
                    if (fragment.viewModel.currentChannel.value != null) {
                        fragment.onCurrentChannelChanged()
                    }
                }
            }

        }
    }
}
