/*
 * Reads back both parts of the persisted custom-rule state for one analysis and returns them in a
 * single map. The vars read-repo-rulesets-from and read-global-code-health-custom-rules are looked
 * up at call time, and each gets the same analysisPathFn, so both resolve their files against one
 * analysis location.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** read-from: what persist-within wrote: the rules by repository and the global rules repository. */
public final class user_configureable_rules$read_from extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "read-repo-rulesets-from");
    public static final Var const__1 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "read-global-code-health-custom-rules");
    public static final Keyword const__2 = RT.keyword(null, "code-health-custom-rules");
    public static final Keyword const__3 = RT.keyword(null, "global-code-health-custom-rules");

    @Override
    public Object invoke(Object analysisPathFn) {
        // Both readers run on every call, the per-repository one first, so an exception there
        // means the global rules are never read.
        return RT.map(const__2, ((IFn) const__0.getRawRoot()).invoke(analysisPathFn),
                const__3, ((IFn) const__1.getRawRoot()).invoke(analysisPathFn));
    }
}
