/*
 * Pairs a repository path with the File of its rules. clojure.java.io/file resolves that File from
 * the repository path and the value of custom-rule-set-relative-path.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** ->repo-ruleset-path: the repository with the File of its custom rules. */
public final class user_configureable_rules$__GT_repo_ruleset_path extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.io", "file");
    public static final Var const__1 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "custom-rule-set-relative-path");
    public static final Keyword const__2 = RT.keyword(null, "repo-path");
    public static final Keyword const__3 = RT.keyword(null, "absolute-ruleset-path");

    @Override
    public Object invoke(Object repoPath) {
        // has-ruleset? reads :absolute-ruleset-path from this map to decide whether the
        // repository's rules are read at all.
        return RT.map(const__2, repoPath, const__3,
                ((IFn) const__0.getRawRoot()).invoke(repoPath, const__1.getRawRoot()));
    }
}
