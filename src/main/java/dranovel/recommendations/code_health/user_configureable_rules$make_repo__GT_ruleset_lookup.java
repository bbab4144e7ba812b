/*
 * Builds a map from repository name to rule sets. The name is the last component of :repo-path, so
 * "/work/app" is keyed "app".
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;

/** make-repo->ruleset-lookup: a map of each repository's name to its rule sets. */
public final class user_configureable_rules$make_repo__GT_ruleset_lookup extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.io", "file");
    public static final Keyword const__1 = RT.keyword(null, "repo-path");
    public static final Keyword const__2 = RT.keyword(null, "rulesets");

    @Override
    public Object invoke(Object rs) {
        Object lookup = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(rs); s != null; s = s.next()) {
            File repo = (File) ((IFn) const__0.getRawRoot()).invoke(RT.get(s.first(), const__1));
            // Two repositories with the same last component share a key, and the later one in rs
            // replaces the earlier.
            lookup = RT.assoc(lookup, repo.getName(), RT.get(s.first(), const__2));
        }
        return lookup;
    }
}
