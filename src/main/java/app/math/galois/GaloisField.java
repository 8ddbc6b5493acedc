/*
 * Does arithmetic modulo 929 by table lookup. The constructor lists successive powers of the
 * generator in expTable and the matching exponents in logTable, so multiply and inverse become
 * adding or negating exponents. add and subtract work on the residues directly.
 */
package app.math.galois;

import androidx.appcompat.widget.n_2;

public final class GaloisField {
    public static final GaloisField DEFAULT_FIELD = new GaloisField(929, 3);
    public final int[] expTable;
    public final int[] logTable;
    public final n_2 onePoly;
    public final n_2 zeroPoly;

    public GaloisField(int modulus, int generator) {
        int x = 1;
        this.expTable = new int[modulus];
        this.logTable = new int[modulus];
        for (int i = 0; i < modulus; i++) {
            // For DEFAULT_FIELD the table starts 1, 3, 9, 27, and no entry is ever 0, because 929
            // is prime.
            this.expTable[i] = x;
            x = (x * generator) % modulus;
        }
        // Stopping before modulus - 1 keeps logTable[1] at 0, since expTable[928] wraps back to 1.
        // Entry 0 is never written.
        for (int i2 = 0; i2 < modulus - 1; i2++) {
            this.logTable[this.expTable[i2]] = i2;
        }
        this.zeroPoly = new n_2(this, new int[]{0});
        this.onePoly = new n_2(this, new int[]{1});
    }

    public int add(int a, int b) {
        return (a + b) % 929;
    }

    public n_2 buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.zeroPoly;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new n_2(this, coefficients);
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // The result is generator^(928 - log a), and a times it gives generator^928, which is 1
        // mod 929.
        return this.expTable[(929 - this.logTable[a]) - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] iArr = this.expTable;
        int[] iArr2 = this.logTable;
        // Exponents repeat every 928 steps. For example, with DEFAULT_FIELD, multiply(3, 3) adds
        // logTable[3] = 1 twice and reads expTable[2] = 9.
        return iArr[(iArr2[a] + iArr2[b]) % 928];
    }

    public int subtract(int a, int b) {
        // Adding 929 first keeps the result non-negative for inputs in 0..928. For example,
        // subtract(2, 5) gives 926.
        return ((a + 929) - b) % 929;
    }
}
