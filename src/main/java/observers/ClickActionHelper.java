package observers;

import android.view.View;

import kotlininternal.Intrinsics;

public final class ClickActionHelper {
   // Checks the action and view arguments for null, then compares the action with the expected one.
   public static boolean matchesAction(String action, String actionName, View view, String viewName, String value, String expected) {
      Intrinsics.m(action, actionName);
      Intrinsics.m(view, viewName);
      return Intrinsics.areEqual(value, expected);
   }
}
