/*
 * Updates the series list screen's views and adapters when the observed LiveData values change,
 * with one instance per data source chosen by kind. Each branch casts the incoming value to the
 * type its kind expects: Boolean for kinds 0 to 2, a nullable Key for 3, and a nullable TabVariant
 * for any other kind. Every branch reads and writes the fragment's binding, adapters and view
 * model directly, so the fragment's views and adapters must exist before the first value arrives.
 */
package app.series.list

import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import app.model.Key
import app.model.TabVariant
import com.weltaren.app.ui.series.list.SeriesListFragment
import com.weltaren.promaxlite.R

// Shared observer for the series list screen; [kind] selects which LiveData change it handles.
class SeriesListObserver2(val fragment: SeriesListFragment, val kind: Int) :
    Observer<Any> {
    /**
     * If an instance observes data whose type does not match its kind, the cast throws, and a null
     * value throws for kinds 0 to 2.
     */
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> { // no result
                val isLoading = it as Boolean
                val thiz = fragment
                with(thiz.binding) {
                    // The list stays visible when the query is null or empty, the list is null or
                    // non-empty, or a load is running. Only a non-empty query with an empty list
                    // after loading shows the message. For example, query "ab", an empty list and
                    // isLoading false show the message with "ab" passed as its argument.
                    if (thiz.viewModel.searchQuery.value.let { query ->
                            query == null || query.isEmpty() || thiz.viewModel.seriesList.value.let { list ->
                                list == null || list.isNotEmpty() || isLoading
                            }
                        }) {
                        noResultLayout.visibility = View.GONE
                        thiz.seriesListRV.visibility = View.VISIBLE
                    } else {
                        thiz.seriesListRV.visibility = View.GONE
                        noResultLayout.visibility = View.VISIBLE
                        noResultText.text = thiz.getString(
                            R.string.no_result_found_message,
                            thiz.viewModel.searchQuery.value
                        )
                    }
                }
                return
            }

            1 -> {
                val isLoading = it as Boolean
                val thiz = fragment
                // While loading, scrolling is blocked and stable ids are turned off. When loading
                // ends, both are restored and the overlay fades out.
                if (isLoading) {
                    thiz.seriesListRV.setScrollEnabled(false)
                    thiz.getSeriesAdapter().stableIds = false
                    thiz.binding.loadingOverlay.visibility = View.VISIBLE
                } else {
                    thiz.seriesListRV.setScrollEnabled(true)
                    thiz.getSeriesAdapter().stableIds = true
                    val fadeOut = AnimationUtils.loadAnimation(thiz.h(), R.anim.fade_out)
                    thiz.binding.loadingOverlay.startAnimation(fadeOut)
                    // Handler() binds to the calling thread's Looper. This holds here because
                    // LiveData observers run on the main thread. SearchLayoutRunnable with
                    // argument 0 is posted to run 500 ms later.
                    Handler().postDelayed(SearchLayoutRunnable(thiz, 0), 500L)
                }
                return
            }

            2 -> {
                val isVisible = it as Boolean
                with(fragment) {
                    if (isVisible) {
                        getSeriesAdapter().panelOpen = true
                        binding.sortByLayout.alpha = 1.0f
                        binding.sortByListRecyclerview.let {
                            val slideIn = AnimationUtils.loadAnimation(h(), R.anim.slide_in)
                            it.visibility = View.VISIBLE
                            it.startAnimation(slideIn)
                        }
                    } else {
                        getSeriesAdapter().panelOpen = false
                        // Focus moves to the view of the first list row when the panel closes. If
                        // that row is not laid out, findViewByPosition returns null and focus does
                        // not change.
                        seriesListRV.layoutManager?.findViewByPosition(0)?.requestFocus()
                        binding.sortByLayout.alpha = 0.5f
                        binding.sortByListRecyclerview.visibility = View.GONE
                    }
                }
                return
            }

            3 -> {
                // A null key leaves the current genre selection unchanged.
                val key = it as Key?
                if (key != null) {
                    fragment.genresAdapter.select(key)
                }
                return
            }

            else -> {
                val variant = it as TabVariant?
                variant?.let { tabVariant ->
                    fragment.variantsAdapter.let { adapter ->
                        val prevPosition = adapter.selectedPosition
                        // The previously selected row is redrawn first and then the new one, so
                        // only those two rows rebind. For example, with old position 2 and the
                        // variant at index 5, rows 2 and 5 are notified and selectedPosition
                        // becomes 5. If the variant is not in items, the old row is still redrawn
                        // but selectedPosition keeps its old value.
                        if (prevPosition != null) {
                            adapter.notifyItemChanged(prevPosition)
                        }
                        val nextPosition = adapter.items.indexOf(tabVariant)
                        if (nextPosition != -1) {
                            adapter.selectedPosition = nextPosition
                            adapter.notifyItemChanged(nextPosition)
                        }
                    }
                }
                return
            }
        }
    }
}
