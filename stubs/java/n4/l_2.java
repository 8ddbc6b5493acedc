package n4;

/**
 * Stands for ExoPlayer's com.google.android.exoplayer2.trackselection.TrackSelectionParameters:
 * only the type of an r2.z0_2.d_2 (Player.Listener) callback parameter that no real callback can be
 * bridged to.
 */
public final class l_2 {
    private l_2() {
    }
}
