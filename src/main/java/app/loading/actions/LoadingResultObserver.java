/*
 * Observes LiveData values for the loading fragment, and the type passed at construction picks how
 * each value is read. Type 0 takes an Integer progress that moves the progress bar and opens the
 * home screen at exactly 100. Type 1 takes a failed ApiResult and shows an error dialog with
 * retry, enterCode and exit wired to RetryEnterCodeExitAction. Any other type maps an ApiResult to
 * an error message string and a matching set of buttons and handler, or to a navigation, or to an
 * early return.
 */
package app.loading.actions;

import androidx.activity.ResultErrors;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.activation.error.ErrorFragment;
import app.ui.base.ServiceHolder;
import app.response.BaseResponse;

import com.weltaren.app.ui.loading.LoadingFragment;
import com.weltaren.promaxlite.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import network.ApiResult;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

public final class LoadingResultObserver implements Observer {
    /**
     * Behaviour selector fixed at construction: 0 is progress, 1 is the subscribe error dialog,
     * and any other value is the detailed result mapping.
     */
    public final int type;
    public final LoadingFragment fragment;

    public LoadingResultObserver(LoadingFragment loadingFragment, int type) {
        this.type = type;
        this.fragment = loadingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Stays null unless the default branch picks a button set; together with handler it
        // decides whether that branch shows a dialog at the end.
        List<String> actions = null;
        switch (this.type) {
            case 0: {
                LoadingFragment loadingFragment = this.fragment;
                // The value is unboxed, so a null progress value throws NullPointerException here.
                Integer progress = (Integer) obj;
                loadingFragment.progressBar.setProgress(progress.intValue());
                // Only an exact 100 navigates. For example, 99 or 101 only moves the bar, so a
                // caller signalling completion must post 100 itself.
                if (progress.intValue() == 100) {
                    NavHostFragment.findNavController(loadingFragment)
                            .navigate(R.id.action_loadingFragment_to_homeActivity, null, null, null);
                }
                return;
            }
            case 1: {
                LoadingFragment loadingFragment = this.fragment;
                ApiResult result = (ApiResult) obj;
                // A string resource id that ResultErrors chooses for this result; it becomes the
                // dialog's message.
                int message = ResultErrors.getErrorMessage(result);
                // The button keys listed here are the same keys RetryEnterCodeExitAction matches
                // on, so the list and the handler must change together.
                new ErrorFragment(message, CollectionsKt.listOf(new String[]{"retry", "enterCode", "exit"}),
                        new ServiceHolder(new RetryEnterCodeExitAction(loadingFragment), 1))
                        .show(loadingFragment.getParentFragmentManager(), "Error Fragment");
                return;
            }
            default: {
                LoadingFragment loadingFragment = this.fragment;
                ApiResult result = (ApiResult) obj;
                // A null result shows nothing and leaves the screen as it is.
                if (result != null) {
                    boolean isNetworkError = result instanceof ApiResult.NetworkError;
                    if (isNetworkError) {
                        IOException exception = ((ApiResult.NetworkError) result).error;
                        // Unreachable server: continue as if loading had completed
                        if (exception instanceof SocketTimeoutException || exception instanceof ConnectException) {
                            // Posts 100 to the view model's progress, the value the type 0 branch
                            // treats as finished loading; no dialog is shown.
                            loadingFragment.getViewModel().setProgress(100);
                            return;
                        }
                    }
                    boolean isApiError = result instanceof ApiResult.ApiError;
                    // Fallback message. A result that is neither ApiError nor NetworkError keeps
                    // it and ends in the exit-only dialog below.
                    int message = R.string.activation_err_wildcard;
                    if (isApiError) {
                        BaseResponse response = (BaseResponse) ((ApiResult.ApiError) result).body;
                        String code;
                        if (response != null) {
                            code = response.getCode();
                        } else {
                            code = null;
                        }
                        // A body code is first normalised by ResultErrors.toErrorCode and then
                        // matched. For example, a normalised "5006" selects auth_err_5006, and any
                        // unlisted code selects auth_error. An error without a body or code gets
                        // wildcard_error.
                        if (code != null) {
                            switch (ResultErrors.toErrorCode(code)) {
                                case "5004":
                                    message = R.string.auth_err_5004;
                                    break;
                                case "5005":
                                    message = R.string.auth_err_5005;
                                    break;
                                case "5006":
                                    message = R.string.auth_err_5006;
                                    break;
                                case "5013":
                                    message = R.string.auth_err_5013;
                                    break;
                                default:
                                    message = R.string.auth_error;
                                    break;
                            }
                        } else {
                            message = R.string.wildcard_error;
                        }
                    } else if (isNetworkError) {
                        // Only network errors that are not a timeout or connect failure reach
                        // here, since those two returned early above.
                        message = R.string.connection_error;
                    } else {
                    }
                    ServiceHolder handler;
                    // The chosen message decides the buttons. A connection error gets retry and
                    // exit, and the other messages are sorted in the switch.
                    if (message != R.string.connection_error) {
                        switch (message) {
                            // Codes 5004, 5005 and 5013 offer entering a code or exiting, with no
                            // retry.
                            case R.string.auth_err_5004:
                            case R.string.auth_err_5005:
                            case R.string.auth_err_5013:
                                actions = CollectionsKt.listOf(new String[]{"enterCode", "exit"});
                                handler = new ServiceHolder(new EnterCodeExitAction(loadingFragment), 1);
                                break;
                            // Code 5006 offers entering a code or retrying the activation.
                            case R.string.auth_err_5006:
                                actions = CollectionsKt.listOf(new String[]{"enterCode", "retry"});
                                handler = new ServiceHolder(new EnterCodeRetryAction(loadingFragment), 1);
                                break;
                            default:
                                // Reached for auth_error, wildcard_error and the fallback message.
                                // An API error whose body carries a code never gets a dialog here:
                                // if the normalised code is "6007" it navigates to the
                                // subscription screen, and for any other code handler is left null
                                // and nothing is shown.
                                if (isApiError) {
                                    ApiResult.ApiError apiError = (ApiResult.ApiError) result;
                                    BaseResponse errorResponse = (BaseResponse) apiError.body;
                                    if ((errorResponse != null ? errorResponse.getCode() : null) != null) {
                                        String errorCode = errorResponse.getCode();
                                        // Already guaranteed by the check just above, so it does
                                        // not throw here.
                                        Intrinsics.checkNotNull(errorCode);
                                        if (Intrinsics.areEqual(ResultErrors.toErrorCode(errorCode), "6007")) {
                                            NavHostFragment.findNavController(loadingFragment)
                                                    .navigate(R.id.action_loadingFragment_to_subscriptionActivity, null,
                                                    null, null);
                                        }
                                        handler = null;
                                        break;
                                    }
                                }
                                // Reached by non-API results and by API errors without a body
                                // code. Both get a dialog whose only button is exit.
                                actions = CollectionsKt.listOf("exit");
                                handler = new ServiceHolder(new ExitAction(loadingFragment), 1);
                                break;
                        }
                    } else {
                        actions = CollectionsKt.listOf(new String[]{"retry", "exit"});
                        handler = new ServiceHolder(new ExitRetryAction(loadingFragment), 1);
                    }
                    // Both must be set. The code-carrying API error path leaves both null, so it
                    // shows no dialog.
                    if (actions != null && handler != null) {
                        new ErrorFragment(message, actions, handler)
                                .show(loadingFragment.getParentFragmentManager(), "Error Fragment");
                    }
                }
                return;
            }
        }
    }
}
