package za;

import kotlin.reflect.KClass;

/** Adapter: za.b_2 is kotlin.reflect.KClass under its minified name. */
public interface b_2<T> extends KClass<T> {
}
