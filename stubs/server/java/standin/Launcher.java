/*
 * Runs under Robolectric as one JUnit method: it finds the app's launcher activity through the
 * package manager, builds it with an ActivityController and idles the main looper 100 times with
 * 50 ms pauses. Any failure during setup is reduced to its deepest cause and reported. The decor
 * view is then still laid out at 1920×1080, drawn to the PNG and walked for visible, non-empty
 * texts.
 */
package standin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the README start command (not a test: surefire runs it only when named): starts
 * the stand-in server, points the app's settings at it, launches the LAUNCHER activity on a TV screen
 * in landscape, lets it run, saves target/launch.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void launch() throws Exception {
        StandInServer server = StandInServer.start(Integer.getInteger("standin.port", 8080));
        System.setProperty("mediacenter.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("timeshift.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        String name = found.get(0).activityInfo.name;
        System.out.println("[start] stand-in server on port " + server.port() + "; launching " + name);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher.setClassName(
                        RuntimeEnvironment.getApplication(), name));
        try {
            controller.setup();
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        } catch (Throwable stopped) {
            Throwable cause = stopped;
            while (cause.getCause() != null) cause = cause.getCause();
            boolean signing = false;
            for (StackTraceElement frame : cause.getStackTrace()) {
                signing |= frame.getClassName().equals("app.di.ServiceProviderFactory");
            }
            System.out.println(signing
                    ? "[start] stopped: the signing-key check in ServiceProviderFactory refused this build, so no catalogue client was built"
                    : "[start] stopped: " + cause);
        }
        View root = controller.get().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1920, 1080);
        Bitmap bitmap = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot: target/launch.png; texts on screen:");
        printTexts(root);
        server.stop();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
