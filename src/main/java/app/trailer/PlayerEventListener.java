/*
 * Player event callback for the trailer screen that acts on only two events and leaves every other
 * callback empty. V receives a playback state: buffering shows the fragment's loading view, and
 * ready hides it and may show the controller once. Ended calls finish on the fragment's X(). O
 * receives a playback error: code 1002 makes the player seek to its default position and prepare
 * again, and any other code shows the controls root. All of these steps read and change fields of
 * the TrailerPlayerFragment given to the constructor.
 */
package app.trailer;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cb.Intrinsics;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.weltaren.app.ui.common.vod.trailerplayer.TrailerPlayerFragment;

import java.util.List;

import n4.l_2;

import r2.m0_2;
import r2.m1_2;
import r2.m_2;
import r2.n0_2;
import r2.n1_2;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import r2.y0_2;
import r2.z0_2;

import r4.p_2;

import app.ui.binding.TrailerPlayerBinding;

public final class PlayerEventListener implements z0_2.d_2 {
    /**
     * Supplies the binding, player, player view, controls root and controlsEnabled flag that V and
     * O use.
     */
    public final TrailerPlayerFragment fragment;

    public PlayerEventListener(TrailerPlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The empty callbacks from here down to z accept their events and ignore them; only V and O
     * below act on theirs.
     */
    public void A(boolean flag, int value) {

    }

    public void C(boolean flag) {

    }

    public void D(int value) {

    }

    public void I(int value) {

    }

    @Override
    public void K(boolean flag) {

    }

    @Override
    public void L() {

    }

    @Override
    public void M() {

    }

    @Override
    public void Q(y0_2 info) {

    }

    @Override
    public void R(n1_2 info) {

    }

    @Override
    public void S(z0_2.b_2 info) {

    }

    @Override
    public void T(m_2 info) {

    }

    @Override
    public void U(m0_2 info, int value) {

    }

    @Override
    public void W(boolean flag, int value) {

    }

    @Override
    public void Y(z0_2.e_2 oldInfo, z0_2.e_2 newInfo, int value) {

    }

    @Override
    public void Z(m1_2 info, int value) {

    }

    @Override
    public void b(boolean flag) {

    }

    @Override
    public void b0(z0_2 source, z0_2.c_2 info) {

    }

    @Override
    public void c0(l_2 info) {

    }

    public void e(d4.c_2 info) {

    }

    @Override
    public void f0(boolean flag) {

    }

    @Override
    public void g0(PlaybackException error) {

    }

    public void h0(int first, int second) {

    }

    @Override
    public void k(List items) {

    }

    @Override
    public void k0(t2.d_2 info) {

    }

    @Override
    public void l0(n0_2 info) {

    }

    @Override
    public void m(j3.a_2 info) {

    }

    @Override
    public void p(p_2 info) {

    }

    @Override
    public void p0(int value, boolean flag) {

    }

    @Override
    public void q0(boolean flag) {

    }

    @Override
    public void z(int value) {

    }

    @Override
    public void V(int state) {
        // States 1 to 4 match the logged labels idle, buffering, ready and ended, and any other
        // value is ignored.
        switch (state) {
            case 1:
                Log.d("exoplayer", "ExoPlayer.STATE_IDLE");
                break;
            case 2:
                TrailerPlayerBinding binding = this.fragment.binding;
                // Throws if the fragment has no binding at this point, rather than skipping the
                // update.
                Intrinsics.checkNotNull(binding);
                ((LinearLayout) binding.loading).setVisibility(View.VISIBLE);
                Log.d("exoplayer", "ExoPlayer.STATE_BUFFERING");
                break;
            case 3:
                TrailerPlayerBinding binding1 = this.fragment.binding;
                Intrinsics.checkNotNull(binding1);
                ((LinearLayout) binding1.loading).setVisibility(View.INVISIBLE);
                // controlsEnabled acts as a one-shot flag: the first ready state after it is set
                // shows the controller and clears it, and later ready states leave the controller
                // alone.
                if (this.fragment.controlsEnabled) {
                    StyledPlayerView playerView = this.fragment.playerView;
                    Intrinsics.checkNotNull(playerView);
                    playerView.showController();
                    this.fragment.controlsEnabled = false;
                }
                Log.d("exoplayer", "ExoPlayer.STATE_READY");
                break;
            case 4:
                // When playback ends, finish is called on what X() returns instead of the player
                // being reset.
                this.fragment.X().finish();
                break;
        }
    }
    
    @Override
    public void O(PlaybackException error) {
        // For code 1002 the player restarts from its default position: it seeks first, then
        // prepare reloads.
        if (error.errorCode == 1002) {
            ExoPlayer player = this.fragment.player;
            Intrinsics.checkNotNull(player);

            player.seekToDefaultPosition();
            ExoPlayer player1 = this.fragment.player;
            Intrinsics.checkNotNull(player1);

            player1.prepare();
        } else {
            // Any other error only reveals the controls root, if there is one, and the player is
            // not retried.
            LinearLayout llTrailerPlayerControlsRoot = this.fragment.controlsRoot;
            if (llTrailerPlayerControlsRoot != null) {
                llTrailerPlayerControlsRoot.setVisibility(View.VISIBLE);
            }
        }
    }
}
