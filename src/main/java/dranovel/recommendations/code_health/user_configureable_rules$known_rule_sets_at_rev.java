/*
 * Reads one repository's rules as of revision rev through read-rulesets-at-rev with gitCmd. It
 * converts them the same way known-rule-sets does.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/** known-rule-sets-at-rev: the custom rules of one repository at rev, as known-rule-sets gives them. */
public final class user_configureable_rules$known_rule_sets_at_rev extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "read-rulesets-at-rev");
    public static final Var const__1 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "rule-sets->internal-format");

    @Override
    public Object invoke(Object report, Object gitCmd, Object rev, Object repoPath) {
        Object rulesets = ((IFn) const__0.getRawRoot()).invoke(report, gitCmd, rev, repoPath);
        // nil goes where known-rule-sets passes the project. A read that yields nil becomes an
        // empty vector, and any other result becomes a one-element vector.
        return ((IFn) const__1.getRawRoot()).invoke(null, report,
                rulesets == null ? PersistentVector.EMPTY : RT.vector(rulesets));
    }
}
