/*
 * Function type that reports its own arity through f().
 */
package ua;

public interface f_2<R> extends kotlin.Function<R> {
    int f();
}
