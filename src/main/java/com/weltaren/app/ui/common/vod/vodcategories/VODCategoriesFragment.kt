/*
 * Shows a rotating carousel of video-on-demand categories above a row of seven new-release tiles,
 * for movies or series depending on which categories activity hosts it. onAttach takes the
 * view-model factory and preference store from the host's component, so it must run before
 * onCreateView, where the lazy view model is first built and the adapter is given the stored
 * locale. onCreateView binds the views, sets the view model's media type, observes the new-release
 * and category LiveData, and starts a background category load. The carousel's selection callback
 * and the D-pad handler both write the chosen category into the view model, and a click or centre
 * press reads it back to navigate through openCategory.
 */
package com.weltaren.app.ui.common.vod.vodcategories

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gtomato.android.ui.widget.CarouselView
import app.common.BaseKeyFragment
import app.model.MediaType
import com.weltaren.app.model.orca.vod.VODCategory
import app.preferences.PreferenceStore
import com.weltaren.app.ui.binding.VODCategoriesBinding
import com.weltaren.app.ui.movies.categories.MoviesCategoriesActivity
import com.weltaren.app.ui.series.categories.SeriesCategoriesActivity
import carousel.WheelEffect
import com.weltaren.promaxlite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vodcategories.VODCategoriesAdapter
import vodcategories.VODCategoriesViewModel

/**
 * Expects a MoviesCategoriesActivity or SeriesCategoriesActivity host; under any other activity
 * the lateinit factory and store stay unset and the first use of viewModel or prefRepository
 * throws.
 */
class VODCategoriesFragment: BaseKeyFragment() {
    private var _binding: VODCategoriesBinding? = null
    /**
     * Valid only between onCreateView assigning _binding and onDestroyView clearing it; any access
     * outside that window throws a NullPointerException.
     */
    private val binding: VODCategoriesBinding
        get() = _binding!!
    /**
     * Built on first access from viewModelFactory and scoped to this fragment, so nothing may
     * touch it before onAttach has set the factory.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(VODCategoriesViewModel::class.java) }
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var prefRepository: PreferenceStore
    lateinit var adapter: VODCategoriesAdapter
    private lateinit var categoriesView : CarouselView

    companion object {
        /**
         * The first category's index: the wrap target when moving right from the last item, and
         * the test for wrapping left from the first.
         */
        const val INITIAL_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both branches take the same two dependencies; the when has no else, so any other host
        // leaves them uninitialised.
        when (activity) {
            is MoviesCategoriesActivity -> {
                (activity as MoviesCategoriesActivity).categoriesComponent.let{
                    viewModelFactory = it.provideViewModelFactory()
                    prefRepository = it.providePreferenceStore()
                }
            }
            is SeriesCategoriesActivity -> {
                (activity as SeriesCategoriesActivity).categoriesComponent.let{
                    viewModelFactory = it.provideViewModelFactory()
                    prefRepository = it.providePreferenceStore()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val view = inflater.inflate(R.layout.vod_categories_fragment,container,false)
        // Looks up a view of the layout, failing with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Every id must exist in the inflated layout or requireChild throws before _binding is
        // set, and the root must be a ConstraintLayout or the cast fails; argument order has to
        // match the binding constructor.
        _binding = VODCategoriesBinding(
        view as ConstraintLayout,
        requireChild(R.id.categories_bottom),
        requireChild(R.id.categories_end),
        requireChild(R.id.categories_start),
        requireChild(R.id.categories_top),
        requireChild(R.id.categories_view),
        requireChild(R.id.episode_container_1),
        requireChild(R.id.episode_container_2),
        requireChild(R.id.episode_container_3),
        requireChild(R.id.episode_container_4),
        requireChild(R.id.episode_container_5),
        requireChild(R.id.episode_container_6),
        requireChild(R.id.episode_container_7),
        requireChild(R.id.episode_value_1),
        requireChild(R.id.episode_value_2),
        requireChild(R.id.episode_value_3),
        requireChild(R.id.episode_value_4),
        requireChild(R.id.episode_value_5),
        requireChild(R.id.episode_value_6),
        requireChild(R.id.episode_value_7),
        requireChild(R.id.hr),
        requireChild(R.id.logo_start),
        requireChild(R.id.new_label),
        requireChild(R.id.new_release_1),
        requireChild(R.id.new_release_2),
        requireChild(R.id.new_release_3),
        requireChild(R.id.new_release_4),
        requireChild(R.id.new_release_5),
        requireChild(R.id.new_release_6),
        requireChild(R.id.new_release_7),
        requireChild(R.id.new_release_bottom),
        requireChild(R.id.new_release_line),
        requireChild(R.id.new_release_start),
        requireChild(R.id.new_release_wrapper),
        requireChild(R.id.season_container_1),
        requireChild(R.id.season_container_2),
        requireChild(R.id.season_container_3),
        requireChild(R.id.season_container_4),
        requireChild(R.id.season_container_5),
        requireChild(R.id.season_container_6),
        requireChild(R.id.season_container_7),
        requireChild(R.id.season_value_1),
        requireChild(R.id.season_value_2),
        requireChild(R.id.season_value_3),
        requireChild(R.id.season_value_4),
        requireChild(R.id.season_value_5),
        requireChild(R.id.season_value_6),
        requireChild(R.id.season_value_7),
        requireChild(R.id.serie_only_decorator_1),
        requireChild(R.id.serie_only_decorator_2),
        requireChild(R.id.serie_only_decorator_3),
        requireChild(R.id.serie_only_decorator_4),
        requireChild(R.id.serie_only_decorator_5),
        requireChild(R.id.serie_only_decorator_6),
        requireChild(R.id.serie_only_decorator_7),
        requireChild(R.id.title_1),
        requireChild(R.id.title_2),
        requireChild(R.id.title_3),
        requireChild(R.id.title_4),
        requireChild(R.id.title_5),
        requireChild(R.id.title_6),
        requireChild(R.id.title_7),
        requireChild(R.id.title_value_1),
        requireChild(R.id.title_value_2),
        requireChild(R.id.title_value_3),
        requireChild(R.id.title_value_4),
        requireChild(R.id.title_value_5),
        requireChild(R.id.title_value_6),
        requireChild(R.id.title_value_7),
        requireChild(R.id.vod_decorator_1),
        requireChild(R.id.vod_decorator_2),
        requireChild(R.id.vod_decorator_3),
        requireChild(R.id.vod_decorator_4),
        requireChild(R.id.vod_decorator_5),
        requireChild(R.id.vod_decorator_6),
        requireChild(R.id.vod_decorator_7),
        )

        // Every host that is not MoviesCategoriesActivity is treated as series.
        val type = if(activity is MoviesCategoriesActivity) MediaType.Movie else MediaType.Serie
        viewModel.type = type

        // Only series relabel the heading; movies keep the text set in the layout.
        if(type == MediaType.Serie) {
            binding.newLabel.text = resources.getString(R.string.new_episodes)
        }

        viewModel.newRelease.observe(viewLifecycleOwner){ news ->
            val decorators = listOf(
                binding.serieOnlyDecorator1,
                binding.serieOnlyDecorator2,
                binding.serieOnlyDecorator3,
                binding.serieOnlyDecorator4,
                binding.serieOnlyDecorator5,
                binding.serieOnlyDecorator6,
                binding.serieOnlyDecorator7,
            )
            // Decorators show for as many tiles as there are series entries: with 3 series items,
            // decorators 1–3 are VISIBLE and 4–7 GONE; for movies, or when news is null, all seven
            // are GONE.
            decorators.forEachIndexed { i, decorator ->
                decorator.visibility =
                    if (type == MediaType.Serie && i < (news?.serieList?.size ?: 0)) View.VISIBLE else View.GONE
            }
            // The tiles show the stored section's shows; a tile opens its show through CategoryClickListener.
            val images = arrayListOf(binding.newRelease1, binding.newRelease2, binding.newRelease3, binding.newRelease4,
                binding.newRelease5, binding.newRelease6, binding.newRelease7)
            val titles = listOf(binding.titleValue1, binding.titleValue2, binding.titleValue3, binding.titleValue4,
                binding.titleValue5, binding.titleValue6, binding.titleValue7)
            // Falls back to an empty list when news or the chosen list is null, so every tile then
            // loses its title and listener.
            val shows: List<app.model.MediaItem> = (if (type == MediaType.Movie) news?.movieList else news?.serieList) ?: emptyList()
            // Tiles past the end of shows get null from getOrNull: with 4 shows, tiles 5–7 have
            // their titles cleared and their click listeners removed, while Glide is not called,
            // so their images stay as they were.
            images.forEachIndexed { i, image ->
                val show = shows.getOrNull(i)
                titles[i].text = show?.name
                image.setOnClickListener(show?.let { vodcategories.CategoryClickListener(type, this, images, i, it, news) })
                // The placeholder shows until the cover loads; Glide.with(image) binds the request
                // to the lifecycle around that view.
                if (show != null) com.bumptech.glide.Glide.with(image).load(show.image).placeholder(R.drawable.vod_cover_placeholder).into(image)
            }
        }
        categoriesView = binding.categoriesView
        val transformer: WheelEffect = WheelEffect()
        transformer.radiusRatio = 0.01
        // 2π/8 puts neighbouring items π/4 radians (45°) apart on the wheel.
        transformer.angleStep = 2 * Math.PI / 8.toDouble()
        categoriesView.setTransformer(transformer)
        categoriesView.P0 = true
        categoriesView.N0.q = true
        categoriesView.S0 = false
        val displayMetrics = requireContext().resources.displayMetrics
        // Screen height in dp, e.g. 1080 px at density 2.0 gives 540 dp, so the adapter receives
        // 0.51 × 540 = 275.4.
        val dp = displayMetrics.heightPixels / displayMetrics.density
        adapter = VODCategoriesAdapter(dp * 0.51, prefRepository.getAppLocale())
        categoriesView.adapter = adapter
        // Ignores the clicked position and opens viewModel.currentCategory, which the selection
        // listener below keeps up to date; the !! throws if no category has been selected yet.
        categoriesView.T0 = CarouselView.OnItemClickListener { _, _, _, _ ->
            openCategory(viewModel.currentCategory.value!!)
        }
        categoriesView.U0 = object : CarouselView.OnItemSelectedListener {
            override fun onItemSelected(view: CarouselView, index: Int, position: Int, adapter: RecyclerView.Adapter<*>) {
                // The position indexes the adapter's current list, keeping the view model's
                // category in step with the carousel's rotation.
                this@VODCategoriesFragment.viewModel.setCurrentCategory((adapter as VODCategoriesAdapter).categories[position])
            }

            override fun onItemDeselected(view: CarouselView, index: Int, position: Int, adapter: RecyclerView.Adapter<*>) {

            }
        }
        categoriesView.post(com.gtomato.android.ui.widget.a_2(categoriesView))
        // Replaces the whole list and rebinds every item; the current category is not reset here.
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            adapter.categories = categories
            adapter.notifyDataSetChanged()
        }
        // Runs in the view model's scope on the IO dispatcher, so the load outlives view
        // recreation but is cancelled when the view model is cleared; each onCreateView starts a
        // new load.
        when(activity){
            is MoviesCategoriesActivity -> {
                viewModel.viewModelScope.launch(Dispatchers.IO){
                    vodcategories.LoadMoviesCategories(viewModel, null).invokeSuspend(Unit)
                }
            }
            is SeriesCategoriesActivity -> {
                viewModel.viewModelScope.launch(Dispatchers.IO){
                    vodcategories.LoadSeriesCategories(viewModel, null).invokeSuspend(Unit)
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; observers registered with viewLifecycleOwner stop
        // at the same point.
        _binding = null
    }

    /**
     * Returns true on every path: outside the carousel a centre press clicks whichever view holds
     * focus, such as a new-release tile, and all other keys do nothing.
     */
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if(!categoriesView.isFocused && categoriesView.focusedChild == null) {
            if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                requireActivity().currentFocus?.performClick()
            }
            return true
        }
        when(keyCode){
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Left and right wrap around: with 5 categories, LEFT from index 0 selects 4 and
                // RIGHT from 4 selects 0; otherwise the index moves by one. The view model is
                // updated before the carousel is told the new index.
                val selected = viewModel.categories.value!!.indexOf(viewModel.currentCategory.value)
                var new = INITIAL_INDEX
                if(selected == INITIAL_INDEX){
                    new = viewModel.categories.value!!.size - 1
                    viewModel.setCurrentCategory(viewModel.categories.value!![new])
                } else {
                    new = selected - 1
                    viewModel.setCurrentCategory(viewModel.categories.value!![new])
                }
                categoriesView.m0(new)
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                val selected = viewModel.categories.value!!.indexOf(viewModel.currentCategory.value)
                var new = INITIAL_INDEX
                if(selected == (viewModel.categories.value!!.size -1)){
                    new = INITIAL_INDEX
                    viewModel.setCurrentCategory(viewModel.categories.value!![new])
                } else {
                    new = selected + 1
                    viewModel.setCurrentCategory(viewModel.categories.value!![new])
                }
                categoriesView.m0(new)
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Moving focus to the first tile sends later keys through the non-carousel branch
                // above.
                binding.newRelease1.requestFocus()
            }
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                // Opens the same category that a carousel click would.
                openCategory(viewModel.currentCategory.value!!)
            }
        }
        return true
    }

    /**
     * Dispatches on the live host activity, so calling it while detached makes requireActivity
     * throw; the two hosts use separate navigation actions, and a non-favourites category passes
     * its languageId under the key "categoryId".
     */
    fun openCategory(category: VODCategory) {
        when(requireActivity()){
            is MoviesCategoriesActivity -> {
                // 1001 is the favourites category
                if(category.languageId == 1001){
                    findNavController().navigate(R.id.action_VODCategoriesFragment_to_moviesFavListActivity)
                } else {
                    findNavController().navigate(
                        R.id.action_VODCategoriesFragment_to_moviesListActivity,
                        bundleOf("categoryId" to category.languageId))
                }
            }
            is SeriesCategoriesActivity -> {
                if(category.languageId == 1001){
                    findNavController().navigate(R.id.action_VODCategoriesFragment2_to_favoriteSeriesListActivity)
                } else {
                    findNavController().navigate(
                        R.id.action_VODCategoriesFragment2_to_seriesListActivity,
                        bundleOf("categoryId" to category.languageId))
                }
            }
        }
    }
}
