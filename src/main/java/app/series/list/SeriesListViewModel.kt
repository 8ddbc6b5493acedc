/*
 * Holds the series list screen's state in observable fields and loads pages of series from VodApi
 * on the IO dispatcher. loadSeries selects a category and resets paging. getSeries fetches the
 * current page for the selected variant, query and filters, and appends the results. clearSearch
 * and toggleSortMenu switch the panel flags. The loading flag is raised before a fetch and lowered
 * after it, and clearSearch checks it so it does not start a second reload.
 */
package app.series.list

import androidx.activity.result.d_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.t_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.PlayProgressDao
import app.data.dao.VodCategoryDao
import app.data.vod.VodApi
import app.model.Key
import app.model.MediaType
import app.model.Serie
import app.model.TabVariant
import com.weltaren.app.model.orca.vod.VODCategory
import app.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeriesListViewModel(
    var vodRepository: VodApi, var vodDao: VodCategoryDao,
    var playProgressDao: PlayProgressDao
) : ViewModel() {

    @JvmField val sortByVisible = t_2<Boolean>()
    @JvmField val seriesList = t_2<List<Serie>>()
    @JvmField val selectedCategory = t_2<VODCategory>()
    @JvmField val hasMore = t_2(true)
    @JvmField val loading = t_2(false)
    @JvmField val searchQuery = t_2<String>()
    @JvmField val primaryFilter = t_2<Key>()
    @JvmField val page = t_2(1)
    @JvmField val filterVisible = t_2(false)
    @JvmField val searchVisible = t_2(false)
    @JvmField val sortVisible = t_2(false)
    @JvmField val secondaryFilter = t_2<Key>()
    @JvmField val selectedSeries = t_2<TabVariant>()

    fun clearSearch() {
        filterVisible.value = false
        searchVisible.value = false
        sortVisible.value = false
        sortByVisible.value = false
        // Only a non-empty query with no load in progress is cleared, and the unfiltered list
        // reloads from its first page; otherwise this only closes the panels.
        if (!searchQuery.value.isNullOrEmpty()) {
            if (loading.value != true) {
                loading.value = true
                searchQuery.value = ""
                hasMore.value = false
                d_2.c(seriesList)
                page.value = 1
                // getSeries runs with the empty query and page 1 set just above. Because loading
                // was set to true synchronously, a repeated clearSearch call before the fetch
                // finishes does nothing.
                getSeries()
            }
        }
    }

    fun getSeries() {
        // The coroutine runs off the main thread, so every update uses postValue. Reads of .value
        // here see only values already delivered, not posts still pending.
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            // If no variant is selected, response is null, no items are added, and only the
            // loading flag is raised and lowered.
            val response = selectedSeries.value?.let {
                vodRepository.fetchItems(
                    it,
                    page.value!!,
                    searchQuery.value, primaryFilter.value?.key, secondaryFilter.value?.key
                )
            }
            if (response?.status == Resource.Status.SUCCESS) {
                response.data?.let { data ->
                    val series = data.items
                    val more = data.hasMore
                    // The new page is appended to the current list, or becomes the list if the
                    // current value is null. For example, 20 items shown plus a page of 20 posts a
                    // list of 40.
                    seriesList.postValue(seriesList.value?.plus(series) ?: series)
                    hasMore.postValue(more)
                }
            }
            // Loading is cleared after both successful and failed responses.
            loading.postValue(false)
        }
    }

    /** The category, its first variant and a cleared first page; the variant's observer (SeriesListObserver kind 1) fetches it. */
    fun loadSeries(categoryId: Int) = viewModelScope.launch(Dispatchers.IO) {
        // category.variants[0] throws if the category has no variants.
        val category = vodDao.getCategory(categoryId, MediaType.Serie)
        selectedCategory.postValue(category)
        selectedSeries.postValue(category.variants[0])
        searchQuery.postValue("")
        // Only primaryFilter is reset here, and secondaryFilter keeps its value for the next
        // fetch.
        primaryFilter.postValue(null)
        hasMore.postValue(false)
        seriesList.postValue(ArrayList())
        page.postValue(1)
    }

    fun toggleSortMenu() {
        // Opening the sort menu closes search and filter, while closing it only hides sort.
        // sortByVisible is cleared in both cases.
        if (!sortVisible.value!!) {
            sortVisible.value = true
            if (searchVisible.value!!) {
                searchVisible.value = false
            }
            if (filterVisible.value!!) {
                filterVisible.value = false
            }
        } else {
            sortVisible.value = false
        }
        sortByVisible.value = false
    }
}
