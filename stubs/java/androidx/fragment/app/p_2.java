package androidx.fragment.app;

import android.content.Context;

/**
 * Adapter: androidx.fragment.app.p_2 is Fragment under its minified name; the minified members
 * the subclasses call are bridged: X = requireActivity, h = getContext, o = getParentFragmentManager,
 * f = getActivity, v = getViewLifecycleOwner.
 */
public class p_2 extends Fragment {

    public final FragmentActivity X() {
        return requireActivity();
    }

    public final Context h() {
        return getContext();
    }

    public final FragmentManager o() {
        return getParentFragmentManager();
    }

    public final FragmentActivity f() {
        return getActivity();
    }

    public final androidx.lifecycle.LifecycleOwner v() {
        return getViewLifecycleOwner();
    }
}
