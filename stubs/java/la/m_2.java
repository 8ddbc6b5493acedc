package la;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Adapter: la.m_2.h is kotlin.collections.EmptyList.INSTANCE (emptyList()) under its minified name. */
public final class m_2 {
    public static final List h = CollectionsKt.emptyList();

    private m_2() {
    }
}
