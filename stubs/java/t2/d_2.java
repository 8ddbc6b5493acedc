package t2;

import com.google.android.exoplayer2.audio.AudioAttributes;

/**
 * Adapter: t2.d_2 is ExoPlayer's com.google.android.exoplayer2.audio.AudioAttributes (final): n is
 * AudioAttributes.DEFAULT. As a type it is only the parameter of the r2.z0_2.d_2 callback k0
 * (onAudioAttributesChanged), which no real callback can be bridged to.
 */
public final class d_2 {
    public static final AudioAttributes n = AudioAttributes.DEFAULT;

    private d_2() {
    }
}
