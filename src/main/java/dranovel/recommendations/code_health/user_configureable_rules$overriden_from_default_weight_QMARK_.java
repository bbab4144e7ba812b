/*
 * Compares the weight as a double, so an integer weight 1 counts as the default while 0.5 or 0
 * counts as overridden.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** overriden-from-default-weight?: whether the rule's weight is not the default 1.0. */
public final class user_configureable_rules$overriden_from_default_weight_QMARK_ extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "weight");

    @Override
    public Object invoke(Object rule) {
        return RT.doubleCast(RT.get(rule, const__0)) != 1.0;
    }
}
