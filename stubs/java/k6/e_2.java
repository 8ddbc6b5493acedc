package k6;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;

/** Adapter: k6.e_2 is ZXing's com.google.zxing.common.GridSampler; a is getInstance(), a(..) sampleGrid(..). */
public final class e_2 {
    public static final e_2 a = new e_2();

    public BitMatrix a(BitMatrix image, int dimX, int dimY, PerspectiveTransform transform) throws NotFoundException {
        return GridSampler.getInstance().sampleGrid(image, dimX, dimY, transform);
    }
}
