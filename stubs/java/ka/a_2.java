package ka;

/** Adapter: ka.a_2 is kotlin.Function under its minified name. */
public interface a_2<R> extends kotlin.Function<R> {
}
