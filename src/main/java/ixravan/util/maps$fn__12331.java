/*
 * Builds the camelCase key transform once by partially applying transform-keys to ->camelCase,
 * giving a one-argument function that takes the map.
 */
package ixravan.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The value of ->camel, built once at load: a transform of a map's keys, nested ones too, to camelCase. */
public final class maps$fn__12331 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "partial");
    public static final Var const__1 = RT.var("camel-snake-kebab.extras", "transform-keys");
    public static final Var const__2 = RT.var("camel-snake-kebab.core", "->camelCase");

    @Override
    public Object invoke() {
        // Both roots are read at this call, so redefining transform-keys or ->camelCase later
        // leaves the built function unchanged.
        return ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), const__2.getRawRoot());
    }
}
