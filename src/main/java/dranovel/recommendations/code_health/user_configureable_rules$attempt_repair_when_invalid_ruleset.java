/*
 * Cleans a repository's rule sets one at a time. Each first goes through
 * repair-matching-content-path, then through repair-ruleset with the repository path if
 * valid-ruleset? rejects it. Survivors are cut to their minimal keys, and each of their rules is
 * put in internal format. A rule set that any repair step turns into nil is dropped. report is
 * handed unchanged to both repair functions.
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

/** attempt-repair-when-invalid-ruleset: the repository's valid or repaired rule sets, in internal format. */
public final class user_configureable_rules$attempt_repair_when_invalid_ruleset extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "repair-matching-content-path");
    public static final Var const__1 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "valid-ruleset?");
    public static final Var const__2 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "repair-ruleset");
    public static final Var const__3 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "->minimal-config");
    public static final Var const__4 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "->internal-format");
    public static final Var const__5 = RT.var("clojure.core", "mapv");
    public static final Keyword const__6 = RT.keyword(null, "rulesets");
    public static final Keyword const__7 = RT.keyword(null, "repo-path");
    public static final Keyword const__8 = RT.keyword(null, "rules");

    @Override
    public Object invoke(Object report, Object repoRulesets) {
        // Collects the kept rule sets in their original order.
        IPersistentVector kept = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(RT.get(repoRulesets, const__6)); s != null; s = s.next()) {
            Object ruleset = ((IFn) const__0.getRawRoot()).invoke(report, s.first());
            // Validation runs only on a non-nil result of the first repair, so a nil never reaches
            // valid-ruleset?.
            if (ruleset != null && !RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(ruleset))) {
                ruleset = ((IFn) const__2.getRawRoot()).invoke(report, RT.get(repoRulesets, const__7), ruleset);
            }
            if (ruleset != null) {
                // Trimming comes before the rule conversion, so only :rules of the trimmed map is
                // mapped.
                ruleset = ((IFn) const__3.getRawRoot()).invoke(ruleset);
                // mapv keeps :rules a vector.
                kept = kept.cons(RT.assoc(ruleset, const__8, ((IFn) const__5.getRawRoot()).invoke(
                        const__4.getRawRoot(), RT.get(ruleset, const__8))));
            }
        }
        // Only :rulesets is replaced; other keys such as :repo-path stay.
        return RT.assoc(repoRulesets, const__6, kept);
    }
}
