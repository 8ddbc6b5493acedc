/*
 * A confirmation dialog for deleting one playlist. F inflates the layout, finds each required view
 * and builds the binding, or throws a NullPointerException naming the missing view. S attaches
 * click listeners to two buttons and focuses one. H clears the binding. S reads the binding
 * without a null check, so it relies on F having run after any earlier H.
 */
package app.ui.playlist;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.m_2;
import androidx.leanback.widget.BrowseFrameLayout;

import com.google.android.material.datepicker.c_2;
import com.weltaren.promaxlite.R;

import app.song.Playlist;

import ui.animation.ClickActionListener;
import ui.animation.ClickListenerAdapter;

public final class DeletePlaylistDialog extends m_2 {

  /**
   * Non-null only between F and H.
   */
  public c_2 binding;

  public final Playlist playlist;
  public final View.OnClickListener clickListener;
  public static final int STYLE_DEFAULT = 0;

  @Override
  public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.audio_delete_playlist_dialog, container, false);
    // id is reassigned before each lookup, so on failure it names the first view that was not
    // found.
    int id = R.id.btn_browser;
    BrowseFrameLayout btnBrowser = (BrowseFrameLayout) k_2.o(root, id);
    if (btnBrowser != null) {
      id = R.id.btn_group;
      Group btnGroup = (Group) k_2.o(root, id);
      if (btnGroup != null) {
        id = R.id.cancel_btn;
        Button cancelBtn = (Button) k_2.o(root, id);
        if (cancelBtn != null) {
          id = R.id.delete_btn;
          Button deleteBtn = (Button) k_2.o(root, id);
          if (deleteBtn != null) {
            id = R.id.delete_end;
            Guideline deleteEnd = (Guideline) k_2.o(root, id);
            if (deleteEnd != null) {
              id = R.id.delete_playlist_msg;
              TextView deleteMessage = (TextView) k_2.o(root, id);
              if (deleteMessage != null) {
                id = R.id.delete_start;
                Guideline deleteStart = (Guideline) k_2.o(root, id);
                if (deleteStart != null) {
                  this.binding = new c_2(
                      (ConstraintLayout) root,
                      btnBrowser,
                      btnGroup,
                      cancelBtn,
                      deleteBtn,
                      deleteEnd,
                      deleteMessage,
                      deleteStart,
                      1);
                  // The prompt is a formatted string resource filled with the playlist's name.
                  deleteMessage.setText(t(R.string.playlist_delete_confirmation, playlist.getName()));
                  c_2 audioBinding = this.binding;
                  ConstraintLayout constraintLayout;
                  // Both branches cast the same field b, so the returned root is the same
                  // whichever value a holds.
                  switch (audioBinding.a) {
                    case 1:
                      constraintLayout = (ConstraintLayout) audioBinding.b;
                      break;
                    default:
                      constraintLayout = (ConstraintLayout) audioBinding.b;
                      break;
                  }
                  return (View) constraintLayout;
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null; getResourceName turns the last tried id into a
    // readable name for the message.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void Q() {
    super.Q();
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Both -1 values equal MATCH_PARENT, so the dialog window fills the screen in both
        // directions; the checks skip this when there is no dialog or window.
        window.setLayout(-1, -1);
      }
    }
  }

  @Override
  public void S(View view, Bundle savedInstanceState) {
    c_2 audioBinding = this.binding;
    ((Button) audioBinding.e).setOnClickListener(new ClickListenerAdapter(this, 3));
    c_2 bindingNoNull = this.binding;
    ((Button) bindingNoNull.f).setOnClickListener(new ClickActionListener(this, 4));
    c_2 nonNullBinding = this.binding;
    ((Button) nonNullBinding.f).requestFocus();
  }

  /** Used when the system rebuilds the dialog; the playlist and the listener are not kept, so it closes. */
  public DeletePlaylistDialog() {
    this(null, null);
  }

  /**
   * Both references are kept as given, with no null check.
   */
  public DeletePlaylistDialog(Playlist playlist2, View.OnClickListener onClickListener) {
    this.playlist = playlist2;
    this.clickListener = onClickListener;
  }

  @Override
  public void E(Bundle savedInstanceState) {
    super.E(savedInstanceState);
    this.k0(STYLE_DEFAULT, R.style.dialog);
    // Any non-null saved state dismisses the dialog at once.
    if (savedInstanceState != null) dismiss();
  }

  @Override
  public void H() {
    super.H();
    // Clearing drops the references to the inflated views, so S would fail on null if called again
    // before F.
    this.binding = null;
  }
}
