package visualizer;

import android.content.Context;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the bar-visualizer view of an unidentified library that quran_side_fragment shows
 * (colour, density, gap, the player's audio session). It keeps the settings and draws nothing.
 */
public class BarVisualizer extends View {
    public Visualizer audioVisualizer;
    public byte[] bars;
    public int color, gap, audioSessionId;
    public float density;

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setPlayer(int audioSessionId) {
        this.audioSessionId = audioSessionId;
    }
}
