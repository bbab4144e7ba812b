/*
 * Compares with Clojure equality. A nil filter matches a rule set without :content-filter, and a
 * string filter never equals a keyword one.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;

/** matches-content-filter: whether the rule set has exactly the content filter asked for (nil for none). */
public final class user_configureable_rules$matches_content_filter extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "content-filter");

    @Override
    public Object invoke(Object contentFilter, Object ruleset) {
        return Util.equiv(contentFilter, RT.get(ruleset, const__0));
    }
}
