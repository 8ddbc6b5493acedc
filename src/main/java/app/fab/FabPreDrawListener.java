package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

   public final d_2 fab;

   public FabPreDrawListener(d_2 fab) {
      this.fab = fab;
   }

   /**
    * Returns true on every pass, so drawing always goes ahead; the rotations are compared with
    * exact float equality.
    */
   @Override
   public boolean onPreDraw() {
      // Only refresh when the view's rotation has changed since the last draw
      float rotation = fab.s.getRotation();
      if (fab.m != rotation) {
         fab.m = rotation;
         fab.r();
      }
      return true;
   }
}
