/*
 * Turns the rule sets read from each repository into the lookup used when rules are applied. Each
 * repository's entry first goes to attempt-repair-when-invalid-ruleset together with report, and
 * entries that valid-rulesets-for-repo? finds empty are skipped. In each entry that remains, every
 * rule set goes through compile-internal-thresholds, the entry then goes through
 * compile-content-path-matchers, and make-repo->ruleset-lookup builds the result from the list.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/** rule-sets->internal-format: the read rule sets of each repository, repaired and compiled, by repository name. */
public final class user_configureable_rules$rule_sets__GT_internal_format extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "attempt-repair-when-invalid-ruleset");
    public static final Var const__1 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "valid-rulesets-for-repo?");
    public static final Var const__2 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "compile-internal-thresholds");
    public static final Var const__3 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "compile-content-path-matchers");
    public static final Var const__4 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "make-repo->ruleset-lookup");
    public static final Var const__5 = RT.var("clojure.core", "mapv");
    public static final Keyword const__6 = RT.keyword(null, "rulesets");

    @Override
    public Object invoke(Object _project, Object report, Object rulesets) {
        IPersistentVector valid = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(rulesets); s != null; s = s.next()) {
            Object r = ((IFn) const__0.getRawRoot()).invoke(report, s.first());
            // A repository whose repaired entry has no rule sets left is not added to the lookup
            // at all.
            if (RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(r))) {
                // mapv keeps :rulesets a vector in its original order, which matters because
                // rules-for takes the first rule set that matches.
                valid = valid.cons(((IFn) const__3.getRawRoot()).invoke(RT.assoc(r, const__6,
                        ((IFn) const__5.getRawRoot()).invoke(const__2.getRawRoot(), RT.get(r, const__6)))));
            }
        }
        return ((IFn) const__4.getRawRoot()).invoke(valid);
    }
}
