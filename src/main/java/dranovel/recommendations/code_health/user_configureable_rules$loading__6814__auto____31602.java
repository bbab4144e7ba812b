/*
 * Runs a namespace's setup: it refers clojure.core, requires the string, IO, EDN, JSON and
 * language specs namespaces, and returns require's result.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The namespace's ns form: refers clojure.core and requires what its Vars use, with this class's
 * loader bound as the compiler's loader.
 */
public final class user_configureable_rules$loading__6814__auto____31602 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final Object const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final Object const__3 = Symbol.intern(null, "clojure.string");
    public static final Object const__4 = Symbol.intern(null, "clojure.java.io");
    public static final Object const__5 = Symbol.intern(null, "clojure.edn");
    public static final Object const__6 = Symbol.intern(null, "clojure.data.json");
    public static final Object const__7 = Symbol.intern(null, "hotspots-x-ray.languages.specs");

    @Override
    public Object invoke() {
        // The loader binding holds for both calls, so the required namespaces load through this
        // class's loader.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            return ((IFn) const__2.getRawRoot()).invoke(const__3, const__4, const__5, const__6, const__7);
        } finally {
            // Popping in finally pairs the push even when a require throws, so the binding does
            // not outlive this call.
            Var.popThreadBindings();
        }
    }
}
