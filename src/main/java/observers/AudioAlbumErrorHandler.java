/*
 * Handles the two buttons of the album error dialog: "exit" pops the activity's back stack,
 * leaving the album screen, and "retry" asks the album view model to fetch the album's songs
 * again. Any other action is ignored, and Unit is always returned.
 */
package observers;

import android.view.View;

import com.weltaren.app.ui.audio.fragments.AudioAlbumFragment;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlininternal.Intrinsics;
import ua.Lambda;
import kotlin.Unit;

import app.audio.viewmodels.AudioAlbumViewModel;

public final class AudioAlbumErrorHandler extends Lambda implements Function2 {
   public final AudioAlbumFragment fragment;

   public AudioAlbumErrorHandler(AudioAlbumFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object actionObject, Object viewObject) {
      String action = (String) actionObject;
      // matchesAction returns whether the action equals "exit", so "exit" is tested before "retry"
      // and an action matching neither falls through to the return.
      if (ClickActionHelper.matchesAction(action, "action", (View) viewObject, "<anonymous parameter 1>", action, "exit")) {
         this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
      } else if (Intrinsics.areEqual(action, "retry")) {
         AudioAlbumFragment audioAlbumFragment = this.fragment;
         int noIndex = AudioAlbumFragment.NO_INDEX;
         AudioAlbumViewModel albumViewModel = audioAlbumFragment.getAlbumViewModel();
         String albumId = this.fragment.getAlbum().getId();
         // Retry needs both the album id and the activity's current private playlists;
         // checkNotNull throws a NullPointerException instead of fetching if either is missing.
         Intrinsics.checkNotNull(albumId);
         Object data = this.fragment.getActivityViewModel().getPrivatePlaylists().getValue();
         Intrinsics.checkNotNull(data);
         albumViewModel.fetchSongs(albumId, (List) data);
      }

      return Unit.INSTANCE;
   }
}
