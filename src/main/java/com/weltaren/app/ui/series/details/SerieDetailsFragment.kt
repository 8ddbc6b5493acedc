/*
 * Shows one series: its cover, name, category, season list and episode list, all driven by
 * SerieDetailsViewModel. The serie, category and variantSlug values come from the host activity's
 * intent. Observers on the model's LiveData fields update the views, and loadSerieDetails starts
 * the fetch. The collapsed flag, together with selectedEpisode and selectedIndex, forms the resume
 * panel's state; episode taps, back presses and onResume each change it. Episodes without saved
 * progress navigate straight to the player with a bundle.
 */
package com.weltaren.app.ui.series.details

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.ServiceHolder
import cb.j0_2
import com.bumptech.glide.Glide
import com.weltaren.promaxlite.R
import app.common.BaseKeyFragment
import com.weltaren.app.ui.binding.SerieDetailsBinding as SerieDetailsFragmentBinding
import app.di2.AppComponentImpl
import kotlinx.coroutines.launch
import app.model.Serie
import app.ui.series.ContinueWatchingFragment
import app.ui.series.EpisodeAdapter
import app.ui.series.SaisonAdapter
import app.ui.series.SerieDetailsClickListener
import app.ui.series.SerieDetailsDataObserver as SerieDetailsStateObserver
import app.ui.series.SerieDetailsPlayClickListener
import app.ui.series.SerieDetailsStateObserver as SerieDetailsDataObserver
import app.ui.series.SerieDetailsViewModel
import series.Episode
import series.Season as Saison

class SerieDetailsFragment : BaseKeyFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component =
            (activity as SerieDetailsActivity).serieDetailsComponent
        // Both casts require this fragment to live in SerieDetailsActivity. The view-model factory
        // is only set from here on, so viewModel must not be read before attach.
        viewModelFactory =
            AppComponentImpl.createViewModelFactory((component as AppComponentImpl.SerieEventListenerImpl).owner)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is non-null only from here until onDestroyView; every `binding!!` elsewhere
        // throws outside that window.
        binding = SerieDetailsFragmentBinding.inflate(inflater, container, false)
        episodesList = binding!!.episodesList
        // The placeholder shows while loading and stays if the image fails to load.
        Glide.with(binding!!.root)
            .load(serie.image)
            .placeholder(R.drawable.vod_cover_placeholder)
            .error(R.drawable.vod_cover_placeholder)
            .into(binding!!.serieCover)
        saisonsList = binding!!.saisonsList
        episodesList.adapter = episodesAdapter
        // The season adapter is lazy because it needs requireContext, which is only valid once
        // attached.
        saisonsList.adapter = saisonsAdapter
        binding!!.serieName.text = serie.name
        binding!!.serieCategory.text = category

        // Observers of the same class are told apart by their index, and selectedSeason gets two
        // different ones. Tying them to viewLifecycleOwner removes them when the view is
        // destroyed, so a recreated view does not stack duplicates.
        viewModel.collapsed.observe(viewLifecycleOwner, SerieDetailsDataObserver(this, 0))
        viewModel.serieDetails.observe(viewLifecycleOwner, SerieDetailsStateObserver(this, 0))
        viewModel.failed.observe(viewLifecycleOwner, SerieDetailsDataObserver(this, 1))
        viewModel.selectedSeason.observe(viewLifecycleOwner, SerieDetailsStateObserver(this, 1))
        viewModel.progressLoaded.observe(viewLifecycleOwner, SerieDetailsDataObserver(this, 2))
        viewModel.expanded.observe(viewLifecycleOwner, SerieDetailsStateObserver(this, 2))
        viewModel.selectedSeason.observe(viewLifecycleOwner, SerieDetailsDataObserver(this, 3))
        // The load is started after all observers are registered, so no result arrives unobserved.
        viewModel.loadSerieDetails(serie.serieId, variantSlug)

        binding!!.changeSaisonBtn.setOnClickListener(SerieDetailsClickListener(this, 0))

        binding!!.playTrailerBtn.setOnClickListener(SerieDetailsPlayClickListener(this, 0))

        // Back first closes the episode panel, then leaves the expanded view, then closes the screen
        activity?.onBackPressedDispatcher?.addCallback(
            (viewLifecycleOwner),
            object : OnBackPressedCallback(true) {
                // The callback is always enabled and bound to the view lifecycle, so the default
                // back action never runs while this view exists.
                override fun handleOnBackPressed() {
                    if (viewModel.collapsed.value == true) {
                        viewModel.selectedEpisode.value = null
                        viewModel.selectedIndex.value = null
                        // Clearing the selection before collapsed becomes false leaves no stale
                        // episode for the next panel opening.
                        viewModel.collapsed.value = false
                    }
                    else if (viewModel.expanded.value == true) {
                        viewModel.toggleExpanded()
                    }
                    else{
                        activity?.finish()
                    }
                }
            })

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // On the first resume no season is usually selected yet, so a refetch happens only on
        // later resumes once a season is chosen.
        if(viewModel.selectedSeason.value!=null){
            // Running in viewModelScope cancels the refetch if the view model is cleared.
            viewModel.viewModelScope.launch(j0_2.b){
                viewModel.refetchProgress()
            }}

        // Every resume closes the resume panel and clears its selection, so it never reopens on
        // its own.
        viewModel.selectedEpisode.value = null
        viewModel.selectedIndex.value = null
        viewModel.collapsed.value = false
    }

    fun openEpisodePlayer(episode: Episode) {
        // bundleOf throws IllegalArgumentException for values that are neither Serializable nor
        // Parcelable, and saison is null if no season is selected.
        val data = bundleOf(
            "episode" to episode,
            "saison" to viewModel.selectedSeason.value,
            "serie" to serie,
            "name" to episode.name,
            "url" to episode.url
        )
        NavHostFragment.findNavController(this).navigate(
            R.id.action_serieDetailsFragment2_to_seriesPlayerActivity,
            data,
            null,
            null
        )
    }

    val serie by lazy {
        // This is read on first use, and the `!!` throws if the activity was started without this
        // extra.
        requireActivity().intent.getSerializableExtra("serie")!! as Serie
    }

    val category by lazy {
        requireActivity().intent.getStringExtra("category")!!
    }

    val variantSlug by lazy {
        requireActivity().intent.getStringExtra("variantSlug")!!
    }

    // Episodes with saved progress open the resume panel, the others start playing directly
    @JvmField val episodesAdapter: EpisodeAdapter = EpisodeAdapter(
        ServiceHolder({ episode: Episode, _: EpisodeAdapter.EpisodeViewHolder ->
            if(episode.playProgress == null ){
            openEpisodePlayer(episode)}
            else{
                viewModel.selectedEpisode.value = episode
                // The index is found by matching URL. For example, if the tapped episode's URL
                // equals that of the third entry, the index is 2. If no URL matches, find returns
                // null and indexOf gives -1. Both `!!` calls throw if no season is selected.
                viewModel.selectedIndex.value = viewModel.selectedSeason.value!!.episodes.indexOf(viewModel.selectedSeason.value!!.episodes.find {
                    it.url == episode.url
                })
                // Collapsed is set last, so its observer already sees the episode and index
                // chosen.
                viewModel.collapsed.value = true
            }
        }, 1)
    )

    val saisonsAdapter by lazy {
        SaisonAdapter(
            requireContext(),
            ServiceHolder(::saisonFunction, 1)
        )
    }

    lateinit var saisonsAdapterHolder: ContinueWatchingFragment

    val viewModel by lazy {
        // This is first resolved in onCreateView; the adapter lambdas only touch it when tapped,
        // after the factory exists.
        ViewModelProvider(this, viewModelFactory).get(SerieDetailsViewModel::class.java)
    }

    fun saisonFunction(saison: Saison, view: SaisonAdapter.SaisonViewHolder) {
        // The binding is needed here, so a season callback after onDestroyView throws.
        binding!!.currentSaison.text = saison.season
        viewModel.loadSeason(
            saison
        )
    }

    override fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        // Reports every key as handled without acting on it.
        return true
    }

    private lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var episodesList: RecyclerView

    private lateinit var saisonsList: RecyclerView

    /**
     * This is nulled in onDestroyView so the fragment stops holding the destroyed view hierarchy.
     */
    @JvmField var binding: SerieDetailsFragmentBinding? = null

    companion object {
        @JvmField val DEFAULT_POSITION = 0
    }
}
