/*
 * Builds a timing form at macro expansion time. invoke receives the whole form, the environment
 * and the user's expression, and returns a let form assembled from the symbol constants.
 */
package dranovel.diagnostics;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The macro with-timbre-exe-time-info: expands to code that evaluates expr once, logs the time it
 * took at info level and returns its value.
 */
public final class performance$with_timbre_exe_time_info extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "gensym");
    public static final Symbol const__1 = Symbol.intern("clojure.core", "let");
    public static final Symbol const__2 = Symbol.intern("java.lang.System", "nanoTime");
    public static final Symbol const__3 = Symbol.intern("taoensso.timbre", "info");
    public static final Symbol const__4 = Symbol.intern("clojure.core", "str");
    public static final Symbol const__5 = Symbol.intern(null, "quote");
    public static final Symbol const__6 = Symbol.intern("clojure.core", "/");
    public static final Symbol const__7 = Symbol.intern("clojure.core", "-");

    @Override
    public Object invoke(Object form, Object env, Object expr) {
        // gensym gives fresh symbols such as start__1234, so the expansion cannot shadow names
        // used inside expr.
        Object start = ((IFn) const__0.getRawRoot()).invoke("start__");
        Object result = ((IFn) const__0.getRawRoot()).invoke("result__");
        // Builds (/ (- (System/nanoTime) start) 1e6); for 2,500,000 elapsed nanoseconds the log
        // shows 2.5.
        Object elapsedMs = RT.list(const__6, RT.list(const__7, RT.list(const__2), start), 1e6);
        // start is bound before result, so the measured span covers exactly one evaluation of
        // expr. Quoting expr logs its source form without evaluating it a second time.
        return RT.list(const__1, RT.vector(start, RT.list(const__2), result, expr),
                RT.list(const__3, RT.list(const__4, "Elapsed time: ", elapsedMs, " msecs for ",
                        RT.list(const__5, expr))),
                result);
    }
}
