/*
 * Handles the back key in the live player by closing one layer per press, innermost first: the
 * menu, then the popup menu, then a channel row's open sub-menu, then active playback. Only when
 * none of these applies does it release the player and finish the host activity. Each branch
 * returns after acting, so one press never closes two layers.
 */
package app.liveplayer.ui;

import android.app.Activity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import app.ui.binding.LivePlayerBinding;

import cb.Intrinsics;

import com.weltaren.app.ui.live.player.LivePlayerFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final LivePlayerFragment fragment;

    public BackPressCallback(LivePlayerFragment fragment) {
        // Passing true registers the callback as enabled, so it takes back presses as soon as it
        // is added.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        LivePlayerBinding livePlayerBinding = fragment.binding;
        Intrinsics.checkNotNull(livePlayerBinding);
        boolean handled = false;
        if (livePlayerBinding.menu.getVisibility() == View.VISIBLE) {
            fragment.getViewModel().hideMenu();
            return;
        }

        LivePlayerBinding livePlayerBinding2 = fragment.binding;
        Intrinsics.checkNotNull(livePlayerBinding2);
        if (livePlayerBinding2.popupMenu.getVisibility() == View.VISIBLE) {
            LivePlayerBinding livePlayerBinding3 = fragment.binding;
            Intrinsics.checkNotNull(livePlayerBinding3);
            livePlayerBinding3.popupMenu.setVisibility(View.GONE);
            return;
        }

        ChannelAdapter2 adapter = fragment.channelAdapter2;
        // Clearing the position and rebinding that row makes onBindViewHolder hide its sub-menu,
        // because a sub-menu is shown only for selectedSubMenuPosition.
        Integer integer = adapter.selectedSubMenuPosition;
        if (integer != null) {
            handled = true;
            int intValue = integer.intValue();
            adapter.selectedSubMenuPosition = null;
            adapter.notifyItemChanged(intValue);
        }

        if (handled) {
            return;
        }

        // areEqual against TRUE treats a null playing flag like false, so the press falls through
        // to leaving the screen.
        if (Intrinsics.areEqual(fragment.getViewModel().isPlaying.d(), Boolean.TRUE)) {
            fragment.getViewModel().closePlayer();
            return;
        }

        fragment.releasePlayer();
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
