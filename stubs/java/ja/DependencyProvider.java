package ja;

/** Adapter: ja.DependencyProvider is javax.inject.Provider under an invented name (the same type as ja.a_2). */
public interface DependencyProvider<T> extends a_2<T> {
}
