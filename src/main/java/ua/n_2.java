package ua;

import java.io.Serializable;

/**
 * Mutable holder for one value; toString prints the value, or "null".
 */
public final class n_2<T> implements Serializable {
    public T h;

    @Override
    public String toString() {
        return String.valueOf(this.h);
    }
}
