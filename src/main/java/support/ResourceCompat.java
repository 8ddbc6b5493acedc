/*
 * Gathers unrelated static helpers. It provides attribute-id arrays for fonts, color items, font
 * families and gradients, a permission check that also consults an app op, and Room dispatcher
 * lookups. It also includes an MPEG transport stream reader that pulls the PCR base out of a
 * packet's adaptation field, a clamp, a view-ancestry test and a timestamp rebasing helper. The
 * helpers share no state; only the permission check reads process identity and system services.
 */
package support;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import cb.Intrinsics;

import com.weltaren.promaxlite.R;

import androidx.room.CoroutinesRoomKt;
import androidx.room.RoomDatabase;

import androidx.core.util.ObjectsCompat;

import java.util.Map;
import java.util.concurrent.Executor;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.ParsableByteArray;

import z.g_2;

/**
 * Static helpers: styleable attribute arrays, permission checks, Room dispatchers and
 * transport stream timestamp utilities.
 */
public class ResourceCompat {
    // constants for Typeface
    public static final int[] FONT_ATTRS = {
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            R.attr.font,
            R.attr.fontStyle,
            R.attr.fontVariationSettings,
            R.attr.fontWeight,
            R.attr.ttcIndex
    };

    // constants for color state list items
    public static final int[] COLOR_ITEM_ATTRS = {
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
            R.attr.alpha, R.attr.lStar,
    };

    // constants for font families
    public static final int[] FONT_FAMILY_ATTRS = {
            R.attr.fontProviderAuthority,
            R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage,
            R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily
    };

    // constants for Gradient
    public static final int[] GRADIENT_COLOR_ATTRS = {
            android.R.attr.startColor, android.R.attr.endColor,
            android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY,
            android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor,
            android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY
    };

    // constants for Gradient
    public static final int[] GRADIENT_COLOR_ITEM_ATTRS = {
            android.R.attr.color, android.R.attr.offset
    };

    /**
     * Checks whether a permission has been granted to this process, including its app op.
     *
     * @return 0 if granted, -1 if denied, -2 if the app op is not allowed.
     */
    public static int checkPermissionGranted(Context context, String permission) {
        int pid = Process.myPid();
        int uid = Process.myUid();
        String packageName = context.getPackageName();
        {
            // PERMISSION_DENIED is -1, so any other result counts as granted here and goes on to
            // the app-op check.
            if (context.checkPermission(permission, pid, uid) != PackageManager.PERMISSION_DENIED) {
                // Below API 23 no app op is consulted, and a granted permission returns 0
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    permission = g_2.a_2.d(permission);
                    // A null result ends the app-op check, and the permission is reported as
                    // granted.
                    if (permission == null) {
                        // There is no app op corresponding to this permission.
                    } else {
                        // Without a package name, the first package sharing this uid is used, and
                        // a uid with no packages is treated as denied.
                        if (packageName == null) {
                            String[] pkgs = context.getPackageManager().getPackagesForUid(uid);
                            if (pkgs == null || pkgs.length <= 0) {
                                return PackageManager.PERMISSION_DENIED;
                            }
                            packageName = pkgs[0];
                        }
                        int mode;
                        // uid came from Process.myUid(), so the uid test always passes and the
                        // branch is decided by the package name alone.
                        if (Process.myUid() == uid && ObjectsCompat.equals(context.getPackageName(), packageName)) {
                            if (Build.VERSION.SDK_INT >= 29) {
                                AppOpsManager appOpsManager = g_2.b_2.c(context);
                                // On API 29 and later the op is checked first for the Binder
                                // calling uid, then, only if that is allowed, for this process's
                                // own uid.
                                mode = g_2.b_2.a(appOpsManager, permission, Binder.getCallingUid(), packageName);
                                if (mode == AppOpsManager.MODE_ALLOWED) {
                                    mode = g_2.b_2.a(appOpsManager, permission, uid, g_2.b_2.b(context));
                                }
                            } else {
                                mode = g_2.a(context, permission, packageName);
                            }
                        } else {
                            mode = g_2.a(context, permission, packageName);
                        }
                        // Any mode other than MODE_ALLOWED yields -2, which callers can tell apart
                        // from a plain denial (-1).
                        if (mode != AppOpsManager.MODE_ALLOWED) {
                            return -2;
                        }
                    }
                }
                return PackageManager.PERMISSION_GRANTED;
            }
        }
        return PackageManager.PERMISSION_DENIED;
    }

    /**
     * Get the query dispatcher for Room.
     */
    public static final CoroutineDispatcher getQueryDispatcher(RoomDatabase database) {
        return CoroutinesRoomKt.getQueryDispatcher(database);
    }

    /**
     * Get the transaction dispatcher for Room.
     */
    public static final CoroutineDispatcher getTransactionDispatcher(RoomDatabase database) {
        return CoroutinesRoomKt.getTransactionDispatcher(database);
    }

    public static long parseTimestamp(final ParsableByteArray data, final int currentPosition, final int timestampId) {
        // The position is set explicitly, so the caller's earlier reads do not affect which packet
        // is parsed; every rejection below returns Long.MIN_VALUE + 1 as "no timestamp".
        data.setPosition(currentPosition);
        // The check needs 5 bytes: the 4-byte packet header plus the adaptation field length byte.
        if (data.bytesLeft() < 5)
            return -9223372036854775807L;
        final int asBigEndian = data.readInt();
        if ((0x800000 & asBigEndian) != 0) // transport error indicator set
            return -9223372036854775807L;
        // Bits 8 to 20 of the header are the 13-bit PID, which must equal timestampId.
        if (((0x1FFF00 & asBigEndian) >> 8) != timestampId) // packet of another PID
            return -9223372036854775807L;
        // Bit 0x20 marks an adaptation field; its length must be at least 7 to hold the flags byte
        // and the 6-byte PCR. The length byte is read only when the bit is set, because ||
        // short-circuits.
        if ((asBigEndian & 0x20) == 0 || data.readUnsignedByte() < 7 || data.bytesLeft() < 7) // no usable adaptation field
            return -9223372036854775807L;
        if ((data.readUnsignedByte() & 0x10) == 0) // is not pcr flag
            return -9223372036854775807L;
        // The 6 PCR bytes are copied straight from the backing array at the current position, and
        // skipBytes then moves past them.
        final byte[] pcr = new byte[6];
        System.arraycopy(data.getData(), data.getPosition(), pcr, 0, 6);
        data.skipBytes(6);
        // Only the 33-bit PCR base (90 kHz ticks) is assembled, and the 9-bit extension is
        // dropped. For example, bytes 00 00 00 01 80 give (1 << 1) | (0x80 >> 7) = 3.
        return (0xFFL & pcr[0]) << 25 | (0xFFL & pcr[1]) << 17 | (0xFFL & pcr[2]) << 9 | (0xFFL & pcr[3]) << 1 | (0xFFL & pcr[4]) >> 7;
    }

    public static int clamp(final int value, final int min, final int max) {
        // If min exceeds max, values below min return min and all others return max; for example,
        // clamp(5, 10, 0) gives 10.
        return (value < min) ? min : ((value > max) ? max : value);
    }

    /**
     * Returns true when view is viewGroup itself or any ancestor of it is, and false for a null
     * view.
     */
    public static boolean isDescendant(final ViewGroup viewGroup, View view) {
        while (view != null) {
            if (view == viewGroup) {
                return true;
            }
            final ViewParent parent = view.getParent();
            // The walk stops at the first parent that is not a View, such as the root of the
            // window, so a detached or foreign view yields false.
            if (!(parent instanceof View)) {
                break;
            }
            view = (View)parent;
        }
        return false;
    }

    public static long adjustTimestamp(final long base, final long position, final long startPosition, final int rate) {
        // Util.scaleLargeTimestamp computes (position - startPosition) * 1000000 / rate without
        // overflowing the intermediate product. For example, a 90000-tick offset at rate 90000
        // adds 1000000 to base.
        return base + Util.scaleLargeTimestamp(position - startPosition, 1000000L, rate);
    }
}
