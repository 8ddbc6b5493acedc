/*
 * Binds the views of the settings side menu layout. inflate inflates settings_side_fragment, looks
 * up ten required children in a fixed order, and passes them to the constructor, which keeps the
 * root and the five section buttons in fields. If any child is absent, inflate stops with a
 * NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.weltaren.promaxlite.R;

/**
 * Binding for the settings side menu layout. The menu contains one button
 * per settings section, and the layout also contains the logo.
 */
public final class SettingsSideFragmentBinding {
    @NonNull
    public final Button aboutButton;
    
    @NonNull
    public final Button accountButton;
    
    @NonNull
    public final Button categoryButton;
    
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button rcsButton;
    
    @NonNull
    public final Button systemButton;

    public SettingsSideFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button aboutButton, @NonNull Button accountButton,
            @NonNull Button categoryButton, @NonNull ImageView logo, @NonNull Guideline logoBottom, @NonNull Guideline logoTop,
            @NonNull Guideline menuTop, @NonNull Button rcsButton, @NonNull TextView sectionTitle, @NonNull Button systemButton) {
        this.root = rootView;
        this.aboutButton = aboutButton;
        this.accountButton = accountButton;
        this.categoryButton = categoryButton;
        this.rcsButton = rcsButton;
        this.systemButton = systemButton;
    }

    /**
     * parent may be null only when attachToParent is false. The layout is inflated unattached, and
     * parent is used again only by addView.
     */
    @NonNull
    public static SettingsSideFragmentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which the ConstraintLayout cast at the end relies on. Attaching happens explicitly in
        // the next step.
        View rootView = inflater.inflate(R.layout.settings_side_fragment, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // id is set before each lookup, so a null result breaks out of this block with id naming
        // the view that was absent. When several views are absent, the first one in lookup order
        // is the one reported.
        missingId: {
            id = R.id.aboutBtn;
            Button aboutButton = (Button) k_2.o(rootView, id);
            if (aboutButton == null) {
                break missingId;
            }

            id = R.id.accountBtn;
            Button accountButton = (Button) k_2.o(rootView, id);
            if (accountButton == null) {
                break missingId;
            }

            id = R.id.categorySettingsBtn;
            Button categoryButton = (Button) k_2.o(rootView, id);
            if (categoryButton == null) {
                break missingId;
            }

            // The logo, the three guidelines and sectionTitle must all exist for inflate to
            // succeed, even though the binding exposes only the buttons.
            id = R.id.logo;
            ImageView logo = (ImageView) k_2.o(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.logo_bottom;
            Guideline logoBottom = (Guideline) k_2.o(rootView, id);
            if (logoBottom == null) {
                break missingId;
            }

            id = R.id.logo_top;
            Guideline logoTop = (Guideline) k_2.o(rootView, id);
            if (logoTop == null) {
                break missingId;
            }

            id = R.id.menu_top;
            Guideline menuTop = (Guideline) k_2.o(rootView, id);
            if (menuTop == null) {
                break missingId;
            }

            id = R.id.rcsBtn;
            Button rcsButton = (Button) k_2.o(rootView, id);
            if (rcsButton == null) {
                break missingId;
            }

            id = R.id.sectionTitle;
            TextView sectionTitle = (TextView) k_2.o(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = R.id.systemSettingsBtn;
            Button systemButton = (Button) k_2.o(rootView, id);
            if (systemButton == null) {
                break missingId;
            }

            // Reached once all ten views are found. The arguments must stay in the constructor's
            // parameter order, because most of them are Buttons and a swap would compile without
            // error.
            return new SettingsSideFragmentBinding((ConstraintLayout) rootView, aboutButton,
                    accountButton, categoryButton, logo, logoBottom, logoTop, menuTop, rcsButton,
                    sectionTitle, systemButton);
        }
        // getResourceName converts the failing ID to its entry name, so a missing rcsBtn yields a
        // message that ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
