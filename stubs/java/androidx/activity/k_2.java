package androidx.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.ActivityNavigatorExtrasKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;

/**
 * Adapter: androidx.activity.k_2 is an R8-merged class of static helpers from several libraries;
 * each member hands on to the real one.
 */
public class k_2 {

    /** The merged class's constructor (app.util.sequence.SequenceBuildersKt calls it); holds nothing. */
    protected k_2(int i, float f, float g) {
    }

    /** androidx.viewbinding.ViewBindings.findChildViewById. */
    public static <T extends View> T o(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** androidx.core.os.BundleKt.bundleOf. */
    public static Bundle f(Pair<String, ?>... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }

    /** ActivityNavigatorExtrasKt.ActivityNavigatorExtras$default: mask bits 1 and 2 take the defaults. */
    public static ActivityNavigator.Extras a(ActivityOptionsCompat activityOptions, int flags, int mask) {
        return ActivityNavigatorExtrasKt.ActivityNavigatorExtras((mask & 1) != 0 ? null : activityOptions, (mask & 2) != 0 ? 0 : flags);
    }

    /** kotlin.ResultKt.throwOnFailure. */
    public static void N(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** androidx.lifecycle.ViewModelKt.getViewModelScope. */
    public static CoroutineScope t(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** NavHostFragment.findNavController. */
    public static NavController p(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
