/*
 * Holds the live-TV player screen's state as LiveData and keeps it in step with the channel and
 * category DAOs and the EPG repository. Choosing a category runs loadChannels, which resolves it,
 * posts it with the watch history, and then posts either its channels with their favourite flags
 * or an empty list while a PIN is pending. changeChannel switches the playing channel, fetches its
 * guide, moves the list to the channel's category and appends to the history. Search and the panel
 * and list toggles rearrange what those methods posted, and changeChannel needs selectedCategory
 * to be set before it runs.
 */
package app.liveplayer.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.CategoryDao
import app.data.dao.ChannelDao
import app.data.repository.LiveTVRepository
import app.epg.EpgBody
import app.epg.EpgResponse
import app.preferences.PreferenceStore
import app.resource.Resource
import com.weltaren.app.model.orca.livetv.Category
import com.weltaren.app.model.orca.livetv.Channel
import com.weltaren.app.model.orca.livetv.ChannelHistory
import com.weltaren.app.model.orca.livetv.FavoriteChannel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LivePlayerViewModel(
    private var channelDao: ChannelDao,
    private var liveTVRepository: LiveTVRepository,
    private var categoryDao: CategoryDao,
    private var prefRepository: PreferenceStore
) : ViewModel() {

    val channels = MutableLiveData<List<Channel>>()
    /**
     * Unfiltered copy of the list, taken when a search starts from an empty query; clearSearch
     * puts it back and empties it.
     */
    private val allChannels = MutableLiveData<List<Channel>>(emptyList())
    /**
     * Oldest first and capped at 20 entries by changeChannel; loadChannels replaces it with
     * whatever getHistory returns.
     */
    val historyChannels = MutableLiveData<List<ChannelHistory>>(emptyList())
    val categories = MutableLiveData<List<Category>>()
    val selectedCategory = MutableLiveData<Category>()
    val searchQuery = MutableLiveData<String>()
    /**
     * Category of the playing channel, which can differ from selectedCategory while the user
     * browses; the toggles compare the two to bring the list back.
     */
    val channelCategory = MutableLiveData<Category>()
    val selectedChannel = MutableLiveData<Channel>()
    val epgData = MutableLiveData<EpgResponse>()

    val isListVisible = MutableLiveData(true)
    val isPanelExpanded = MutableLiveData(false)
    val isFavoritesCategory = MutableLiveData(false)
    /** The PIN keypad shows while a secure category is selected (loadChannels sets the flag above). */
    val isPasswordVisible get() = isFavoritesCategory

    /**
     * Called only from loadChannels on the IO dispatcher; a stored category must have a non-null
     * groupId or the lookup below throws.
     */
    private suspend fun loadCategory(categoryId: Int): Category {

        // 1001 is the id of the built-in "Favorites" category
        return if (categoryId == 1001) {
            // Built locally rather than read from categoryDao, and filled with the favourite
            // channels from channelDao.getFavoriteChannels().
            Category(1001, false, null, "Favorites", null, -1, emptyList<Channel>(), null, 0).also {
                it.channels = channelDao.getFavoriteChannels()
            }
        } else {
            categoryDao.getCategoryById(categoryId).also {
                it.channels = channelDao.getChannelsByCategory(it.groupId!!)
            }
        }
    }

    fun changeChannel(channel: Channel) {
        if (channel != selectedChannel.value) {
            if (channel != selectedChannel.value) {
                selectedChannel.value?.timeShiftUrl = null
            }
            selectedChannel.value = channel
            if (channel.haveEpg == true) {
                // Specify the Dispatchers.IO context for coroutine
                viewModelScope.launch(Dispatchers.IO) {
                    val epgResponse = liveTVRepository.load(
                        EpgBody(
                            "${channel.channelId}",
                            channel.channelName
                        )
                    )
                    // Drops a response that arrives after the user has already moved to another
                    // channel, so it cannot overwrite the newer channel's guide.
                    if (selectedChannel.value == channel) {
                        epgData.postValue(if (epgResponse.status == Resource.Status.SUCCESS) epgResponse.data else null)
                    }
                }
            } else {
                // Clears the guide so the previous channel's EPG is not shown. A failed load above
                // clears it too.
                epgData.postValue(null)
            }

            viewModelScope.launch(Dispatchers.IO) {
                channelCategory.postValue(channelDao.getCategory(channel.categoryId!!))
                // The list is left as it is while the user browses Favorites, or when it already
                // shows this channel's category.
                if (selectedCategory.value?.groupId != 1001 && selectedCategory.value?.groupId != channel.categoryId) {
                    loadChannels(channel.categoryId ?: return@launch)
                }
            }
        }

        // An entry is built on every call, even when the same channel is chosen again, so choosing
        // a channel twice adds two entries.
        val now = ChannelHistory(Date(), channel.channelId!!, null)
        now.channel = channel
        // Channels played from a secure category leave no history.
        if (selectedCategory.value!!.secure != true) {
            // Example: with 20 entries, appending one gives 21, and takeLast(20) drops the oldest.
            // The whole list is rewritten each time.
            historyChannels.value = historyChannels.value!!
                .plus(now)
                .takeLast(20)

            // Started on the main thread, so the writes join Room's transaction queue in the order
            // the channels were chosen, and the newest list is stored last.
            viewModelScope.launch {
                channelDao.insertHistory(*historyChannels.value!!.toTypedArray())
            }
        }
    }

    fun loadChannels(categoryId: Int) {
        viewModelScope.launch(Dispatchers.IO) {

            val category = loadCategory(categoryId)
            // Posted asynchronously, so a changeChannel call made right after this may still read
            // the previous category.
            selectedCategory.postValue(category)

            historyChannels.postValue(channelDao.getHistory().map { history ->
                history.channel = channelDao.getChannel(history.channelId)
                history
            })

            // The list stays empty until checkPassword receives the category's code.
            if (category.secure == true) {
                isFavoritesCategory.postValue(true)
                channels.postValue(arrayListOf())
            } else {
                isFavoritesCategory.postValue(false)

                val channelsItem = category.channels
                // Favourite ids are read once per load and matched against each channel in the
                // category.
                val favoriteIds = channelDao.getFavorites().map { it.channelId }


                if (channelsItem.isNotEmpty()) {
                    channels.postValue(channelsItem.map { channel ->
                        channel.favorite = channel.channelId in favoriteIds
                        channel
                    })
                } else {
                    channels.postValue(arrayListOf())
                }
            }


        }

    }

    /** The timeshift's play: the selected channel is handed on again, so the player takes its new timeShiftUrl. */
    fun play(channel: Channel) {
        // A different channel goes through changeChannel, which also fetches the guide and records
        // history.
        if (channel == selectedChannel.value) selectedChannel.value = channel else changeChannel(channel)
    }

    fun toggleChannelFavorite(channel: Channel) {
        viewModelScope.launch(Dispatchers.IO) {

            // Chooses add or delete from the flag the channel has before the toggle; the flag
            // itself is flipped afterwards.
            if (channel.favorite) {
                channelDao.deleteFavorite(channel.channelId!!)
            } else {
                channelDao.addFavorite(FavoriteChannel(channel.channelId!!, null))
            }

            val channels = channels.value!!
            // The matching list item is flipped in place and the same list object is posted again.
            channels.find { it == channel }?.favorite = !channel.favorite
            this@LivePlayerViewModel.channels.postValue(channels)

        }
    }

    fun toggleListVisible() {
        isListVisible.value?.let { b ->
            isListVisible.value = !b
            // Only acts when the list is being hidden and the browsed category differs from the
            // playing channel's category.
            if (!isListVisible.value!! && channelCategory.value != null && channelCategory.value?.groupId != selectedCategory.value?.groupId) {
                if (selectedCategory.value?.groupId != 1001) {
                    selectedCategory.value = channelCategory.value!!
                    loadChannels(channelCategory.value!!.groupId!!)
                }
            }
        }
    }

    fun togglePanelExpanded() {
        val b = !(isPanelExpanded.value!!)
        // Expanding also leaves Favorites for the playing channel's category, unlike
        // toggleListVisible.
        if (b) {
            isListVisible.value = false
            if (channelCategory.value != null && channelCategory.value?.groupId != selectedCategory.value?.groupId) {
                selectedCategory.value = channelCategory.value!!
                loadChannels(channelCategory.value!!.groupId!!)
            }
        }
        isPanelExpanded.value = b
    }

    /** The category strip: the stored categories (those enabled in settings). */
    fun loadCategories() {
        // Reads the DAO on the caller's thread; postValue lets this run off the main thread.
        categories.postValue(categoryDao.getEnabledCategories())
    }

    /** Filters the shown list by channel name; clearSearch restores it. */
    fun searchChannels(query: String) {
        // The snapshot is taken only when no search is active, so "ne" followed by "new" both
        // filter the full list, not the previous result.
        if (searchQuery.value.isNullOrEmpty()) allChannels.value = channels.value
        searchQuery.value = query
        // Matching ignores case; a channel without a name throws here.
        channels.value = allChannels.value!!.filter { it.channelName!!.contains(query, true) }
    }

    /** The right code of the selected secure category shows its channels. */
    fun checkPassword(code: String) {
        val category = selectedCategory.value ?: return
        if (category.secure == true && code == category.securityCode) {
            isFavoritesCategory.value = false
            // Shows the channels loadCategory stored on the category, without the favourite flags
            // that loadChannels adds.
            channels.value = category.channels
        }
    }

    /** BackPressCallback's names: nothing in this screen sets isPlaying, so closePlayer has nothing to close. */
    @JvmField val isPlaying = androidx.lifecycle.t_2(false)

    fun hideMenu() = toggleListVisible()

    fun closePlayer() {}

    fun clearSearch() {
        // Does nothing unless a non-empty query is active, so a list that was never searched is
        // not replaced with the empty snapshot.
        searchQuery.value?.takeIf { 0 < it.length }?.let {
            searchQuery.value = ""
            channels.value = allChannels.value
            allChannels.value = emptyList()
        }
    }


}
