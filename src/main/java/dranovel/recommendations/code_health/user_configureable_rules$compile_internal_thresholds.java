/*
 * Replaces a rule set's :thresholds, a sequence of maps with :name and :value, by a single lookup
 * map. into builds it with a (juxt :name :value) mapping transducer.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** compile-internal-thresholds: the rule set's thresholds as a map of name to value. */
public final class user_configureable_rules$compile_internal_thresholds extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "into");
    public static final Var const__1 = RT.var("clojure.core", "map");
    public static final Var const__2 = RT.var("clojure.core", "juxt");
    public static final Keyword const__3 = RT.keyword(null, "thresholds");
    public static final Keyword const__4 = RT.keyword(null, "name");
    public static final Keyword const__5 = RT.keyword(null, "value");

    @Override
    public Object invoke(Object ruleset) {
        // For [{:name "a" :value 3} {:name "b" :value 5}] this gives {"a" 3, "b" 5}. A repeated
        // name keeps its last value, and nil thresholds give {}.
        return RT.assoc(ruleset, const__3, ((IFn) const__0.getRawRoot()).invoke(PersistentArrayMap.EMPTY,
                ((IFn) const__1.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(const__4, const__5)),
                RT.get(ruleset, const__3)));
    }
}
