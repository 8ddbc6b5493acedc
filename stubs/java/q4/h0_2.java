package q4;

import com.google.android.exoplayer2.util.Util;

/** Adapter: q4.h0_2 is ExoPlayer's com.google.android.exoplayer2.util.Util; W(..) is scaleLargeTimestamp(..). */
public final class h0_2 {
    private h0_2() {
    }

    public static long W(long timestamp, long multiplier, long divisor) {
        return Util.scaleLargeTimestamp(timestamp, multiplier, divisor);
    }
}
