/*
 * Handles the albums-list error dialog: "exit" pops the activity's back stack and "retry" asks the
 * albums view model to load the albums again. Any other action does nothing, and Unit is returned.
 */
package observers;

import android.view.View;

import com.weltaren.app.ui.audio.fragments.AudioAlbumsFragment;

import kotlin.jvm.functions.Function2;
import kotlininternal.Intrinsics;
import ua.Lambda;
import kotlin.Unit;

public final class AudioAlbumsErrorHandler extends Lambda implements Function2 {
   public final AudioAlbumsFragment fragment;

   public AudioAlbumsErrorHandler(AudioAlbumsFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object actionObject, Object viewObject) {
      String action = (String) actionObject;
      // matchesAction returns whether the action equals "exit"; only after that fails is "retry"
      // compared.
      if (ClickActionHelper.matchesAction(action, "action", (View) viewObject, "<anonymous parameter 1>", action, "exit")) {
         this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
      } else if (Intrinsics.areEqual(action, "retry")) {
         AudioAlbumsFragment audioAlbumsFragment = this.fragment;
         int noIndex = AudioAlbumsFragment.NO_INDEX;
         audioAlbumsFragment.getAlbumsViewModel().loadAlbums();
      }

      return Unit.INSTANCE;
   }
}
