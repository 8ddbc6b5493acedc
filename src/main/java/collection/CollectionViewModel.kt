package collection

import androidx.lifecycle.ViewModel
import app.data.dao.PlayProgressDao
import app.data.dao.VodCategoryDao

/** The VOD collection screen's view model; the DI graph builds it (members come with its screen). */
class CollectionViewModel(
    private val vodDao: VodCategoryDao,
    private val playProgressDao: PlayProgressDao
) : ViewModel()
