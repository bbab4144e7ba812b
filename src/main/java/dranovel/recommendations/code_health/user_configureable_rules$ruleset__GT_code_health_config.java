/*
 * Turns a rule set's :rules list into a map from rule name to weight: juxt of :name and :weight
 * makes a pair for each rule, and into collects the pairs. Example: [{:name "a" :weight 0.5}]
 * gives {"a" 0.5}; a repeated name keeps the later weight, and no rules give {}.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** ruleset->code-health-config: the weight of each rule of the rule set, by rule name. */
public final class user_configureable_rules$ruleset__GT_code_health_config extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "into");
    public static final Var const__1 = RT.var("clojure.core", "map");
    public static final Var const__2 = RT.var("clojure.core", "juxt");
    public static final Keyword const__3 = RT.keyword(null, "rules");
    public static final Keyword const__4 = RT.keyword(null, "name");
    public static final Keyword const__5 = RT.keyword(null, "weight");

    @Override
    public Object invoke(Object _matchingRules) {
        return ((IFn) const__0.getRawRoot()).invoke(PersistentArrayMap.EMPTY, ((IFn) const__1.getRawRoot()).invoke(
                ((IFn) const__2.getRawRoot()).invoke(const__4, const__5)), RT.get(_matchingRules, const__3));
    }
}
