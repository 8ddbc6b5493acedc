/*
 * Puts the owning fragment's download screen into a failed state when invoked with no arguments.
 * It re-enables the action button, relabels it with the retry string, and shows the status text
 * with the failure message. It reads owner.binding again before each change, so it must run while
 * that binding is set.
 */
package app.download;

import android.view.View;

import android.widget.Button;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.DownloadBinding;

import kotlin.jvm.functions.Function0;

public final class DownloadFailedAction extends Lambda implements Function0 {
    public final app.ui.update.UpdateFragment owner;

    @Override
    public Object invoke() {
        DownloadBinding downloadBinding = owner.binding;
        // Intrinsics.checkNotNull throws NullPointerException if the binding has been cleared,
        // which stops the remaining updates.
        Intrinsics.checkNotNull(downloadBinding);
        downloadBinding.actionButton.setEnabled(true);
        DownloadBinding downloadBinding2 = owner.binding;
        Intrinsics.checkNotNull(downloadBinding2);
        final Button button = downloadBinding2.actionButton;
        Button button2 = button;
        // button is declared as Button, so this test fails only when it is null, and then the
        // label is left as it was.
        if (!(button instanceof Button)) {
            button2 = null;
        }
        if (button2 != null) {
            button2.setText(owner.getString(com.weltaren.promaxlite.R.string.retry));
        }
        final DownloadBinding downloadBinding3 = owner.binding;
        Intrinsics.checkNotNull(downloadBinding3);
        // The status text is shown before the failure message is set.
        downloadBinding3.statusText.setVisibility(View.VISIBLE);
        final DownloadBinding downloadBinding4 = owner.binding;
        Intrinsics.checkNotNull(downloadBinding4);
        downloadBinding4.statusText.setText(owner.getString(com.weltaren.promaxlite.R.string.download_fail));
        return Unit.INSTANCE;
    }

    public DownloadFailedAction(final app.ui.update.UpdateFragment downloadFragment) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.owner = downloadFragment;
    }
}
