package e6;

/** Adapter: e6.o_2 is ZXing's com.google.zxing.ResultPoint; a and b are its x and y. */
public class o_2 extends com.google.zxing.ResultPoint {
    public final float a;
    public final float b;

    public o_2(float x, float y) {
        super(x, y);
        a = x;
        b = y;
    }
}
