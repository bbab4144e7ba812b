/*
 * Returns whatever the rule set holds under :thresholds, unchanged, or nil when the key is absent;
 * rules-for places it under :code-health-thresholds.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** ruleset->code-health-thresholds: the rule set's thresholds, by name. */
public final class user_configureable_rules$ruleset__GT_code_health_thresholds extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "thresholds");

    @Override
    public Object invoke(Object _ruleset) {
        return RT.get(_ruleset, const__0);
    }
}
