/*
 * Pairs an integer mode with its data bytes, both kept as given.
 */
package qrcode;

public final class Segment {

    public final int mode;
    public final byte[] data;

    public Segment(int mode, byte[] data) {
        this.mode = mode;
        this.data = data;
    }
}
