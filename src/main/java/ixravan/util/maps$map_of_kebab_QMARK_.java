/*
 * Wraps the kebab map-of expansion in a call to rename-boolean-keys, so which values are booleans
 * is decided at run time on the built map, not during expansion.
 */
package ixravan.util;

import clojure.lang.RT;
import clojure.lang.Symbol;

/**
 * The macro map-of-kebab?: like map-of-kebab, and the expansion adds ? to the keys whose values are
 * booleans when it runs.
 */
public final class maps$map_of_kebab_QMARK_ extends maps$map_of {
    /**
     * Namespace-qualified, so the expansion resolves this function wherever the macro is used.
     */
    public static final Symbol const__1 = Symbol.intern("ixravan.util.maps", "rename-boolean-keys");

    public maps$map_of_kebab_QMARK_() {
        super(RT.var("camel-snake-kebab.core", "->kebab-case"));
    }

    @Override
    protected Object doInvoke(Object form, Object env, Object syms) {
        return RT.list(const__1, super.doInvoke(form, env, syms));
    }
}
