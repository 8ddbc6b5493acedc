package w5;

import com.google.common.collect.ImmutableMap;

/**
 * Stands for Guava's com.google.common.collect.ImmutableMap, whose constructor is not public; only
 * its Builder is served here. Adapter: w5.w.a_2 is ImmutableMap.Builder; the int is the expected
 * size (builderWithExpectedSize), c(..) is put(..), a() is build().
 */
public final class w {
    private w() {
    }

    public static class a_2<K, V> extends ImmutableMap.Builder<K, V> {
        public a_2(int expectedSize) {
        }

        public a_2<K, V> c(K key, V value) {
            put(key, value);
            return this;
        }

        public ImmutableMap<K, V> a() {
            return build();
        }
    }
}
