/*
 * Looks up the global rules repository named by the project's :global-code-health-custom-rules. It
 * then picks that repository's first rule set matching the file and opts.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** global-ruleset-for: the first matching rule set of the project's global rules repository, if any. */
public final class user_configureable_rules$global_ruleset_for extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "first-match-in");
    public static final Keyword const__1 = RT.keyword(null, "global-code-health-custom-rules");

    @Override
    public Object invoke(Object _project, Object rulesets, Object relativeFileName, Object opts) {
        Object global = RT.get(_project, const__1);
        // Returns nil when the project names no global repository. A name absent from rulesets
        // also yields nil, because first-match-in then scans nothing.
        return global == null ? null
                : ((IFn) const__0.getRawRoot()).invoke(RT.get(rulesets, global), relativeFileName, opts);
    }
}
