package r4;

/**
 * Stands for ExoPlayer's com.google.android.exoplayer2.video.VideoSize, which is final: only the type of an r2.z0_2.d_2
 * (Player.Listener) callback parameter that no real callback can be bridged to.
 */
public final class p_2 {
    private p_2() {
    }
}
