/*
 * A stateless no-argument function that builds a new TickerAdapter on each invoke call.
 */
package app.ui.live;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui.TickerAdapter;

public final class PrimaryCardFactory extends Lambda implements Function0 {
    /**
     * One shared instance is enough because the function keeps no state.
     */
    public static final PrimaryCardFactory INSTANCE = new PrimaryCardFactory();

    @Override
    public Object invoke() {
        return new TickerAdapter();
    }

    public PrimaryCardFactory() {
        super(0);
    }
}
