/*
 * One observer class serves two LiveData streams of the subscription screen, and kind picks which.
 * Kind 0 receives a loading Boolean, and every other kind receives an ApiResult or null. On kind 0
 * the loading screen restarts only when loading has just become false and the view model's
 * subscribed value is TRUE.
 */
package subscription;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ResultErrors;
import androidx.lifecycle.Observer;

import com.weltaren.app.ui.loading.LoadingActivity;
import com.weltaren.app.ui.subscription.SubscriptionFragment;
import com.weltaren.promaxlite.R;

import network.ApiResult;

/**
 * The subscription screen's observers: 0 watches loading and, once an activation went through,
 * starts the loading screen again with the stored credentials; 1 shows a refusal's message.
 */
public final class SubscriptionObserver implements Observer<Object> {
    public final SubscriptionFragment fragment;
    public final int kind;

    public SubscriptionObserver(SubscriptionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            // The value is cast to Boolean and unboxed, so kind 0 needs a non-null Boolean. A
            // subscribed value of null or false keeps the user on this screen.
            if (!((Boolean) value) && Boolean.TRUE.equals(fragment.getViewModel().getSubscribed().getValue())) {
                Intent intent = new Intent(fragment.requireContext(), LoadingActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the task's existing activities,
                // including this one, so back cannot return to the subscription screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.startActivity(intent);
            }
            return;
        }
        // A null value carries no error, and the message view is left as it was.
        if (value != null) {
            TextView errorMessage = fragment.requireView().findViewById(R.id.error_message);
            errorMessage.setText(ResultErrors.getErrorMessage((ApiResult) value));
            errorMessage.setVisibility(View.VISIBLE);
        }
    }
}
