package q4;

import com.google.android.exoplayer2.util.EventLogger;

/** Adapter: q4.k_2 is ExoPlayer's com.google.android.exoplayer2.util.EventLogger. */
public class k_2 extends EventLogger {
}
