/*
 * Function-object base that stores an arity, which f() reports for q_2.b's check; toString is
 * delegated to Reflection.factory.
 */
package ua;

import java.io.Serializable;

public abstract class Lambda<R> implements f_2<R>, Serializable {
    public final int arity;

    public Lambda(int i) { this.arity = i; }

    @Override
    public int f() { return this.arity; }

    @Override
    public String toString() {
        String renderLambdaToString = Reflection.factory.a(this);
        return renderLambdaToString;
    }
}
