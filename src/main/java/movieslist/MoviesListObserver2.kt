/*
 * One observer class drives five parts of the movie list screen, chosen by the integer passed in
 * at construction: the no-result message, the overlay that blocks scrolling, the sort-by panel,
 * the genre selection and the variant tab selection. Each branch reads state from the fragment's
 * view model and writes visibility, alpha, animations and adapter flags through the fragment's
 * binding and adapters. An instance only runs the branch for its own code, and any code other than
 * 0 to 3 is handled as the variant case. Each branch casts the value to the type its branch
 * expects.
 */
package movieslist

import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.weltaren.app.ui.movies.list.MoviesListFragment
import com.weltaren.promaxlite.R
import app.model.Key
import app.model.TabVariant

// type selects which view-model value this observer reacts to
class MoviesListObserver2(private val fragment: MoviesListFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The no-result layout appears only when all three hold: a non-empty search query,
                // a loaded but empty movie list, and a false value; any other state shows the list
                // instead.
                val hideLoading = value as Boolean?
                if (!fragment.viewModel.searchQuery.value.isNullOrEmpty() && fragment.viewModel.movies.value?.isEmpty() == true && !hideLoading!!) {
                    fragment.binding.noResultLayout.visibility = View.VISIBLE
                    fragment.binding.noResultText.text = fragment.getString(R.string.no_result_found_message, fragment.viewModel.searchQuery.value)
                    fragment.moviesListRV.visibility = View.GONE
                } else {
                    fragment.binding.noResultLayout.visibility = View.GONE
                    fragment.moviesListRV.visibility = View.VISIBLE
                }
            }
            1 -> {
                // A true value blocks scrolling in both the recycler view and the adapter and
                // shows the overlay.
                if (value as Boolean) {
                    fragment.moviesListRV.setScrollEnabled(false)
                    fragment.moviesAdapter.scrollEnabled = false
                    fragment.binding.overlay.visibility = View.VISIBLE
                } else {
                    fragment.moviesListRV.setScrollEnabled(true)
                    fragment.moviesAdapter.scrollEnabled = true
                    // On release the overlay fades out first, and its visibility is cleared 500 ms
                    // later so that the fade animation can play.
                    val animation = AnimationUtils.loadAnimation(fragment.context, R.anim.fade_out)
                    fragment.binding.overlay.startAnimation(animation)
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            fragment.binding.overlay.visibility = View.GONE
                        }
                    }, 500)
                }
            }
            2 -> {
                // Opening sets the adapter's sortByOpen flag, brightens the sort-by layout to full
                // alpha and slides the option list in.
                if (value as Boolean) {
                    fragment.moviesAdapter.sortByOpen = true
                    fragment.binding.sortByLayout.alpha = 1f
                    val animation = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_in)
                    fragment.binding.sortByListRecyclerview.visibility = View.VISIBLE
                    fragment.binding.sortByListRecyclerview.startAnimation(animation)
                } else {
                    fragment.moviesAdapter.sortByOpen = false
                    // On close, focus goes to the first movie row. If that row has no laid-out
                    // view, the safe calls skip the focus request.
                    fragment.moviesListRV.layoutManager?.findViewByPosition(0)?.requestFocus()
                    fragment.binding.sortByLayout.alpha = 0.5f
                    fragment.binding.sortByListRecyclerview.visibility = View.GONE
                }
            }
            3 -> {
                val selectedGenre = value as Key?
                if (selectedGenre != null) {
                    fragment.genresAdapter.select(selectedGenre)
                }
            }
            else -> {
                val selectedVariant: TabVariant? = value as TabVariant?
                if (selectedVariant != null) {
                    // The old selected position is refreshed before the new one is stored, so both
                    // rows are redrawn. For example, if the old selection is at 2 and the new
                    // variant is at 5, the code refreshes 2, stores 5, then refreshes 5.
                    val position = fragment.variantsAdapter.selectedPosition
                    if (position != null) {
                        fragment.variantsAdapter.refreshItem(position)
                    }
                    val selectedPosition: Int = fragment.variantsAdapter.items.indexOf(selectedVariant)
                    // If indexOf returns -1, the variant is not among the adapter items, and
                    // selectedPosition keeps its old value.
                    if (selectedPosition != -1) {
                        fragment.variantsAdapter.selectedPosition = selectedPosition
                        fragment.variantsAdapter.refreshItem(selectedPosition)
                    }
                }
            }
        }
    }
}
