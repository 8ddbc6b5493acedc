package search

import androidx.lifecycle.ViewModel
import app.data.dao.PlayProgressDao
import app.data.dao.VodCategoryDao
import app.data.vod.VodApi

/** The VOD search screen's view model; the DI graph builds it (members come with its screen). */
class SearchViewModel(
    private val vodRepository: VodApi,
    private val vodDao: VodCategoryDao,
    private val playProgressDao: PlayProgressDao
) : ViewModel()
