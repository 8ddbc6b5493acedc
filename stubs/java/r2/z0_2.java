package r2;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Adapter: r2.z0_2 is ExoPlayer's com.google.android.exoplayer2.Player; d_2 is Player.Listener
 * under its minified callback names. The callbacks whose parameters are plain values are bridged
 * from the real ones (V onPlaybackStateChanged, O onPlayerError, g0 onPlayerErrorChanged,
 * h0 onSurfaceSizeChanged, p0 onDeviceVolumeChanged, k onCues(List)). The others take final library
 * classes (MediaItem, Timeline, Tracks, VideoSize, CueGroup, Metadata, DeviceInfo, ...) that no name
 * here can be, or are minified members of a same-typed group whose pairing is not known
 * (A/W, C/K/b/f0/q0, D/I/z, L/M): they are declared so the project's listeners, which leave them
 * empty, compile, and nothing calls them. b_2, c_2 and e_2 stand for Player.Commands, Player.Events
 * and Player.PositionInfo (final) only as those parameters' types.
 */
public interface z0_2 extends Player {

    final class b_2 {
        private b_2() {
        }
    }

    final class c_2 {
        private c_2() {
        }
    }

    final class e_2 {
        private e_2() {
        }
    }

    interface d_2 extends Player.Listener {
        default void V(int playbackState) {
        }

        default void O(PlaybackException error) {
        }

        default void g0(PlaybackException error) {
        }

        default void h0(int width, int height) {
        }

        default void p0(int volume, boolean muted) {
        }

        default void k(List<?> cues) {
        }

        @Override
        default void onPlaybackStateChanged(int playbackState) {
            V(playbackState);
        }

        @Override
        default void onPlayerError(PlaybackException error) {
            O(error);
        }

        @Override
        default void onPlayerErrorChanged(PlaybackException error) {
            g0(error);
        }

        @Override
        default void onSurfaceSizeChanged(int width, int height) {
            h0(width, height);
        }

        @Override
        default void onDeviceVolumeChanged(int volume, boolean muted) {
            p0(volume, muted);
        }

        @Override
        default void onCues(List<Cue> cues) {
            k(cues);
        }

        default void A(boolean flag, int value) {
        }

        default void W(boolean flag, int value) {
        }

        default void C(boolean flag) {
        }

        default void K(boolean flag) {
        }

        default void b(boolean flag) {
        }

        default void f0(boolean flag) {
        }

        default void q0(boolean flag) {
        }

        default void D(int value) {
        }

        default void I(int value) {
        }

        default void z(int value) {
        }

        default void L() {
        }

        default void M() {
        }

        default void Q(y0_2 playbackParameters) {
        }

        default void R(n1_2 tracks) {
        }

        default void S(b_2 availableCommands) {
        }

        default void T(m_2 deviceInfo) {
        }

        default void U(m0_2 mediaItem, int reason) {
        }

        default void Y(e_2 oldPosition, e_2 newPosition, int reason) {
        }

        default void Z(m1_2 timeline, int reason) {
        }

        default void b0(z0_2 player, c_2 events) {
        }

        default void c0(n4.l_2 parameters) {
        }

        default void e(d4.c_2 cueGroup) {
        }

        default void k0(t2.d_2 audioAttributes) {
        }

        default void l0(n0_2 mediaMetadata) {
        }

        default void m(j3.a_2 metadata) {
        }

        default void p(r4.p_2 videoSize) {
        }
    }
}
