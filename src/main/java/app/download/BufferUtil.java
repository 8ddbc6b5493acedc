/*
 * Bundles byte helpers with two interface roles: as a DownloadListener every callback is a no-op,
 * and as a Gson ObjectConstructor each construct call returns a new empty ArrayDeque. The static
 * helpers share no state: a byte-range comparison, a binary search over a SegmentedByteString
 * directory, a bounds check that throws, and a two-character rendering of one byte.
 */
package app.download;

import a1.f0_2;

import app.listener.DownloadListener;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;

import kotlin.jvm.internal.Intrinsics;

import okio.SegmentedByteString;

public class BufferUtil implements DownloadListener, ObjectConstructor {
    public BufferUtil() {
    }

    public BufferUtil(ConstructorConstructor constructorConstructor) {
    }

    @Override
    public Object construct() {
        return new ArrayDeque();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {

    }

    @Override
    public void onProgress(int i) {
    }

    /**
     * Compares byteCount bytes pairwise and stops at the first mismatch; a zero or negative
     * byteCount returns true without reading either array. Only a is null-checked, and a range
     * running past either array throws ArrayIndexOutOfBoundsException.
     */
    public static final boolean rangeEquals(final byte[] a, final int aOffset, final byte[] b, final int bOffset, final int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        int i = 0;
        while (i < byteCount) {
            int i2 = aOffset + i;
            if (a[i2] != b[bOffset + i]) {
                return false;
            }
            i++;
        }
        return true;
    }

    /**
     * Binary-searches the first segments.length entries of directory for i + 1 and returns the
     * matching index, or the insertion point front if there is no match. Example: with directory
     * starting 10, 25, 40 and three segments, i = 12 searches 13; middle 1 (25) sets back to 0,
     * middle 0 (10) sets front to 1, so 1 is returned, and i = 24 matches 25 directly, also
     * returning 1.
     */
    public static final int findSegmentIndex(final SegmentedByteString arr, final int i) {
        final int[] data = arr.directory;
        final int x = i + 1;
        int y = arr.segments.length;
        Intrinsics.checkNotNullParameter(data, "$this$binarySearch");
        int front = 0;
        int back = y - 1;

        while (front <= back) {
            int middle = (front + back) >>> 1;
            int cmp = data[middle];
            if (cmp < x) {
                front = middle + 1;
            } else {
                if (cmp <= x) {
                    if (middle < 0) {
                        return ~middle;
                    }
                    return middle;
                }
                back = middle - 1;
            }
        }

        // Not found: the insertion point
        return front;
    }

    /**
     * (y | z) < 0 catches a negative offset or count through the sign bit, and comparing x - y
     * with z avoids the overflow that y + z could hit. Example: size 10, offset 4, count 7 throws
     * because 10 - 4 = 6 < 7.
     */
    public static final void checkOffsetAndCount(final long x, final long y, final long z) {
        if ((y | z) < 0 || y > x || x - y < z) {
            throw new ArrayIndexOutOfBoundsException("size=" + x + " offset=" + y + " byteCount=" + z);
        }
    }

    public static final String toHexString(final byte b) {
        final char[] arr = new char[2];
        final char[] dig = f0_2.d;
        // The shift keeps the sign, so the 0xf mask is needed: for b = -1 (0xFF) both indices come
        // out as 15.
        arr[0] = dig[(b >> 4) & 0xf];
        arr[1] = dig[b & 0xf];
        return new String(arr);
    }
}
