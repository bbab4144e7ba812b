/*
 * Accepts any Number from 0 to 1 inclusive, compared as a double: 0, 0.5 and 1 pass, while 1.01,
 * -0.1, nil and "0.5" fail.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;

/** valid-weight?: a number from 0.0 (the rule is off) to 1.0 (its full, default weight). */
public final class user_configureable_rules$valid_weight_QMARK_ extends AFunction {
    @Override
    public Object invoke(Object w) {
        return w instanceof Number && ((Number) w).doubleValue() >= 0 && ((Number) w).doubleValue() <= 1;
    }
}
