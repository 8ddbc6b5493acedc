package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static helpers for ripple colors. Both methods only read their arguments.
 */
public class RippleColorHelper {
  public static final String TAG = RippleColorHelper.class.getSimpleName();
  public static final int[] ENABLED_PRESSED_STATE_SET = new int[] {
          android.R.attr.state_enabled, android.R.attr.state_pressed
  };
  /**
   * Returns the given {@link ColorStateList} unchanged, or
   * {@link ColorStateList#valueOf(int) ColorStateList.valueOf(Color.TRANSPARENT)} if it is null.
   *
   * <p>On API 22 to 27 a warning is logged if the default color is transparent while the
   * enabled and pressed color is not.
   *
   * @param rippleColor The ripple color, or null.
   * @return The given ripple color, or a transparent one.
   */
  @NonNull
  public static ColorStateList validateRippleColor(@Nullable ColorStateList rippleColor) {
    if (rippleColor != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                      && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                      && Color.alpha(rippleColor.getDefaultColor()) == 0
                      && Color.alpha(rippleColor.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
        Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish"
                + " ripple animations.");
      }
      return rippleColor;
    }
    // Null input yields a new single-color transparent list, so callers never receive null.
    return ColorStateList.valueOf(Color.TRANSPARENT);
  }
  /**
   * Whether the state set contains the enabled state and one of the focused, pressed or hovered
   * states.
   */
  public static boolean hasEnabledAndActiveState(@NonNull int[] stateSet) {
    boolean hasEnabledState = false;
    boolean hasActiveInactiveState = false;
    // Order and duplicates don't matter. An empty array returns false.
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        hasEnabledState = true;
      } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed
              || state == android.R.attr.state_hovered) {
        hasActiveInactiveState = true;
      }
    }

    return hasEnabledState && hasActiveInactiveState;
  }

}
