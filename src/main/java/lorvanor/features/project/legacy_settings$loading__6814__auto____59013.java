/*
 * Runs the namespace header. It refers clojure.core, then requires
 * lorvanor.features.project.settings-store, which supplies select-project, latest, record! and
 * same-value?, and ixravan.util.maps, which supplies ->kebab. Both steps run with Compiler.LOADER
 * bound to this class's loader.
 */
package lorvanor.features.project;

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
public final class legacy_settings$loading__6814__auto____59013 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final Object const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final Object const__3 = Symbol.intern(null, "lorvanor.features.project.settings-store");
    public static final Object const__4 = Symbol.intern(null, "ixravan.util.maps");

    @Override
    public Object invoke() {
        // Thread-local binding, active only during the refer and the require below.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            return ((IFn) const__2.getRawRoot()).invoke(const__3, const__4);
        } finally {
            // Popped in finally, so the thread's binding stack is restored even if a required
            // namespace fails to load.
            Var.popThreadBindings();
        }
    }
}
