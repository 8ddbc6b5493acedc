package r2;

import com.google.android.exoplayer2.MediaItem;

/**
 * Adapter: r2.m0_2 is ExoPlayer's com.google.android.exoplayer2.MediaItem (final): c(uri) is
 * MediaItem.fromUri(uri). As a type it is only the parameter of the r2.z0_2.d_2 callback U
 * (onMediaItemTransition), which no real callback can be bridged to.
 */
public final class m0_2 {
    private m0_2() {
    }

    public static MediaItem c(String uri) {
        return MediaItem.fromUri(uri);
    }
}
