package androidx.fragment.app;

/** Adapter: androidx.fragment.app.e0_2 is FragmentManager; only its nested listener is used. */
public abstract class e0_2 extends FragmentManager {
    private e0_2() {
    }

    /** FragmentManager.OnBackStackChangedListener; a = onBackStackChanged. */
    public interface l_2 extends OnBackStackChangedListener {
        void a();

        @Override
        default void onBackStackChanged() {
            a();
        }
    }
}
