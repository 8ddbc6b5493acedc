package ua;

/**
 * Function type that can report its arity at run time.
 */
public interface f_2<R> extends ka.a_2<R> {
    int f();
}
