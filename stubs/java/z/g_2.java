package z;

import android.app.AppOpsManager;
import android.content.Context;

import androidx.core.app.AppOpsManagerCompat;

/**
 * Adapter: z.g_2 is AppOpsManagerCompat under its minified name (a = noteProxyOpNoThrow); a_2 and
 * b_2 are its private Api23Impl / Api29Impl, which hand on to the framework.
 */
public final class g_2 {
    private g_2() {
    }

    public static int a(Context context, String op, String proxiedPackageName) {
        return AppOpsManagerCompat.noteProxyOpNoThrow(context, op, proxiedPackageName);
    }

    /** Api23Impl: d = permissionToOp. */
    public static final class a_2 {
        private a_2() {
        }

        public static String d(String permission) {
            return AppOpsManagerCompat.permissionToOp(permission);
        }
    }

    /** Api29Impl: c = getSystemService(AppOpsManager), a = checkOpNoThrow, b = getOpPackageName. */
    public static final class b_2 {
        private b_2() {
        }

        public static AppOpsManager c(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        public static int a(AppOpsManager appOpsManager, String op, int uid, String packageName) {
            return appOpsManager == null ? AppOpsManager.MODE_IGNORED : appOpsManager.checkOpNoThrow(op, uid, packageName);
        }

        public static String b(Context context) {
            return context.getOpPackageName();
        }
    }
}
