/*
 * Handles a tap on a loading-screen error dialog button, chosen by the String key. "enterCode"
 * navigates from the loading fragment to the subscription screen, and "exit" finishes the hosting
 * activity. Any other key does nothing, and the View argument is ignored.
 */
package app.loading.actions;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.weltaren.app.ui.loading.LoadingFragment;
import com.weltaren.promaxlite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnterCodeExitAction extends Lambda implements Function2 {
    public final LoadingFragment fragment;

    /**
     * Kotlin Function2 entry point. It casts the two arguments to String and View, runs the typed
     * invoke, and always returns Unit.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        invoke((String)object, (View)object2);
        return Unit.INSTANCE;
    }

    public EnterCodeExitAction(LoadingFragment loadingFragment) {
        super(2);
        this.fragment = loadingFragment;
    }

    public final void invoke(String string, View view) {
        if (Intrinsics.areEqual((Object)string, "enterCode")) {
            NavHostFragment.findNavController(this.fragment)
                    .navigate(R.id.action_loadingFragment_to_subscriptionActivity, null, null, null);
        } else if (Intrinsics.areEqual((Object)string, "exit")) {
            this.fragment.requireActivity().finish();
        }
    }
}
