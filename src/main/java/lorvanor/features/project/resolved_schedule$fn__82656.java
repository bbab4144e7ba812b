/*
 * Registers lorvanor.features.project.resolved-schedule in the set of loaded namespaces, after
 * which requiring it again does not reload it.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Adds the namespace to clojure.core/*loaded-libs*; runs inside the load's transaction.
 */
public final class resolved_schedule$fn__82656 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "commute");
    public static final Var const__1 = RT.var("clojure.core", "deref");
    public static final Var const__2 = RT.var("clojure.core", "*loaded-libs*");
    public static final Var const__3 = RT.var("clojure.core", "conj");
    public static final Object const__4 = Symbol.intern(null, "lorvanor.features.project.resolved-schedule");

    @Override
    public Object invoke() {
        // Dereferencing the Var gives the ref, and commute conjoins the symbol to its set within
        // the current transaction; with no transaction running, commute throws.
        return ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(const__2),
                const__3.getRawRoot(), const__4);
    }
}
