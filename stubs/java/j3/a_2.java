package j3;

/**
 * Stands for ExoPlayer's com.google.android.exoplayer2.metadata.Metadata, which is final: only the type of an r2.z0_2.d_2
 * (Player.Listener) callback parameter that no real callback can be bridged to.
 */
public final class a_2 {
    private a_2() {
    }
}
