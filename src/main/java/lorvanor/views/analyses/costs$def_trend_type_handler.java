/*
 * Expands into a defn- whose four parameters are fresh gensyms and whose whole body is one call to
 * lorvanor.views.responses/answer. That call gets both format strings, a vector of the parameters,
 * the body's value as the function to run and that function's three arguments. The results folder
 * is built on every call from project-id and analysis-id, not once at expansion.
 */
package lorvanor.views.analyses;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The macro def-trend-type-handler: defines handler-name as a private function of trend-type,
 * project-id, analysis-id and name that logs debug-log-fmt at debug (formatted with those four) and
 * answers the JSON of (f trend-type results-folder name), f being the value of body; when that throws
 * it logs error-log-fmt and the message at error and answers an error response. It calls the private
 * results-path-for through its Var, so it works in any namespace.
 */
public final class costs$def_trend_type_handler extends RestFn {
    /**
     * gensym is looked up through its Var on each expansion, so every handler gets its own
     * parameter symbols.
     */
    public static final Var const__0 = RT.var("clojure.core", "gensym");
    public static final Symbol const__1 = Symbol.intern("clojure.core", "defn-");
    public static final Symbol const__2 = Symbol.intern("lorvanor.views.responses", "answer");
    public static final Symbol const__3 = Symbol.intern(null, "do");
    public static final Symbol const__4 = Symbol.intern(null, "var");
    public static final Symbol const__5 = Symbol.intern("lorvanor.views.analyses.costs", "results-path-for");

    @Override
    public int getRequiredArity() {
        // Five fixed arguments: the implicit form and env, then handler-name and the two format
        // strings; everything after those arrives together as body.
        return 5;
    }

    @Override
    protected Object doInvoke(Object form, Object env, Object handlerName, Object debugLogFmt, Object errorLogFmt,
                              Object body) {
        IFn gensym = (IFn) const__0.getRawRoot();
        // Fresh symbols such as trend-type__1234 cannot capture or shadow names the body forms
        // use.
        Object t = gensym.invoke("trend-type__"), p = gensym.invoke("project-id__");
        Object a = gensym.invoke("analysis-id__"), n = gensym.invoke("name__");
        // listStar splices the inner list into the call, so it reads (answer dbg err [t p a n] (do
        // body...) t ((var results-path-for) p a) n). Wrapping body in do lets several forms stand
        // as the body, with the last one's value used as the function.
        return RT.list(const__1, handlerName, RT.vector(t, p, a, n),
                RT.listStar(const__2, debugLogFmt, errorLogFmt, RT.vector(t, p, a, n),
                        RT.list(RT.cons(const__3, body), t, RT.list(RT.list(const__4, const__5), p, a), n)));
    }
}
