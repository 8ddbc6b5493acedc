/*
 * View model holding a CatalogApi service and a t_2 of strings, both set once in the constructor,
 * which rejects a null service.
 */
package app.trailer;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.t_2;

import cb.Intrinsics;

import api.CatalogApi;

public final class OrcaViewModel extends f0_2 {
    public final CatalogApi orcaService;
    public final t_2<String> messageData;

    public OrcaViewModel(CatalogApi api) {
        super();
        Intrinsics.checkNotNullParameter(api, "orcaService");
        this.messageData = new t_2<>();
        this.orcaService = api;
    }
}
