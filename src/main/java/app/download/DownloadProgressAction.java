/*
 * Updates the owning fragment's download screen with a percentage passed as the single argument.
 * Every call shows the progress container and clears and shows the status text, then takes one of
 * two branches. Exactly 100 fills the bar, shows the completion string and re-enables the button
 * with the install label. Any other value writes the number with a percent sign and moves the bar.
 * It reads owner.binding again before each change, and a cleared binding throws
 * NullPointerException partway through.
 */
package app.download;

import android.view.View;
import android.widget.Button;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.DownloadBinding;

public final class DownloadProgressAction extends Lambda implements Function1 {
    public final app.ui.update.UpdateFragment owner;

    @Override
    public Object invoke(final Object obj) {
        // The argument must be a Number, or this throws ClassCastException; intValue truncates any
        // fractional value.
        final int progress = ((Number) obj).intValue();

        final DownloadBinding downloadBinding = owner.binding;
        Intrinsics.checkNotNull(downloadBinding);
        downloadBinding.progressContainer.setVisibility(View.VISIBLE);

        final DownloadBinding downloadBinding2 = owner.binding;
        Intrinsics.checkNotNull(downloadBinding2);
        downloadBinding2.statusText.setText("");

        final DownloadBinding downloadBinding3 = owner.binding;
        Intrinsics.checkNotNull(downloadBinding3);
        downloadBinding3.statusText.setVisibility(View.VISIBLE);

        // Only exactly 100 counts as complete; 101 or a negative value takes the other branch and
        // is shown as given. For example, 42 sets the text to 42 % and the bar to 42.
        final boolean flag = (progress == 100)? true: false;

        if (flag) {
            final DownloadBinding downloadBinding4 = owner.binding;
            Intrinsics.checkNotNull(downloadBinding4);
            downloadBinding4.progressBar.setProgress(progress);

            final DownloadBinding downloadBinding5 = owner.binding;
            Intrinsics.checkNotNull(downloadBinding5);
            downloadBinding5.progressText.setText(
                    owner.getString(com.weltaren.promaxlite.R.string.download_complete));

            final DownloadBinding downloadBinding6 = owner.binding;
            Intrinsics.checkNotNull(downloadBinding6);
            downloadBinding6.actionButton.setEnabled(true);

            final DownloadBinding downloadBinding7 = owner.binding;
            Intrinsics.checkNotNull(downloadBinding7);

            final Button button = downloadBinding7.actionButton;
            Button button2 = button;

            // Only a null button fails this test, and then its label is left unchanged.
            if (!(button instanceof Button))
                button2 = null;

            if (button2 != null)
                button2.setText(owner.getString(com.weltaren.promaxlite.R.string.install));
        }

        if (!flag) {
            final DownloadBinding downloadBinding8 = owner.binding;
            Intrinsics.checkNotNull(downloadBinding8);
            downloadBinding8.progressText.setText(progress + " %");

            final DownloadBinding downloadBinding9 = owner.binding;
            Intrinsics.checkNotNull(downloadBinding9);
            downloadBinding9.progressBar.setProgress(progress);
        }

        return Unit.INSTANCE;
    }

    public DownloadProgressAction(final app.ui.update.UpdateFragment downloadFragment) {
        // Arity 1 matches invoke taking one argument.
        super(1);
        this.owner = downloadFragment;
    }
}
