package ja;

/** Adapter: ja.a_2 is javax.inject.Provider under its minified name; the project's factories implement get(). */
public interface a_2<T> extends javax.inject.Provider<T> {
}
