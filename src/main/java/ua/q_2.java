/*
 * Runtime cast checks that fail with descriptive ClassCastExceptions. a(obj) admits an object as a
 * Collection unless it is a va.a_2 without va.b_2. b(obj, i) admits null, or a kotlin.Function
 * whose arity equals i. Both report failure through c, which names the actual class (or "null")
 * and the expected type.
 */
package ua;

import cb.b0_2;

import java.util.Collection;

import ta.r_2;
import ta.s_2;
import ta.t_2;
import ta.u_2;
import ta.v_2;
import ta.w;

public class q_2 {
    /**
     * Always throws, so the throw null after each call is never reached.
     */
    public static void c(Object obj, String str) {
        String className;
        if (obj == null) {
            className = "null";
        } else {
            className = obj.getClass().getName();
        }
        ClassCastException classCastException = new ClassCastException(className + " cannot be cast to " + str);
        b0_2.t(classCastException, q_2.class.getName());
        throw classCastException;
    }

    public static Collection a(Object obj) {
        // A va.a_2 that is not also a va.b_2 is refused as a mutable collection, even if it
        // implements Collection.
        if ((obj instanceof va.a_2) && !(obj instanceof va.b_2)) {
            c(obj, "kotlin.collections.MutableCollection");
            throw null;
        }
        try {
            return (Collection) obj;
        } catch (ClassCastException e) {
            b0_2.t(e, q_2.class.getName());
            throw e;
        }
    }

    public static Object b(Object obj, int i) {
        // Null passes every arity check and is returned unchanged.
        if (obj != null) {
            // The arity stays -1 for objects that are not a kotlin.Function or that match none of
            // the listed interfaces, so such objects always fail the check below.
            int arity = -1;
            if (obj instanceof kotlin.Function) {
                // f_2 is tested first, so a Lambda uses its stored arity. For example,
                // ErrorDialogHandler reports 2 from super(2), not from its ta.p_2 interface.
                if (obj instanceof f_2) {
                    arity = ((f_2) obj).f();
                } else if (obj instanceof ta.a_2) {
                    arity = 0;
                } else if (obj instanceof ta.l_2) {
                    arity = 1;
                } else if (obj instanceof ta.p_2) {
                    arity = 2;
                } else if (obj instanceof ta.q_2) {
                    arity = 3;
                } else if (obj instanceof r_2) {
                    arity = 4;
                } else if (obj instanceof s_2) {
                    arity = 5;
                } else if (obj instanceof t_2) {
                    arity = 6;
                } else if (obj instanceof u_2) {
                    arity = 7;
                } else if (obj instanceof v_2) {
                    arity = 8;
                } else if (obj instanceof w) {
                    arity = 9;
                } else if (obj instanceof ta.b_2) {
                    arity = 10;
                } else if (obj instanceof ta.c_2) {
                    arity = 11;
                } else if (obj instanceof ta.d_2) {
                    arity = 12;
                } else if (obj instanceof ta.e_2) {
                    arity = 13;
                } else if (obj instanceof ta.f_2) {
                    arity = 14;
                } else if (obj instanceof ta.g_2) {
                    arity = 15;
                } else if (obj instanceof ta.h_2) {
                    arity = 16;
                } else if (obj instanceof ta.i_2) {
                    arity = 17;
                } else if (obj instanceof ta.j_2) {
                    arity = 18;
                } else if (obj instanceof ta.k_2) {
                    arity = 19;
                } else if (obj instanceof ta.m_2) {
                    arity = 20;
                } else if (obj instanceof ta.n_2) {
                    arity = 21;
                } else if (obj instanceof ta.o_2) {
                    arity = 22;
                }
            }
            // Example: b(new ErrorDialogHandler(a), 2) returns the handler, but with i = 1 it
            // throws "... cannot be cast to kotlin.jvm.functions.Function1".
            if (!(obj instanceof kotlin.Function) || arity != i) {
                c(obj, "kotlin.jvm.functions.Function" + i);
                throw null;
            }
        }
        return obj;
    }
}
