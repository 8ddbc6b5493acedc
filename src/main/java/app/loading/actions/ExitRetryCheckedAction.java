/*
 * Dialog button handler for the generic loading failure dialog. "exit" finishes the activity.
 * "retry" reads the view model's update result: when one is already held it goes straight to the
 * activation check, and when it is null it calls checkUpdate on the view model instead.
 */
package app.loading.actions;

import android.view.View;

import com.weltaren.app.ui.loading.LoadingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExitRetryCheckedAction extends Lambda implements Function2 {
    public final LoadingFragment fragment;

    /**
     * Casts the arguments for the typed invoke and returns Unit, as Function2 requires.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        invoke((String)object, (View)object2);
        return Unit.INSTANCE;
    }

    public ExitRetryCheckedAction(LoadingFragment loadingFragment) {
        super(2);
        this.fragment = loadingFragment;
    }

    public final void invoke(String string, View view) {
        if (Intrinsics.areEqual((Object)string, "exit")) {
            this.fragment.requireActivity().finish();
        } else if (Intrinsics.areEqual((Object)string, "retry")) {
            // Skip the update check when its result is already known
            if (this.fragment.getViewModel().getUpdateResult().getValue() != null) {
                this.fragment.checkActivationAndNavigate();
            } else {
                // With no stored update result, the update check runs again rather than the
                // activation step.
                this.fragment.getViewModel().checkUpdate();
            }
        }
    }
}
