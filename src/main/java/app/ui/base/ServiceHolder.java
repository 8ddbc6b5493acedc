package app.ui.base;

import ta.p_2;

/**
 * Both kind branches store the same provider, so kind never changes the resulting state.
 */
public final class ServiceHolder {
    public final p_2 provider;

    public ServiceHolder(p_2 provider, int kind) {
        switch (kind) {
            case 1:
                this.provider = provider;
                return;
            default:
                this.provider = provider;
                return;
        }
    }
}
