package androidx.appcompat.widget;

import app.math.galois.GaloisField;

/**
 * Stands for ZXing's package-private com.google.zxing.pdf417.decoder.ec.ModulusPoly, built over the
 * project's copy of ModulusGF (app.math.galois.GaloisField), which the real class cannot take. The
 * files only construct it, so it only holds what it is given.
 */
public final class n_2 {
    public final GaloisField field;
    public final int[] coefficients;

    public n_2(GaloisField field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }
}
