/*
 * Builds a starting rule set from the configurable-rules.edn resource on the classpath. Every rule
 * name listed in the catalogue becomes a rule at weight 1.0, the thresholds are copied as the
 * catalogue gives them, and the matching path "**" makes the template apply to every file.
 * valid_ruleset_QMARK_ uses the same result as its list of known rule and threshold names.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/** ruleset-template-from: the catalogued rules at weight 1.0, the thresholds at their defaults. */
public final class user_configureable_rules$ruleset_template_from extends AFunction {
    public static final Var const__0 = RT.var("clojure.edn", "read-string");
    public static final Var const__1 = RT.var("clojure.core", "slurp");
    public static final Var const__2 = RT.var("clojure.java.io", "resource");
    public static final Keyword const__3 = RT.keyword(null, "rules");
    public static final Keyword const__4 = RT.keyword(null, "thresholds");
    public static final Keyword const__5 = RT.keyword(null, "name");
    public static final Keyword const__6 = RT.keyword(null, "weight");
    public static final Keyword const__7 = RT.keyword(null, "matching-content-path");

    @Override
    public Object invoke(Object _project) {
        // The resource is read and parsed again on every call, and so on every validity check.
        Object catalogue = ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(
                ((IFn) const__2.getRawRoot()).invoke("dranovel/recommendations/code_health/configurable-rules.edn")));
        IPersistentVector rules = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(RT.get(catalogue, const__3)); s != null; s = s.next()) {
            // Each catalogue entry is used directly as the :name, so the catalogue's :rules holds
            // names, while the template's rules are maps.
            rules = rules.cons(RT.map(const__5, s.first(), const__6, 1.0));
        }
        return RT.map(const__7, "**", const__3, rules, const__4, RT.get(catalogue, const__4));
    }
}
