/*
 * Finds the custom rules that apply to one file and turns them into code health settings. The file
 * name is split at its first slash into a repository and a path inside it. first-match-in searches
 * that repository's rule sets, and only when it finds nothing does global-ruleset-for search the
 * global ones. A match becomes a map of its matching path, a config of weights by rule name, and
 * its thresholds; no match gives nil.
 */
package dranovel.recommendations.code_health;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/** rules-for: the first rule set of the file's repository, else of the global one, that matches the file. */
public final class user_configureable_rules$rules_for extends RestFn {
    public static final Var const__0 = RT.var("clojure.core", "apply");
    public static final Var const__1 = RT.var("clojure.core", "hash-map");
    public static final Var const__2 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "first-match-in");
    public static final Var const__3 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "global-ruleset-for");
    public static final Var const__4 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "ruleset->code-health-config");
    public static final Var const__5 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "ruleset->code-health-thresholds");
    public static final Keyword const__6 = RT.keyword(null, "code-health-rule-matching-path");
    public static final Keyword const__7 = RT.keyword(null, "matching-content-path");
    public static final Keyword const__8 = RT.keyword(null, "code-health-config");
    public static final Keyword const__9 = RT.keyword(null, "code-health-thresholds");

    @Override
    public int getRequiredArity() {
        // Three fixed arguments; any arguments after them are gathered into opts as key-value
        // options.
        return 3;
    }

    @Override
    protected Object doInvoke(Object project, Object rulesets, Object fileName, Object opts) {
        // The trailing arguments become a map through hash-map, so :content-filter f becomes
        // {:content-filter f}; an odd number of them makes hash-map throw.
        Object options = ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), opts);
        // Example: "web/src/app.js" gives "web" and "src/app.js"; the file name must contain a
        // slash for the second part to exist.
        String[] repoAndPath = ((String) fileName).split("/", 2);
        Object match = ((IFn) const__2.getRawRoot()).invoke(RT.get(rulesets, repoAndPath[0]), repoAndPath[1], options);
        if (match == null) {
            // The global search gets project and the full rulesets in place of a repository's rule
            // sets, with the same in-repository path and options.
            match = ((IFn) const__3.getRawRoot()).invoke(project, rulesets, repoAndPath[1], options);
        }
        return match == null ? null : RT.map(const__6, RT.get(match, const__7),
                const__8, ((IFn) const__4.getRawRoot()).invoke(match),
                const__9, ((IFn) const__5.getRawRoot()).invoke(match));
    }
}
