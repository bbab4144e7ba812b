/*
 * Saves custom rules into the analysis. The context's :code-health-custom-rules, stripped of
 * compiled matchers by internal-format->persistable, go to RULES_FILE. The project's global rules
 * repository name goes to GLOBAL_FILE. Paths come from the context's :analysis-path-fn.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** persist-within: writes the rules by repository and the global rules repository, if any, as EDN. */
public final class user_configureable_rules$persist_within extends AFunction {
    /**
     * delete-persisted-custom-rules! and existing-persisted-rules? use these names, so changing
     * one here moves the file for all three.
     */
    public static final String RULES_FILE = "code-health-custom-rules.edn";
    public static final String GLOBAL_FILE = "global-code-health-custom-rules.edn";
    public static final Var const__0 = RT.var("clojure.core", "spit");
    public static final Var const__1 = RT.var("clojure.core", "pr-str");
    public static final Var const__2 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "internal-format->persistable");
    public static final Keyword const__3 = RT.keyword(null, "global-code-health-custom-rules");
    public static final Keyword const__4 = RT.keyword(null, "analysis-path-fn");
    public static final Keyword const__5 = RT.keyword(null, "code-health-custom-rules");

    @Override
    public Object invoke(Object _project, Object _context) {
        IFn analysisPath = (IFn) RT.get(_context, const__4);
        IFn spit = (IFn) const__0.getRawRoot();
        IFn prStr = (IFn) const__1.getRawRoot();
        spit.invoke(analysisPath.invoke(RULES_FILE),
                prStr.invoke(((IFn) const__2.getRawRoot()).invoke(RT.get(_context, const__5))));
        Object global = RT.get(_project, const__3);
        // GLOBAL_FILE is written only when the project names a global repository. Otherwise
        // nothing more is written and nil is returned.
        return global == null ? null : spit.invoke(analysisPath.invoke(GLOBAL_FILE), prStr.invoke(global));
    }
}
