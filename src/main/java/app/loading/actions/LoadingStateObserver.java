/*
 * Observes loading-screen LiveData, and the type given at construction picks the meaning of each
 * value. Type 0 reads an update-check ApiResult: a success that reports an available update shows
 * the update dialog, and any other non-null result continues with the fragment's activation check
 * and navigation. Any other type reads a Boolean failure flag, and true shows a generic error
 * dialog with retry and exit handled by ExitRetryCheckedAction.
 */
package app.loading.actions;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.activation.error.DialogCallback;
import app.activation.error.ErrorFragment;
import app.ui.base.ServiceHolder;
import app.ui.update.UpdateFragment;
import app.update.UpdateInfo;

import com.weltaren.app.ui.loading.LoadingFragment;
import com.weltaren.promaxlite.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import network.ApiResult;

public final class LoadingStateObserver implements Observer {
    /**
     * 0 means update-check results; every other value means the Boolean failure flag.
     */
    public final int type;
    public final LoadingFragment fragment;

    public LoadingStateObserver(LoadingFragment loadingFragment, int type) {
        this.type = type;
        this.fragment = loadingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                LoadingFragment loadingFragment = this.fragment;
                ApiResult result = (ApiResult) obj;
                if (result != null) {
                    if (result instanceof ApiResult.Success) {
                        ApiResult.Success success = (ApiResult.Success) result;
                        Boolean updateAvailable = ((UpdateInfo) success.body).getUpdateAvailable();
                        // Intrinsics.checkNotNull throws when a success body leaves
                        // updateAvailable null, so the server must always send it.
                        Intrinsics.checkNotNull(updateAvailable);
                        if (updateAvailable) {
                            // The dialog reference is filled in after creation so its callback can reach it
                            Ref.ObjectRef<DialogFragment> dialogRef = new Ref.ObjectRef<>();
                            // The callback receives the ref before the dialog exists. The element
                            // is assigned on the next line, before show, so the callback sees the
                            // dialog whenever it runs after showing.
                            DialogFragment dialog = new UpdateFragment((UpdateInfo) success.body,
                                    new DialogCallback(loadingFragment, dialogRef, 2));
                            dialogRef.element = dialog;
                            dialog.show(loadingFragment.getParentFragmentManager(), "Update Fragment");
                            return;
                        }
                    }
                    // Reached by failed results and by successes without an update; a null result
                    // skips this step.
                    loadingFragment.checkActivationAndNavigate();
                }
                return;
            }
            default: {
                LoadingFragment loadingFragment = this.fragment;
                // Unboxed in the check below, so a null value would throw NullPointerException;
                // false shows nothing.
                Boolean failed = (Boolean) obj;
                if (failed) {
                    new ErrorFragment(R.string.wildcard_error, CollectionsKt.listOf(new String[]{"retry", "exit"}),
                            new ServiceHolder(new ExitRetryCheckedAction(loadingFragment), 1))
                            .show(loadingFragment.getParentFragmentManager(), "Error Fragment");
                }
                return;
            }
        }
    }
}
