/*
 * Holds a mutable long in h; toString prints only the value.
 */
package ua;

import java.io.Serializable;

public final class LongRef implements Serializable {
    public long h;

    @Override
    public String toString() {
        return String.valueOf(this.h);
    }
}
