package r2;

/**
 * Stands for ExoPlayer's com.google.android.exoplayer2.Tracks, which is final: only the type of an r2.z0_2.d_2
 * (Player.Listener) callback parameter that no real callback can be bridged to.
 */
public final class n1_2 {
    private n1_2() {
    }
}
