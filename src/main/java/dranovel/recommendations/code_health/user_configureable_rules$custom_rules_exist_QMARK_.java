/*
 * Tests only whether :code-health-rule-matching-path is non-nil in the fetched rules, so any
 * present value counts as a match.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** custom-rules-exist?: whether rules-for found a matching rule set. */
public final class user_configureable_rules$custom_rules_exist_QMARK_ extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "code-health-rule-matching-path");

    @Override
    public Object invoke(Object _fetchedRules) {
        return RT.get(_fetchedRules, const__0) != null;
    }
}
