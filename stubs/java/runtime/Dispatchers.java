package runtime;

/** Adapter: runtime.Dispatchers is kotlinx.coroutines.Dispatchers under an invented name; b is IO (from cb.j0_2). */
public class Dispatchers extends cb.j0_2 {
}
