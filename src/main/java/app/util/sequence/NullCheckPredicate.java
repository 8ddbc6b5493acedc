/*
 * Predicate whose a method returns true exactly when its argument is null, shared through
 * INSTANCE.
 */
package app.util.sequence;

import ua.g_2;

public final class NullCheckPredicate extends g_2 implements ta.l_2 {
    public static final NullCheckPredicate INSTANCE = new NullCheckPredicate();

    @Override
    public Object a(Object it) {
        return it == null;
    }

    public NullCheckPredicate() {
        super(1);
    }
}
