/*
 * Defines a Clojure namespace when the class is loaded. The static initializer first fills the
 * constant fields in __init0, then runs load under pushed namespace and loader bindings. load
 * switches to the namespace, runs its loading function, and runs one more function in an STM
 * transaction unless the namespace symbol is clojure.core. It then defines the var
 * with-timbre-exe-time-info as a macro that takes one argument, expr, and whose doc string says it
 * logs the evaluation time to timbre.
 */
package dranovel.diagnostics;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class performance__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__12;

    static {
        // The constants must exist before load reads them, so __init0 has to run first.
        __init0();
        // Pushes thread bindings for the namespace and class loader; every push here is matched by
        // the pop in the finally block.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("dranovel.diagnostics.performance__init")
                .getClassLoader());
        try {
            load();
        } finally {
            // Runs even when load throws, so the pushed bindings never outlive initialization.
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            new performance$loading__6814__auto____31165().invoke();
            // Compares the namespace symbol with clojure.core and skips the transactional step
            // only for that namespace.
            if (!const__1.equals(const__2)) {
                LockingTransaction.runInTransaction(new performance$fn__31167());
            }
            /* with-timbre-exe-time-info */
            // The metadata is set before setMacro, because setMeta replaces the whole map and
            // would drop the macro flag if it came later.
            const__3.setMeta((IPersistentMap) const__12);
            // The root value is the macro's function object; setMacro on the next line flags the
            // var as a macro.
            const__3.bindRoot(new performance$with_timbre_exe_time_info());
            const__3.setMacro();
        } catch (Throwable thrown) {
            // Hands every throwable to sneakyThrow, so checked exceptions leave the static
            // initializer unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "hotspots-x-ray.diagnostics.performance");
        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("hotspots-x-ray.diagnostics.performance", "with-timbre-exe-time-info");
        const__12 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "expr"))})),
                RT.keyword(null, "doc"), "Evaluates expr and logs the time it took to timbre as a side effect.",
                RT.keyword(null, "line"), 4, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "dranovel/diagnostics/performance.clj");
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception escapes without a throws
        // clause; the declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
