/*
 * A Kotlin no-argument callback that first closes the dialog held in the shared reference, then
 * lets the loading fragment check activation and navigate.
 */
package app.activation.error;

import androidx.fragment.app.DialogFragment;

import com.weltaren.app.ui.loading.LoadingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/** Run when the user goes on past the update dialog: closes it and loading resumes. */
public final class DialogCallback implements Function0<Unit> {
    public final LoadingFragment fragment;
    /**
     * The reference is read only when the callback runs, so the dialog can be stored after this
     * object is built. A null element skips the dismiss.
     */
    public final Ref.ObjectRef<DialogFragment> dialogRef;
    public final int kind;

    public DialogCallback(LoadingFragment fragment, Ref.ObjectRef<DialogFragment> dialogRef, int kind) {
        this.fragment = fragment;
        this.dialogRef = dialogRef;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (dialogRef.element != null) {
            dialogRef.element.dismiss();
        }
        fragment.checkActivationAndNavigate();
        return Unit.INSTANCE;
    }
}
