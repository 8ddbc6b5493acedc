package r6;

import com.google.zxing.oned.OneDReader;

/** Adapter: r6.j_2 is ZXing's com.google.zxing.oned.OneDReader; f(..) is patternMatchVariance(..). */
public abstract class j_2 extends OneDReader {
    protected static float f(int[] counters, int[] pattern, float maxIndividualVariance) {
        return patternMatchVariance(counters, pattern, maxIndividualVariance);
    }
}
