/*
 * Displays the TV categories as a toggle list and saves each change the user makes. onAttach takes
 * the settings component from the host SettingsActivity and builds the view model factory and
 * preference store from it. onCreateView then builds the binding and adapter, registers an
 * observer on the view model's categories, and starts loading them. Loaded lists reach the adapter
 * only through that observer, and each toggle goes back to the view model as a TvCategorySettings.
 */
package com.weltaren.app.ui.settings.categorysettings

import app.ui.settings.CategoryAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import androidx.lifecycle.viewModelScope
import cb.j0_2
import com.weltaren.app.model.orca.livetv.TvCategorySettings
import com.weltaren.app.ui.settings.SettingsActivity
import com.weltaren.promaxlite.R
import app.ui.binding.AudioPlaylistsBinding
import app.di2.AppComponentImpl
import kotlinx.coroutines.launch
import com.weltaren.app.model.orca.livetv.Category
import app.preferences.PreferenceStore
import app.ui.settings2.SettingsViewModel

// Finds a required view of the layout or throws with its resource name.
private fun <T : View> View.findRequiredView(id: Int): T =
    findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

class CategorySettingsFragment : Fragment() {

    // Non-null only between onCreateView and onDestroyView, so the fragment does not keep a
    // destroyed view hierarchy.
    private var binding: AudioPlaylistsBinding? = null

    private lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var prefRepository: PreferenceStore

    // The provider is built on first read, in onCreateView, after onAttach has set the lateinit
    // factory; an earlier read would throw UninitializedPropertyAccessException.
    private val viewModelLazy = lazy {
        ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
    }
    private val viewModel: SettingsViewModel by viewModelLazy

    lateinit var adapter: CategoryAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // SettingsActivity.
        val activityComponent = (activity as SettingsActivity).getSettingsComponent()
        viewModelFactory = AppComponentImpl.createViewModelFactory(
            (activityComponent as AppComponentImpl.SettingsActionsImpl).owner
        )
        prefRepository = AppComponentImpl.createPreferenceStore(activityComponent.owner)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutInflater.inflate(R.layout.settings_categories_fragment, container, false).apply {
            binding = AudioPlaylistsBinding(
                this as ConstraintLayout,
                findRequiredView(R.id.category_settings_rc),
                this as ConstraintLayout,
                findRequiredView(R.id.hr),
                findRequiredView(R.id.title_bottom)
            )
            // Every row's toggle is passed to onToggleVisibility.
            adapter = CategoryAdapter(prefRepository.appLocale, s_2(onToggleVisibility))
            adapter.setHasStableIds(true)
            with(binding!!.categorySettingsRc) {
                focusScrollStrategy = 1
                adapter = this@CategorySettingsFragment.adapter
            }
            // Registered after the adapter is assigned, because categoriesObserver uses it;
            // viewLifecycleOwner stops delivery once the view is destroyed.
            viewModel.categories.observe(viewLifecycleOwner, categoriesObserver)
            // Results are not used here; they arrive through the categories LiveData and the
            // observer registered above.
            viewModel.viewModelScope.launch(j0_2.b) {
                viewModel.getCategories()
            }
        }
        return binding!!.root
    }

    // Pairs the category's groupId with its new checked state and launches the save on the view
    // model's scope, so the write is not tied to this view's lifecycle.
    private val onToggleVisibility: (Category, Boolean) -> Unit =
        { item: Category, checked: Boolean ->
            val settings = TvCategorySettings(
                item.groupId,
                checked
            )
            viewModel.viewModelScope.launch(j0_2.b) {
                viewModel.setCategories(settings)
            }
        }

    // submitList diffs the new list against the current one on the adapter's differ.
    private val categoriesObserver =
        Observer<List<Category>> { categories -> adapter.differ.submitList(categories) }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
