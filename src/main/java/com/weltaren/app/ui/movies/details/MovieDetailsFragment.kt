/*
 * Shows one movie's details screen. The movie, variant slug and category come from the host
 * activity's intent and fill the binding's name, category and cover. Details are then requested on
 * the IO dispatcher. Three view model LiveData drive the rest: playProgress decides whether a
 * resume dialog object exists, movieDetails fills the text fields and wires the play button, and
 * continueWatching shows or dismisses that dialog. Both onStart and the back callback set
 * continueWatching to false, closing the prompt.
 */
package com.weltaren.app.ui.movies.details

import android.content.Context
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.MovieDetailsBinding
import com.bumptech.glide.Glide
import com.weltaren.promaxlite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.Movie
import app.ui.moviedetails.ContinueWatchingFragment
import app.ui.moviedetails.MovieDetailsObserver
import app.ui.moviedetails.MovieDetailsRestartListener
import app.ui.dispatch.ListenerDispatcher
import app.ui.moviedetails.MovieDetailsViewModel
import app.ui.moviedetails.getMovieDetails
import app.ui.moviedetails.refetchProgress
import javax.inject.Inject

class MovieDetailsFragment : Fragment(){
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @JvmField var detailsAdapter: ContinueWatchingFragment? = null
    @JvmField var binding : MovieDetailsBinding? = null
    /**
     * Each lazy value is first read in onCreateView, and the `!!` throws if the intent lacks that
     * extra.
     */
    val movie by lazy { requireActivity().intent.getSerializableExtra("movie")!! as Movie }
    val variantSlug by lazy { requireActivity().intent.getStringExtra("variantSlug")!! }
    val category by lazy { requireActivity().intent.getStringExtra("category")!! }
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory)
        .get(MovieDetailsViewModel::class.java) }

    override fun onAttach(context: Context) {
        // Injection must run here, before the lazy viewModel first reads the lateinit factory; the
        // cast throws if the host is not MovieDetailsActivity.
        super.onAttach(context)
        (activity as MovieDetailsActivity).movieDetailsComponent.inject(this)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val transition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        sharedElementEnterTransition = transition
        binding = MovieDetailsBinding.bind(inflater.inflate(R.layout.movie_details_fragment, container, false))
        binding!!.apply {
            movieName.text = movie.name
            categories.text = category
            if (movie.image!=null)
                Glide.with(root)
                    .load(movie.image)
                    .placeholder(R.drawable.vod_cover_placeholder)
                    .error(R.drawable.vod_cover_placeholder)
                    .into(movieCover)
        }
        // Every non-null emission builds a new dialog object, and null clears it. The play button
        // checks this field to choose between the prompt and the player.
        viewModel.playProgress.observe(viewLifecycleOwner, { playProgress ->
            detailsAdapter = if (playProgress != null) ContinueWatchingFragment(MovieDetailsRestartListener(this, 0), { navigateToPlayer() }, 0f, movie.name) else null
        })
        viewModel.hasProgress.observe(viewLifecycleOwner, MovieDetailsObserver(this, 0)) // the My List flag
        viewModel.movieDetails.observe(viewLifecycleOwner, ListenerDispatcher(this, 18))
        // The click listener is set again on each details emission; any null detail field shows as
        // empty text.
        viewModel.movieDetails.observe(viewLifecycleOwner, { movieDetails ->
            binding?.apply {
                movieDescription.text = movieDetails?.description
                movieDuration.text = movieDetails?.runtime
                movieRating.text = movieDetails?.rating
                movieYear.text = movieDetails?.year?.toString()
                playMovieBtn.setOnClickListener {
                    // Offer to resume first when there is saved progress
                    if (detailsAdapter != null) viewModel.continueWatching.value = true
                    else navigateToPlayer()
                }
            }
        })
        viewModel.continueWatching.observe(viewLifecycleOwner, { continueWatching ->
            detailsAdapter?.apply {
                if (continueWatching == true) show(this@MovieDetailsFragment.childFragmentManager, null)
                else if (isAdded) dismiss()
            }
        })
        viewModel.apply {
            val movieId = movie.id!!
            profileId.value = movieId
            // The result is not returned here; the movieDetails observer above receives it.
            viewModelScope.launch(Dispatchers.IO) {
                getMovieDetails(movieId, variantSlug)
            }
        }
        // Tying the callback to viewLifecycleOwner removes it together with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Close the resume prompt first, otherwise leave the screen
                if (viewModel.continueWatching.value == true) {
                    viewModel.continueWatching.value = false
                }
                else activity?.finish()
            }
        })
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references, and the observers reach views only
        // through binding?.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        viewModel.apply {
            // Each start closes any open prompt and fetches progress again on the IO dispatcher.
            continueWatching.value = false
            viewModelScope.launch(Dispatchers.IO) {
                refetchProgress()
            }
        }
    }
    fun navigateToPlayer(){
        // The url is null until details have loaded, and is then passed as null in the arguments.
        val movieUrl = viewModel.movieDetails.value?.url
        val args: Bundle = bundleOf("movie" to movie, "url" to movieUrl)
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_movieDetailsFragment2_to_moviePlayerActivity, args, null, null)
    }
}
