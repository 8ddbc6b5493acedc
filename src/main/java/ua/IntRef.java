/*
 * Holds a mutable int in h; toString prints only the value.
 */
package ua;

import java.io.Serializable;

public final class IntRef implements Serializable {
    public int h;

    @Override
    public String toString() {
        return String.valueOf(this.h);
    }
}
