/*
 * Checks a rule set against the catalogue from ruleset-template-from. The rule set must be a map.
 * Its :rules, if present, must be a list of maps whose :name is in the catalogue and whose :weight
 * passes valid-weight?. Its :thresholds need catalogued names and a numeric :value, and any
 * :content-filter must be supported. The helper valid does both list checks, given the field that
 * holds the value and the predicate that tests it.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Sequential;
import clojure.lang.Util;
import clojure.lang.Var;

/** valid-ruleset?: catalogued rules and thresholds with valid values, a supported content filter. */
public final class user_configureable_rules$valid_ruleset_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "ruleset-template-from");
    public static final Var const__1 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "valid-weight?");
    public static final Var const__2 = RT.var("clojure.core", "number?");
    public static final Var const__3 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "supported-content-filter?");
    public static final Keyword const__4 = RT.keyword(null, "rules");
    public static final Keyword const__5 = RT.keyword(null, "thresholds");
    public static final Keyword const__6 = RT.keyword(null, "content-filter");
    public static final Keyword const__7 = RT.keyword(null, "name");
    public static final Keyword const__8 = RT.keyword(null, "weight");
    public static final Keyword const__9 = RT.keyword(null, "value");

    @Override
    public Object invoke(Object ruleset) {
        // The catalogue is rebuilt from the resource for every rule set checked; nil stands for
        // the project, which the template ignores.
        Object catalogue = ((IFn) const__0.getRawRoot()).invoke(null);
        Object contentFilter = RT.get(ruleset, const__6);
        // The map test comes first, so a nil rule set, or one that is not a map, fails before any
        // list check runs.
        return ruleset instanceof IPersistentMap
                && valid(RT.get(ruleset, const__4), RT.get(catalogue, const__4), const__8, (IFn) const__1.getRawRoot())
                && valid(RT.get(ruleset, const__5), RT.get(catalogue, const__5), const__9, (IFn) const__2.getRawRoot())
                && (contentFilter == null || RT.booleanCast(((IFn) const__3.getRawRoot()).invoke(contentFilter)));
    }

    /** Whether entries is absent or a list of maps, each naming a known entry, with a value that passes. */
    private static boolean valid(Object entries, Object known, Keyword value, IFn passes) {
        // An absent list passes, so a rule set without :rules or without :thresholds can be valid;
        // a map or a string in place of a list fails.
        if (entries != null && !(entries instanceof Sequential)) {
            return false;
        }
        for (ISeq s = RT.seq(entries); s != null; s = s.next()) {
            boolean named = false;
            // A linear scan of the catalogue by :name using equiv, stopping at the first hit.
            for (ISeq k = RT.seq(known); k != null && !named; k = k.next()) {
                named = Util.equiv(RT.get(k.first(), const__7), RT.get(s.first(), const__7));
            }
            // Example: {:name n :weight 1.5} with n in the catalogue is named but fails
            // valid-weight?, and that one entry fails the whole list.
            if (!(s.first() instanceof IPersistentMap) || !named
                    || !RT.booleanCast(passes.invoke(RT.get(s.first(), value)))) {
                return false;
            }
        }
        return true;
    }
}
