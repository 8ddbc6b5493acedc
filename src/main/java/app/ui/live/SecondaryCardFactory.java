/*
 * A stateless no-argument function whose single shared INSTANCE returns a new TickerAdapter each
 * time it is invoked.
 */
package app.ui.live;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.TickerAdapter;

public final class SecondaryCardFactory extends Lambda implements Function0 {
    public static final SecondaryCardFactory INSTANCE = new SecondaryCardFactory();

    @Override
    public Object invoke() {
        return new TickerAdapter();
    }

    public SecondaryCardFactory() {
        super(0);
    }
}
