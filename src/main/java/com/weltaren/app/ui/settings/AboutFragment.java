/*
 * Inflates the about settings screen and checks each required child view in a fixed order. It
 * builds a binding from those views, sets a click listener on the link button, shows a fixed
 * version string and returns the root layout. If any lookup finds nothing, it throws a
 * NullPointerException naming the resource of the first view that is missing. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.weltaren.app.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import cb.Intrinsics;

import com.google.android.material.datepicker.c_2;
import com.weltaren.promaxlite.R;

import ui.animation.ClickListenerAdapter;

public final class AboutFragment extends Fragment {
    public static final int INITIAL_VALUE = 0;

    /**
     * Set in onCreateView once every view is found, and reset to null in onDestroyView, so it must
     * not be read outside that span.
     */
    public c_2 binding;

    @Override
    public android.view.View onCreateView(final android.view.LayoutInflater layoutInflater, final android.view.ViewGroup viewGroup, final android.os.Bundle bundle) {
        cb.Intrinsics.m(layoutInflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.settings_about_fragment, viewGroup, false);
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.about;
        TextView about = (TextView) k_2.o(view, R.id.about);
        if (about != null) {
            // Each step records its id before the lookup, so the exception at the end names
            // exactly the view that failed. For example, if about_container is absent, missingId
            // still holds about_container when the nesting falls through.
            missingId = R.id.about_container;
            LinearLayout aboutContainer = (LinearLayout) k_2.o(view, R.id.about_container);
            if (aboutContainer != null) {
                missingId = R.id.app_version_name;
                TextView appVersionName = (TextView) k_2.o(view, R.id.app_version_name);
                if (appVersionName != null) {
                    missingId = R.id.btn_link;
                    Button btnLink = (Button) k_2.o(view, R.id.btn_link);
                    if (btnLink != null) {
                        // The inflated view is itself the root ConstraintLayout, so it is not
                        // looked up by id and is passed twice to the binding.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        missingId = R.id.hr;
                        ImageView hr = (ImageView) k_2.o(view, R.id.hr);
                        if (hr != null) {
                            missingId = R.id.title_bottom;
                            Guideline titleBottom = (Guideline) k_2.o(view, R.id.title_bottom);
                            if (titleBottom != null) {
                                this.binding = new c_2(rootLayout, about, aboutContainer, appVersionName, btnLink,
                                        rootLayout, hr, titleBottom, 2);

                                // Bindings
                                btnLink.setOnClickListener(new ClickListenerAdapter(this, 7));
                                c_2 binding1 = this.binding;
                                cb.Intrinsics.j(binding1);
                                ((TextView) binding1.e).setText("1.0.9-ProMaxLite");
                                c_2 binding2 = this.binding;
                                cb.Intrinsics.j(binding2);
                                ConstraintLayout root;
                                // Both branches cast the same field b, so the returned root does
                                // not depend on the value of a.
                                switch (binding2.a) {
                                    case 1:
                                        root = (ConstraintLayout) binding2.b;
                                        break;
                                    default:
                                        root = (ConstraintLayout) binding2.b;
                                        break;
                                }
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name rather than the bare integer, which makes
        // the error readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance itself lives on.
        this.binding = null;
    }
}
