/*
 * Shows live categories in a carousel and records the focused one in the view model. onAttach
 * takes the view-model factory and preference store from the hosting activity's component, and
 * onCreateView builds the binding, carousel and adapter, then loads categories off the main thread
 * while observing the resulting LiveData. Focus changes write the selected category, and D-pad
 * keys forwarded by the activity move the carousel or open the player with that category's group
 * id.
 */
package com.weltaren.app.ui.live.categories

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.gtomato.android.ui.widget.CarouselView
import app.bundle.TaskDispatcher
import carousel.WheelEffect
import app.categories.CategoryAdapter
import app.categories.LiveCategoriesViewModel
import app.common.BaseKeyFragment
import app.di2.AppComponentImpl
import app.preferences.PreferenceStore as PreferenceRepository
import com.weltaren.app.ui.binding.LiveCategoriesFragmentBinding
import app.ui.dispatch.ListenerDispatcher
import com.weltaren.promaxlite.R
import kotlin.math.PI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveCategoriesFragment : BaseKeyFragment() {


    lateinit var viewModelFactory:
            ViewModelProvider.Factory

    /**
     * Created on first read with the factory set in onAttach, so it must not be read before the
     * fragment attaches; being keyed to this fragment, it survives view recreation.
     */
    val viewModel:
            LiveCategoriesViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(LiveCategoriesViewModel::class.java)
    }

    lateinit var carouselView: CarouselView

    lateinit var prefRepository:
            PreferenceRepository

    lateinit var adapter: CategoryAdapter


    /**
     * The host must be LiveCategoriesActivity with its component already assigned, or the casts
     * fail; both fields must be set before onCreateView reads them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        ((activity as LiveCategoriesActivity)
            .liveCategoriesComponent as AppComponentImpl.CategoryCallbacksImpl).run {
                viewModelFactory =
                    AppComponentImpl.createViewModelFactory(owner)

                prefRepository =
                    AppComponentImpl.createPreferenceStore(owner)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.live_categories_fragment, container, false)

        // Looks up a view of the layout, failing with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val categoriesBottom = requireChild<Guideline>(R.id.categories_bottom)
        val categoriesEnd = requireChild<Guideline>(R.id.categories_end)
        val categoriesStart = requireChild<Guideline>(R.id.categories_start)
        val categoriesTop = requireChild<Guideline>(R.id.categories_top)
        val liveCarouselView = requireChild<CarouselView>(R.id.live_carousel_view)
        val logoStart = requireChild<Guideline>(R.id.logo_start)

        _binding =
            LiveCategoriesFragmentBinding(
                view as ConstraintLayout,
                categoriesBottom,
                categoriesEnd,
                categoriesStart,
                categoriesTop,
                liveCarouselView,
                logoStart
            )

        carouselView =
            liveCarouselView.apply {

                setTransformer(WheelEffect().apply {
                    radiusRatio = 0.01
                    // Eight steps fill a full turn, so neighbouring items sit 45 degrees apart.
                    angleStep = 2 * PI / 8
                })
                P0 = true
                N0.q = true
                S0 = false

                val displayMetrics =
                    requireContext().resources.displayMetrics
                val height =
                    displayMetrics.heightPixels
                val density =
                    displayMetrics.density
                val dp =
                    height.toFloat() / density

                // Item size scales with screen height in dp: 1080 px at density 2.0 gives 540 dp,
                // and 540 times 0.47 gives 253.8.
                val imageSize = (dp * 0.47)

                val appLocale = prefRepository.appLocale

                this@LiveCategoriesFragment.adapter =
                    CategoryAdapter(imageSize, appLocale)
                adapter =
                    this@LiveCategoriesFragment.adapter
            }

        carouselView.U0 =
            object :
                CarouselView.g_2() {

                override fun b(
                    view: CarouselView,
                    firstItem: Int,
                    newFocus: Int,
                    adapter: RecyclerView.Adapter<*>
                ) {
                    // Looks up the newly focused category by position in the adapter's list,
                    // publishes it as the selection, then moves input focus to that item's view;
                    // when the item is not laid out, findViewByPosition returns null and focus is
                    // left as it was.
                    val selectedCategory
                            = (adapter as CategoryAdapter)
                        .categories[newFocus]

                    viewModel.selectedCategory.value =
                        selectedCategory

                    (view.layoutManager!!)
                        .findViewByPosition(newFocus)?.requestFocus()
                }

                override fun a(
                    recyclerView: CarouselView,
                    newState: Int,
                    firstItem: Int,
                    adapter: RecyclerView.Adapter<*>
                ) {
                }
            }

        carouselView.T0 =
            ListenerDispatcher(
                this,
                17
            )

        carouselView.post(com.gtomato.android.ui.widget.a_2(carouselView))

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again on the next onCreateView.
        viewModel.categoriesLiveData
            .observe(
                viewLifecycleOwner,
                TaskDispatcher(
                    this,
                    23
                )
            )

        // Loading runs on the IO dispatcher in the view model's scope, so it is not tied to the
        // view; results reach the screen through categoriesLiveData.
        viewModel.viewModelScope.launch(
            Dispatchers.IO
        ) {
            viewModel.loadCategories()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reports every key as consumed, including ones it ignores. Left and right target one position
     * from the current one, so position 3 becomes 4 on right and 2 on left.
     */
    override fun handleKeyEvent(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT ->
                carouselView.m0(
                    carouselView.currentPosition + 1
                )

            KeyEvent.KEYCODE_DPAD_LEFT ->
                carouselView.m0(
                    carouselView.currentPosition - 1
                )

            // Opens the player with the category from the last focus change; before any focus
            // change, categoryId in the bundle is null.
            KeyEvent.KEYCODE_DPAD_CENTER ->
                findNavController()
                    .navigate(
                        R.id.action_liveCategoriesFragment_to_livePlayerActivity,
                        bundleOf(
                            "categoryId" to viewModel.selectedCategory.value?.groupId
                        )
                    )
        }
        return true
    }

    /**
     * Non-null only between onCreateView and onDestroyView; cleared so the fragment, which
     * outlives its view, keeps no views.
     */
    var _binding: LiveCategoriesFragmentBinding? = null

    /**
     * Throws when read outside that window.
     */
    private val binding get() = _binding!!

    companion object {
        const val defaultPosition = 0
    }
}
