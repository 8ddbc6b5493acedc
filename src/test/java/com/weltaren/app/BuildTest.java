/*
 * A single Robolectric test checks the merged resources of the build. It checks the package name,
 * and that the label the package manager reports equals the app_name string. It also checks that
 * the app's R and appcompat's R give the same id to Theme.AppCompat.NoActionBar.
 */
package com.weltaren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;

import com.weltaren.promaxlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build's part of the host: aapt's resources and R classes, as Robolectric loads them. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void appAndLibraryResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.weltaren.promaxlite", context.getPackageName());
        assertEquals(context.getString(R.string.app_name), context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        // Equal ids show the library's resources were merged into the app's resource table, so
        // either R class can be used for them.
        assertEquals(R.style.Theme_AppCompat_NoActionBar, androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);
        // getResourceName returns the package, type and entry name together, so only the ending is
        // compared.
        assertTrue(context.getResources().getResourceName(R.style.Theme_AppCompat_NoActionBar).endsWith("Theme.AppCompat.NoActionBar"));
    }
}
