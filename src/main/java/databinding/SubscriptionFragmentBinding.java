/*
 * Inflates the subscription layout and gathers its MAC address text, activation code input, error
 * message, and activate and exit buttons, so the fragment reaches them without its own lookups.
 * inflate finds each view once by id and passes them to the constructor in its parameter order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltaren.promaxlite.R;

/** Binding of subscription_fragment. */
public final class SubscriptionFragmentBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView macAddress;
    @NonNull
    public final EditText activationCodeInput;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final Button activateBtn;
    @NonNull
    public final Button exitBtn;

    public SubscriptionFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView macAddress, @NonNull EditText activationCodeInput,
            @NonNull TextView errorMessage, @NonNull Button activateBtn, @NonNull Button exitBtn) {
        this.rootView = rootView;
        this.macAddress = macAddress;
        this.activationCodeInput = activationCodeInput;
        this.errorMessage = errorMessage;
        this.activateBtn = activateBtn;
        this.exitBtn = exitBtn;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater returns parent, so the cast then needs parent to
        // be a LinearLayout.
        View root = inflater.inflate(R.layout.subscription_fragment, parent, attachToParent);
        return new SubscriptionFragmentBinding((LinearLayout) root, root.findViewById(R.id.mac_address),
                root.findViewById(R.id.activation_code_input), root.findViewById(R.id.error_message),
                root.findViewById(R.id.activate_btn), root.findViewById(R.id.exit_btn));
    }
}
