/*
 * Reads a repository's custom rules as they were at a given revision: gitCmd runs show rev:path in
 * repoPath, and on success the output text goes through read_rulesets.parse, just as a file on
 * disk would.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** read-rulesets-at-rev: read-rulesets of the file at rev, by (git-cmd repo-path git-args). */
public final class user_configureable_rules$read_rulesets_at_rev extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "->repo-ruleset-path");
    public static final Var const__1 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "custom-rule-set-relative-path");
    public static final Keyword const__2 = RT.keyword(null, "exit");
    public static final Keyword const__3 = RT.keyword(null, "out");

    @Override
    public Object invoke(Object report, Object gitCmd, Object rev, Object repoPath) {
        // The relative rules path is a var's root value; it is used both in the git object name
        // and in the source text of any message.
        Object path = const__1.getRawRoot();
        // gitCmd must return a map with a numeric :exit and the file text under :out.
        Object shown = ((IFn) gitCmd).invoke(repoPath, RT.vector("show", rev + ":" + path));
        // A non-zero exit: the file is not in that revision, so the repository has no custom rules.
        return ((Number) RT.get(shown, const__2)).intValue() != 0 ? null
                : user_configureable_rules$read_rulesets.parse(report, ((IFn) const__0.getRawRoot()).invoke(repoPath),
                        path + " at " + rev + " of " + repoPath, RT.get(shown, const__3));
    }
}
