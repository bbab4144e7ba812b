/*
 * Scans relevantRules in order and returns the first rule set whose :content-filter equals the one
 * in opts and whose globs match relativeFileName. It returns nil when none does or the list is
 * empty.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** first-match-in: the first rule set whose content filter and content path match. */
public final class user_configureable_rules$first_match_in extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "matches-content-filter");
    public static final Var const__1 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "matches-content-path");
    public static final Keyword const__2 = RT.keyword(null, "content-filter");

    @Override
    public Object invoke(Object relevantRules, Object relativeFileName, Object _opts) {
        for (ISeq s = RT.seq(relevantRules); s != null; s = s.next()) {
            // The filter test runs first, so path matching only happens for candidates. A rule set
            // without compiled matchers never matches its path.
            if (RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(RT.get(_opts, const__2), s.first()))
                    && RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(relativeFileName, s.first()))) {
                return s.first();
            }
        }
        return null;
    }
}
