/*
 * Adjusts lift and shadow behaviour for a FloatingActionButton by overriding d_2 hooks. On SDK 21,
 * i sets elevation and translationZ on s directly from its enabled, pressed, focused and hovered
 * state. On other versions, j installs a StateListAnimator that animates those two properties per
 * state set, built with createElevationAnimator. d and o share one test, the q flag reached
 * through t or the result of q(), so o is false exactly when d zeroes the rect.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

public class FabLollipopImpl extends d_2 {

   public FabLollipopImpl(FloatingActionButton view, o5.b_2 shadowViewDelegate) {
      super(view, shadowViewDelegate);
   }

   @Override
   public float c() {
      return s.getElevation();
   }

   @Override
   public void d(Rect rect) {
      // If the q flag on this$0 is set, the base class fills the rect. If instead q() is false,
      // each side becomes minus half of getSizeDimension: -28 for a size of 56, and -27 for 55
      // because integer division truncates. Otherwise all sides are 0.
      if (((FloatingActionButton.b_2) t).this$0.q) {
         super.d(rect);
      } else if (!q()) {
         int minEdge = (0 - s.getSizeDimension()) / 2;
         rect.set(minEdge, minEdge, minEdge, minEdge);
      } else {
         rect.set(0, 0, 0, 0);
      }
   }

   @Override
   public void g() {
   }

   @Override
   public void h() {
      s();
      throw null;
   }

   @Override
   public void i(int[] state) {
      // Only SDK 21 changes anything here. An enabled s gets elevation d, plus translationZ f when
      // pressed, e when focused or hovered, and 0 otherwise. A disabled s gets 0 for both.
      if (Build.VERSION.SDK_INT == 21) {
         float translationZ = 0;
         if (s.isEnabled()) {
            s.setElevation(d);
            if (s.isPressed()) {
               translationZ = f;
            } else if (s.isFocused() || s.isHovered()) {
               translationZ = e;
            }
         } else {
            s.setElevation(0);
         }
         s.setTranslationZ(translationZ);
      }
   }

   @Override
   public void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
      if (Build.VERSION.SDK_INT == 21) {
         s.refreshDrawableState();
      } else {
         StateListAnimator stateListAnimator = new StateListAnimator();
         // States y, z, A and B each get an instant elevation change plus a 100 ms translationZ
         // move. y uses the pressed value; the other three use the hovered/focused value. A
         // StateListAnimator plays the first state set that matches, so this order matters.
         stateListAnimator.addState(y, createElevationAnimator(elevation, pressedTranslationZ));
         stateListAnimator.addState(z, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
         stateListAnimator.addState(A, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
         stateListAnimator.addState(B, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
         AnimatorSet set = new AnimatorSet();
         ArrayList<Animator> animators = new ArrayList<>();
         animators.add(ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0));
         // On SDK 22 to 24, an extra 100 ms step to the translationZ s has when j runs is played
         // before the move to 0. State C then lasts 200 ms instead of 100 ms.
         if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
            animators.add(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z,
                                                 s.getTranslationZ()).setDuration(100));
         }
         animators.add(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, 0).setDuration(100));
         set.playSequentially(animators.toArray((Animator[]) new Animator[0]));
         set.setInterpolator(x);
         stateListAnimator.addState(C, set);
         // State D takes both elevation and translationZ to 0.
         stateListAnimator.addState(D, createElevationAnimator(0, 0));
         s.setStateListAnimator(stateListAnimator);
      }
      if (o()) {
         s();
         throw null;
      }
   }

   @Override
   public void n(ColorStateList backgroundTint) {

   }

   @Override
   public void r() {

   }

   @Override
   public boolean o() {
      // True when d does not zero the rect: either the flag is set or q() is false.
      return ((FloatingActionButton.b_2) t).this$0.q || !q();
   }

   public final Animator createElevationAnimator(float elevation, float translationZ) {
      // Elevation jumps at once (duration 0), while translationZ animates over 100 ms. Both start
      // together and use interpolator x.
      AnimatorSet set = new AnimatorSet();
      set.play(ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0))
         .with(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, translationZ).setDuration(100));
      set.setInterpolator(x);
      return set;
   }
}
