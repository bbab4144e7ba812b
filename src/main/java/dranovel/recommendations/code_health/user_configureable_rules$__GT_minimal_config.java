/*
 * Trims a rule set to four keys with select-keys, so any other key the rule file carries is
 * dropped before the rules are converted.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** ->minimal-config: only the keys of a rule set that the analysis uses. */
public final class user_configureable_rules$__GT_minimal_config extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "select-keys");
    /**
     * select-keys leaves out a key the rule set lacks rather than adding it with nil.
     */
    public static final Object const__1 = RT.vector(RT.keyword(null, "matching-content-path"),
            RT.keyword(null, "content-filter"), RT.keyword(null, "rules"), RT.keyword(null, "thresholds"));

    @Override
    public Object invoke(Object ruleset) {
        return ((IFn) const__0.getRawRoot()).invoke(ruleset, const__1);
    }
}
