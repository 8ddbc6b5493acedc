package app.util.math;

public final class IntMath {
    /**
     * Java's % keeps the sign of x, so a negative remainder is shifted up by mod. For example,
     * floorMod(-7, 3) turns -1 into 2, and a mod of 0 or less throws.
     */
    public static int floorMod(int x, int mod) {
        if (mod <= 0) {
            throw new ArithmeticException("Modulus " + mod + " must be > 0");
        }
        int value = x % mod;
        return value >= 0 ? value : value + mod;
    }
}
