/*
 * Handles focus changes for two kinds of owner, chosen by type. A type of 0 swaps the arrow image
 * and its background in a HomeFragment's binding. Any other value records the focused view on a
 * ChannelAdapter2.
 */
package app.home;

import android.graphics.Color;
import android.view.View;

import app.liveplayer.ui.ChannelAdapter2;

import cb.b0_2;

import com.weltaren.app.ui.home.HomeFragment;
import com.weltaren.promaxlite.R;

public final class FocusChangeHandler implements View.OnFocusChangeListener {

   public final Object owner;
   /**
    * Chooses both the branch and the class the owner is cast to. An owner that does not match the
    * cast for its type fails with ClassCastException.
    */
   public final int type;

   public FocusChangeHandler(Object owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public void onFocusChange(View v, boolean hasFocus) {
      switch (type) {
         case 0: {
            HomeFragment fragment = (HomeFragment) owner;
            int i = HomeFragment.DEFAULT_INDEX;
            b0_2.m(fragment, "this$0");
            if (hasFocus) {
               var binding = fragment.binding;
               b0_2.j(binding);
               // Gaining focus sets the down arrow and the hover background; losing focus resets
               // the icon to the up arrow and clears the background.
               binding.arrowImage.setImageResource(R.drawable.ic_arrow_down_black);
               var binding2 = fragment.binding;
               b0_2.j(binding2);
               binding2.arrowImage.setBackgroundColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.colorHoverTrans));
            } else {
               var binding3 = fragment.binding;
               b0_2.j(binding3);
               binding3.arrowImage.setImageResource(R.drawable.ic_arrow_up);
               binding3.arrowImage.setBackgroundColor(Color.TRANSPARENT);
            }
            return;
         }
         default: {
            ChannelAdapter2 channelAdapter2 = (ChannelAdapter2) owner;
            b0_2.m(channelAdapter2, "this$0");
            // focusedView is set to v on each focus gain this listener receives, and to null on
            // each focus loss it receives.
            channelAdapter2.focusedView = hasFocus ? v : null;
            return;
         }
      }
   }
}
