/*
 * Gathers custom rules across the project's repositories. Each path in :repo-paths becomes a
 * repository map from ->repo-ruleset-path. read-rulesets reads its rules file only when
 * has-ruleset? holds. The reads go, with the project and report, to rule-sets->internal-format.
 * Repositories without a rules file, or whose read yields nil, contribute nothing.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/** known-rule-sets: the custom rules of the project's repositories, none if the project disables them. */
public final class user_configureable_rules$known_rule_sets extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "->repo-ruleset-path");
    public static final Var const__1 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "has-ruleset?");
    public static final Var const__2 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "read-rulesets");
    public static final Var const__3 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "rule-sets->internal-format");
    public static final Keyword const__4 = RT.keyword(null, "disable-code-health-custom-rules");
    public static final Keyword const__5 = RT.keyword(null, "repo-paths");

    @Override
    public Object invoke(Object report, Object project) {
        // Checked first so nothing is read from disk when the project disables custom rules. The
        // result is then an empty map, not nil.
        if (RT.booleanCast(RT.get(project, const__4))) {
            return PersistentArrayMap.EMPTY;
        }
        IPersistentVector read = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(RT.get(project, const__5)); s != null; s = s.next()) {
            Object repoRuleset = ((IFn) const__0.getRawRoot()).invoke(s.first());
            Object rulesets = RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(repoRuleset))
                    ? ((IFn) const__2.getRawRoot()).invoke(report, repoRuleset) : null;
            if (rulesets != null) {
                // Reads keep the order of :repo-paths.
                read = read.cons(rulesets);
            }
        }
        return ((IFn) const__3.getRawRoot()).invoke(project, report, read);
    }
}
