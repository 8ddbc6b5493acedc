package va;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Adapter: va.a_2 is kotlin.jvm.internal.markers.KMappedMarker under its minified name. */
public interface a_2 extends KMappedMarker {
}
