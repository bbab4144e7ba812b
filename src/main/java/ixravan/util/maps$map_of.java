/*
 * Shared macro expander for the map-of family. It passes the key transform Var's root and the
 * symbols to -map-of, and that call's result is the expansion.
 */
package ixravan.util;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * The macro map-of: expands to a map from the symbols' names, as keywords through a key-xf, to their
 * values. The other map-of macros are this one with their own key-xf.
 */
public class maps$map_of extends RestFn {
    public static final Var const__0 = RT.var("ixravan.util.maps", "-map-of");
    private final Var keyXf;

    public maps$map_of() {
        this(RT.var("clojure.core", "identity"));
    }

    maps$map_of(Var keyXf) {
        this.keyXf = keyXf;
    }

    @Override
    public int getRequiredArity() {
        // Arity 2 covers the form and environment arguments every macro gets; all arguments after
        // them arrive in syms as a seq.
        return 2;
    }

    @Override
    protected Object doInvoke(Object form, Object env, Object syms) {
        // The transform root is read at each expansion, not at construction.
        return ((IFn) const__0.getRawRoot()).invoke(keyXf.getRawRoot(), syms);
    }
}
