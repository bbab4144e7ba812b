/*
 * True when the entry's :rulesets holds at least one item; nil, an empty vector or a missing key
 * all count as nothing left, so rule_sets__GT_internal_format skips that repository.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** valid-rulesets-for-repo?: whether any rule set of the repository is left. */
public final class user_configureable_rules$valid_rulesets_for_repo_QMARK_ extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "rulesets");

    @Override
    public Object invoke(Object repoRulesets) {
        return RT.seq(RT.get(repoRulesets, const__0)) != null;
    }
}
