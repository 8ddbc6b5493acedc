package app.categories

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.gtomato.android.ui.widget.CarouselView
import com.weltaren.app.model.orca.livetv.Category
import com.weltaren.app.ui.live.categories.LiveCategoriesFragment
import com.weltaren.promaxlite.R

/**
 * The live categories' two callbacks under a class of their own: kind 17 of
 * app.ui.dispatch.ListenerDispatcher (a carousel click opens the player for that category) and
 * kind 23 of app.bundle.TaskDispatcher (the categories observer fills the carousel). Those merged
 * dispatchers serve every screen and compile only once all of them do.
 */
class LiveCategoriesCallbacks(val target: Any?, val kind: Int) : CarouselView.f_2, Observer<Any?> {

    override fun c(adapter: RecyclerView.Adapter<*>?, view: View?, position: Int, adapterPosition: Int) {
        val fragment = target as LiveCategoriesFragment
        val category = fragment.viewModel.categoriesLiveData.value?.get(adapterPosition)
        NavHostFragment.findNavController(fragment)
            .navigate(R.id.action_liveCategoriesFragment_to_livePlayerActivity, bundleOf("categoryId" to category!!.groupId), null, null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        val fragment = target as LiveCategoriesFragment
        fragment.adapter.categories = (value as List<Category>).toMutableList()
        fragment.adapter.notifyDataSetChanged()
    }
}
