/*
 * Takes every view of the account layout but keeps only the QR image and the six value text views
 * as fields. The title texts, row containers, divider and guideline are accepted so that the
 * parameters mirror the layout, and they are not stored. getRoot returns the outer layout passed
 * first.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/** Binding of settings_account_fragment (AccountFragment looks the views up itself). */
public final class SettingsAccountFragmentBinding {
    public final ConstraintLayout rootView;
    public final ImageView activationCodeQR;
    public final TextView activationCodeValue;
    public final TextView authMacAddressValue;
    public final TextView creationDateValue;
    public final TextView ethMacAddressValue;
    public final TextView expirationDateValue;
    public final TextView wifiMacAddressValue;

    /**
     * Two ConstraintLayouts come in. rootView, the first argument, is the one kept and returned by
     * getRoot, while the later root argument is dropped. A caller must therefore pass the outer
     * layout first or getRoot hands out the wrong view.
     */
    public SettingsAccountFragmentBinding(ConstraintLayout rootView, TextView account, ImageView activationCodeQR,
            TextView activationCodeTitle, TextView activationCodeValue, LinearLayout authMacAddress,
            TextView authMacAddressTitle, TextView authMacAddressValue, LinearLayout creationDate,
            TextView creationDateTitle, TextView creationDateValue, LinearLayout ethMacAddress,
            TextView ethMacAddressTitle, TextView ethMacAddressValue, LinearLayout expirationDate,
            TextView expirationDateTitle, TextView expirationDateValue, ConstraintLayout root, ImageView hr,
            Guideline titleBottom, LinearLayout wifiMacAddress, TextView wifiMacAddressTitle,
            TextView wifiMacAddressValue) {
        // Only the outer layout and the views whose text or image a caller sets are assigned
        // below.
        this.rootView = rootView;
        this.activationCodeQR = activationCodeQR;
        this.activationCodeValue = activationCodeValue;
        this.authMacAddressValue = authMacAddressValue;
        this.creationDateValue = creationDateValue;
        this.ethMacAddressValue = ethMacAddressValue;
        this.expirationDateValue = expirationDateValue;
        this.wifiMacAddressValue = wifiMacAddressValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
