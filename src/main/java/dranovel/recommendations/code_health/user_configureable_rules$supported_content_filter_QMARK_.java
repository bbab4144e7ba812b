/*
 * Accepts a content filter only when it equals, by Clojure equiv, the value of
 * content-filter-test-code; valid_ruleset_QMARK_ calls it only when a filter is present.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/** supported-content-filter?: whether content-filter is the one of test code. */
public final class user_configureable_rules$supported_content_filter_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "content-filter-test-code");

    @Override
    public Object invoke(Object contentFilter) {
        return Util.equiv(const__0.getRawRoot(), contentFilter);
    }
}
