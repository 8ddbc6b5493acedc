package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter: androidx.fragment.app.m_2 is DialogFragment under its minified name. The lifecycle
 * methods the subclasses override under minified names are bridged: E = onCreate,
 * F = onCreateView, H = onDestroyView, Q = onStart, S = onViewCreated; k0 = setStyle,
 * l0 = show, h0(false, false, false) = dismiss(), t = getString(id, args).
 */
public class m_2 extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        E(savedInstanceState);
    }

    public void E(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return F(inflater, container, savedInstanceState);
    }

    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        H();
    }

    public void H() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        Q();
    }

    public void Q() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        S(view, savedInstanceState);
    }

    public void S(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void k0(int style, int theme) {
        setStyle(style, theme);
    }

    public void l0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss, immediate); the callers pass (false, false, false). */
    public void h0(boolean allowStateLoss, boolean fromOnDismiss, boolean immediate) {
        dismiss();
    }

    public final String t(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }
}
