/*
 * Builds a fresh map holding only :name and :weight from a rule. RT.doubleCast turns a weight such
 * as 1 into 1.0, so later comparisons with 1.0 see the same number.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** ->internal-format: a rule's name and its weight as a double. */
public final class user_configureable_rules$__GT_internal_format extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "name");
    public static final Keyword const__1 = RT.keyword(null, "weight");

    @Override
    public Object invoke(Object rule) {
        return RT.map(const__0, RT.get(rule, const__0), const__1, RT.doubleCast(RT.get(rule, const__1)));
    }
}
