/*
 * Shows a dialog whose message is built from R.string.expire_soon and an expiration time, and
 * which closes when OK is pressed. F inflates home_expiration_dialog, checks that four views exist
 * and keeps them in an AudioPlaylistsBinding, which H releases. When E receives saved state, the
 * dialog dismisses itself.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.m_2;

import app.ui.binding.AudioPlaylistsBinding;

import cb.b0_2;

import com.weltaren.promaxlite.R;

public final class HomeExpirationDialog extends m_2 {

   public static final int DEFAULT_INDEX = 0x0;

   /**
    * Set once by the constructor; the no-argument constructor gives 0.
    */
   public final long expirationTime;

   /**
    * Non-null only between a successful F and the next H. F throws before assigning it when a view
    * is missing.
    */
   public AudioPlaylistsBinding binding;

   /** Used when the system rebuilds the dialog; the time is not kept, so it closes. */
   public HomeExpirationDialog() {
      this(0);
   }

   public HomeExpirationDialog(long expirationTime) {
      this.expirationTime = expirationTime;
   }

   @Override
   public void E(Bundle savedInstance) {
      super.E(savedInstance);
      k0(DEFAULT_INDEX, R.style.dialog);
      if (savedInstance != null) dismiss();
   }

   @Override
   public void H() {
      super.H();
      binding = null;
   }

   @Override
   public View F(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {
      b0_2.m(inflater, "inflater");

      final var view = inflater.inflate(R.layout.home_expiration_dialog, parent, false);

      // id of the view being looked up, reported if it is missing
      int missingId = R.id.continue_watching_end;
      // Lookups run in a fixed order, and missingId moves on before each one, so the exception
      // names the first absent view. If both guidelines exist but message does not, it reports
      // R.id.message.
      Guideline endGuideline = (Guideline) k_2.o(view, R.id.continue_watching_end);
      if (endGuideline != null) {
         missingId = R.id.continue_watching_start;
         Guideline startGuideline = (Guideline) k_2.o(view, R.id.continue_watching_start);
         if (startGuideline != null) {
            missingId = R.id.message;
            TextView message = (TextView) k_2.o(view, R.id.message);
            if (message != null) {
               missingId = R.id.okBtn;
               Button okButton = (Button) k_2.o(view, R.id.okBtn);
               if (okButton != null) {
                  binding = new AudioPlaylistsBinding((ConstraintLayout) view, endGuideline,
                                                      startGuideline, message, okButton, 2);

                  // The text comes from t called with R.string.expire_soon and expirationTime.
                  message.setText(t(R.string.expire_soon, expirationTime));
                  ((Button) binding.okButton).setOnClickListener(view1 -> dismiss());

                  return binding.getRoot();
               }
            }
         }
      }
      // Reached only when a lookup returned null. getResourceName turns the recorded id into its
      // resource name for the exception message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
