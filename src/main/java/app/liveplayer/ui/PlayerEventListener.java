/*
 * Receives the fragment's player events, but only two callbacks act and the rest are empty. V
 * turns playback-state changes into buffering-indicator visibility and a debug log line. O handles
 * errors: code 1002 restarts the player in place, and any other code reveals the fragment's error
 * layout. The listener reads fragment.binding, fragment.player and fragment.errorLayout at call
 * time, so it uses whatever the fragment holds then.
 */
package app.liveplayer.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.weltaren.app.ui.live.player.LivePlayerFragment;

import java.util.List;

import r2.m0_2;
import r2.m1_2;
import r2.n0_2;
import r2.n1_2;
import com.google.android.exoplayer2.PlaybackException;
import r2.y0_2;
import r2.z0_2;

public final class PlayerEventListener implements z0_2.d_2 {
    public final LivePlayerFragment fragment;

    public PlayerEventListener(LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Empty overrides like this one satisfy the interface and ignore their events.
     */
    @Override
    public void b(boolean isLoading) {
    }

    @Override
    public void k(List value) {
    }

    @Override
    public void p(r4.p_2 videoSize) {
    }

    @Override
    public void T(r2.m_2 audioAttributes) {
    }

    @Override
    public void h0(int width, int height) {
    }

    @Override
    public void e(d4.c_2 videoSize) {
    }

    @Override
    public void I(int mediaCount) {
    }

    @Override
    public void z(int value) {
    }

    @Override
    public void W(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void p0(int state, boolean playWhenReady) {
    }

    @Override
    public void M() {
    }

    @Override
    public void A(boolean isPlaying, int playbackState) {
    }

    @Override
    public void K(boolean shuffleModeEnabled) {
    }

    @Override
    public void k0(t2.d_2 playbackParameters) {
    }

    @Override
    public void C(boolean z) {
    }

    @Override
    public void Q(y0_2 wrap) {
    }

    @Override
    public void b0(z0_2 player, z0_2.c_2 commands) {
    }

    @Override
    public void U(m0_2 mediaItem, int reason) {
    }

    @Override
    public void q0(boolean changeState) {
    }

    @Override
    public void g0(PlaybackException error) {
    }

    @Override
    public void L() {
    }

    @Override
    public void S(z0_2.b_2 events) {
    }

    @Override
    public void l0(n0_2 metadata) {
    }

    @Override
    public void D(int repeatMode) {
    }

    @Override
    public void m(j3.a_2 metadata) {
    }

    @Override
    public void c0(n4.l_2 mediaMetadata) {
    }

    @Override
    public void V(int playbackState) {
        String stateString;
        // States 1 to 4 are logged by name, and any other value returns before logging. The
        // buffering view appears on buffering and is hidden on ready, while idle and ended leave
        // it as it was. binding is read without a null check, so state changes must arrive while
        // the fragment's view exists.
        switch (playbackState) {
            case 1:
                stateString = "ExoPlayer.STATE_IDLE";
                break;
            case 2:
                stateString = "ExoPlayer.STATE_BUFFERING";
                fragment.binding.bufferingView.setVisibility(View.VISIBLE);
                break;
            case 3:
                stateString = "ExoPlayer.STATE_READY";
                // INVISIBLE rather than GONE keeps the indicator's layout space.
                fragment.binding.bufferingView.setVisibility(View.INVISIBLE);
                break;
            case 4:
                stateString = "ExoPlayer.STATE_ENDED";
                break;
            default:
                return;
        }
        Log.d("exoplayer", stateString);
    }

    @Override
    public void Z(m1_2 timeline, int reason) {
    }

    @Override
    public void Y(z0_2.e_2 oldPosition, z0_2.e_2 newPosition, int reason) {
    }

    @Override
    public void f0(boolean loading) {
    }

    @Override
    public void R(n1_2 trackGroups) {
    }

    @Override
    public void O(PlaybackException error) {
        // For code 1002 the player seeks to its default position and is prepared again, with no
        // error shown. For these casts, fragment.player must be both a BasePlayer and an
        // ExoPlayer.
        if (error.errorCode == 1002) {
            ((com.google.android.exoplayer2.BasePlayer) fragment.player).seekToDefaultPosition();
            ((com.google.android.exoplayer2.ExoPlayer) fragment.player).prepare();
        } else {
            // errorLayout may be null, in which case the error is not shown.
            LinearLayout linearLayout = fragment.errorLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
