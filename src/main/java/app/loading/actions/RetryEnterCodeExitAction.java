/*
 * Handles the buttons of the dialog shown after a failed subscribe call, keyed by string. "retry"
 * calls subscribe again with the device's identifiers, "enterCode" navigates to the subscription
 * screen, and "exit" closes the app's task and ends the process. Unknown keys do nothing.
 */
package app.loading.actions;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.common.SerialNumberProvider;

import com.weltaren.app.ui.loading.LoadingFragment;
import com.weltaren.promaxlite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RetryEnterCodeExitAction extends Lambda implements Function2 {
    public final LoadingFragment fragment;

    /**
     * Casts the Function2 arguments, calls the typed invoke and returns Unit.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        invoke((String)object, (View)object2);
        return Unit.INSTANCE;
    }

    public RetryEnterCodeExitAction(LoadingFragment loadingFragment) {
        super(2);
        this.fragment = loadingFragment;
    }

    public final void invoke(String string, View view) {
        // Branches on the key's hash and then confirms it with equals, so another string with a
        // matching hash does nothing. A hash matching none of the three cases returns at once, and
        // a null key throws here.
        int n2 = string.hashCode();
        if (n2 != -858522395) {
            if (n2 != 3127582) {
                if (n2 != 108405416) {
                    return;
                }
                if (string.equals("retry")) {
                    LoadingFragment loadingFragment = this.fragment;
                    // Passes, in this order, the fragment's device MAC address, the serial read
                    // from SerialNumberProvider, and the device info's MAC and Ethernet MAC
                    // addresses.
                    loadingFragment.getViewModel().subscribe(loadingFragment.getDeviceMacAddress(), SerialNumberProvider.getDeviceSerial(loadingFragment.requireContext()), loadingFragment.getDeviceInfo().getMacAddress(), loadingFragment.getDeviceInfo().getEthernetMacAddress());
                }
            } else if (string.equals("exit")) {
                // finishAffinity closes every activity in this task, then System.exit(0) stops the
                // process. The throw below runs only if exit ever returns.
                this.fragment.requireActivity().finishAffinity();
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
        } else if (string.equals("enterCode")) {
            NavHostFragment.findNavController(this.fragment)
                    .navigate(R.id.action_loadingFragment_to_subscriptionActivity, null, null, null);
        }
    }
}
