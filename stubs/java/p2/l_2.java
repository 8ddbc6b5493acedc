package p2;

import com.google.zxing.common.detector.MathUtils;

/** Adapter: p2.l_2 is an R8-merged static holder; j and w are ZXing's MathUtils.distance and MathUtils.round. */
public final class l_2 {
    public static float j(float aX, float aY, float bX, float bY) {
        return MathUtils.distance(aX, aY, bX, bY);
    }

    public static int w(float d) {
        return MathUtils.round(d);
    }
}
