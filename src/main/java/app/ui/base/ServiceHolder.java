package app.ui.base;

import kotlin.jvm.functions.Function2;

/**
 * Both kind branches store the same provider, so kind never changes the resulting state.
 */
public final class ServiceHolder {
    public final Function2 provider;
    /** The same function under the name the song adapters read. */
    public final Function2 callback;

    public ServiceHolder(Function2 provider, int kind) {
        this.callback = provider;
        switch (kind) {
            case 1:
                this.provider = provider;
                return;
            default:
                this.provider = provider;
                return;
        }
    }

    /** The click callback the live adapters take (adapter.ItemClickListener): invoked with (item, holder). */
    public ServiceHolder(Function2 provider) {
        this.callback = provider;
        this.provider = provider;
    }

    /** Hands a tapped button's name to the provider; the dialogs pass no view. */
    public final void perform(String action) {
        provider.invoke(action, null);
    }
}
