package h3;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.WhiteRectangleDetector;

/** Adapter: h3.b_2 is ZXing's com.google.zxing.common.detector.WhiteRectangleDetector (final there, so it is held). */
public final class b_2 {
    public final WhiteRectangleDetector detector;

    public b_2(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        detector = new WhiteRectangleDetector(image, initSize, x, y);
    }
}
