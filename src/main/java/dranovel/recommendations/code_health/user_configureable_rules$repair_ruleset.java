/*
 * Removes a rule set's invalid rules one at a time, then checks what is left as a whole. Each rule
 * is tested alone by wrapping it as {:rules [rule]} for valid-ruleset?, so only that rule is
 * judged, and each rejected rule is reported and left out. If the rule set with the kept rules
 * still fails, the cause is in its thresholds or content filter, and the whole rule set is
 * reported and dropped.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Var;

/** repair-ruleset: the rule set without its invalid rules, each reported; nil, reported, if still invalid. */
public final class user_configureable_rules$repair_ruleset extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "valid-ruleset?");
    public static final Var const__1 = RT.var("clojure.data.json", "write-str");
    public static final Keyword const__2 = RT.keyword(null, "rules");
    public static final Keyword const__3 = RT.keyword(null, "matching-content-path");
    public static final Keyword const__4 = RT.keyword(null, "escape-slash");

    @Override
    public Object invoke(Object report, Object repo, Object ruleset) {
        IFn valid = (IFn) const__0.getRawRoot();
        // Built once, so every message about this rule set names the same content path and
        // repository.
        String where = "the rule set for " + RT.get(ruleset, const__3) + " in " + repo;
        Object rules = RT.get(ruleset, const__2);
        IPersistentVector kept = PersistentVector.EMPTY;
        // A single rules value that is not a list is wrapped as a one-item list, so it is judged
        // as one rule instead of failing the whole rule set; nil gives no rules.
        for (ISeq s = RT.seq(rules == null || rules instanceof Sequential ? rules : RT.list(rules)); s != null;
                s = s.next()) {
            if (RT.booleanCast(valid.invoke(RT.map(const__2, RT.vector(s.first()))))) {
                kept = kept.cons(s.first());
            } else {
                ((IFn) report).invoke("Dropped the invalid rule "
                        + ((IFn) const__1.getRawRoot()).invoke(s.first(), const__4, false) + " from " + where);
            }
        }
        // :rules is rebuilt as a vector even when nothing was dropped, so it is always sequential
        // after repair.
        Object repaired = RT.assoc(ruleset, const__2, kept);
        // Every remaining rule already passed alone, so this second check in effect tests the
        // thresholds and content_filter.
        if (RT.booleanCast(valid.invoke(repaired))) {
            return repaired;
        }
        ((IFn) report).invoke("Dropped " + where + ": its thresholds or content_filter are invalid");
        return null;
    }
}
