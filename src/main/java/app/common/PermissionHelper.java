/*
 * Wraps the Activity Result API for runtime permissions. A fragment registers a launcher once with
 * its callback, checks with hasPermissions, and asks through requestPermissions. The answers then
 * reach that callback as a map from permission name to granted.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Map;

/** Runtime permissions for a fragment: registers the request, checks and asks (the Quran player's RECORD_AUDIO). */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public interface PermissionResultCallback {
        void onResult(Map<String, Boolean> resultMap);
    }

    /**
     * Must run while the fragment is still being created; the library throws IllegalStateException
     * once the fragment is past CREATED.
     */
    public static ActivityResultLauncher<String[]> registerForPermissions(Fragment fragment, PermissionResultCallback callback) {
        return fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), callback::onResult);
    }

    /**
     * Returns false at the first permission that is not granted. With no permissions given, it
     * returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Always launches the system request, even for permissions already granted.
     */
    public static void requestPermissions(Context context, ActivityResultLauncher<String[]> launcher, String... permissions) {
        launcher.launch(permissions);
    }
}
