package r2;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Adapter: r2.j_2 is ExoPlayer's com.google.android.exoplayer2.DefaultLoadControl (its constructor
 * is protected there); j(..) is its private static assertGreaterOrEqual(..), same check and message.
 */
public class j_2 extends DefaultLoadControl {
    public j_2(DefaultAllocator allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
               int bufferForPlaybackAfterRebufferMs, int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds,
               int backBufferDurationMs, boolean retainBackBufferFromKeyframe) {
        super(allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs,
                targetBufferBytes, prioritizeTimeOverSizeThresholds, backBufferDurationMs, retainBackBufferFromKeyframe);
    }

    public static void j(int value1, int value2, String name1, String name2) {
        Assertions.checkArgument(value1 >= value2, name1 + " cannot be less than " + name2);
    }
}
