/*
 * Holds a mutable boolean in h; toString prints only the value.
 */
package ua;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
    public boolean h;

    @Override
    public String toString() {
        return String.valueOf(this.h);
    }
}
