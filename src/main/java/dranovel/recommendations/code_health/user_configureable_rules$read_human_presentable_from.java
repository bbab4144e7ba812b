/*
 * Reads the persisted per-repository rule sets through read-repo-rulesets-from and passes them to
 * flatten-rulesets, so the shown form is whatever flatten-rulesets builds from the recompiled rule
 * sets.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** read-human-presentable-from: the persisted rules as flatten-rulesets shows them. */
public final class user_configureable_rules$read_human_presentable_from extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "flatten-rulesets");
    public static final Var const__1 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "read-repo-rulesets-from");

    @Override
    public Object invoke(Object analysisPathFn) {
        // When nothing was persisted, flatten-rulesets gets an empty map.
        return ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(analysisPathFn));
    }
}
