package app.ui.dispatch;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Adapter: app.ui.dispatch.f_2 is InputContentInfoCompat; its field a is the (private)
 * implementation: a = getDescription, b = unwrap, c = getContentUri, d = requestPermission,
 * e = getLinkUri.
 */
public final class f_2 {
    public final Impl a;

    public f_2(InputContentInfoCompat info) {
        this.a = new Impl(info);
    }

    public static final class Impl {
        private final InputContentInfoCompat info;

        Impl(InputContentInfoCompat info) {
            this.info = info;
        }

        public ClipDescription a() {
            return info.getDescription();
        }

        public Object b() {
            return info.unwrap();
        }

        public Uri c() {
            return info.getContentUri();
        }

        public void d() {
            info.requestPermission();
        }

        public Uri e() {
            return info.getLinkUri();
        }
    }
}
