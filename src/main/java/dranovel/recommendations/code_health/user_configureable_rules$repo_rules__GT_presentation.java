/*
 * Builds a display map for one rule set. It holds the repository, the rule set's matching content
 * path, and only the rules that overriden-from-default-weight? accepts, so rules left at their
 * default weight are not shown.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** repo-rules->presentation: a rule set's repository, content path and rules off their default weight. */
public final class user_configureable_rules$repo_rules__GT_presentation extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "filterv");
    public static final Var const__1 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "overriden-from-default-weight?");
    public static final Keyword const__2 = RT.keyword(null, "repo");
    public static final Keyword const__3 = RT.keyword(null, "matching-content-path");
    public static final Keyword const__4 = RT.keyword(null, "rules");

    @Override
    public Object invoke(Object repo, Object ruleset) {
        // filterv returns a vector, which is empty when no rule differs or when the rule set has
        // no :rules.
        return RT.map(const__2, repo, const__3, RT.get(ruleset, const__3), const__4,
                ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), RT.get(ruleset, const__4)));
    }
}
