/*
 * Restores the rule sets persisted for each repository. Once existing-persisted-rules? confirms
 * there is persisted data, it parses the EDN map from repository to rule sets and runs each
 * repository's list through compile-content-path-matchers again before returning the map.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Map;

/** read-repo-rulesets-from: the persisted rule sets by repository, compiled again; empty if none. */
public final class user_configureable_rules$read_repo_rulesets_from extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "existing-persisted-rules?");
    public static final Var const__1 = RT.var("clojure.edn", "read-string");
    public static final Var const__2 = RT.var("clojure.core", "slurp");
    public static final Var const__3 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "compile-content-path-matchers");
    public static final Keyword const__4 = RT.keyword(null, "rulesets");

    @Override
    public Object invoke(Object analysisPathFn) {
        // Starts empty, so having no persisted rules gives {} instead of nil, and callers can
        // still look repositories up.
        Object rulesets = PersistentArrayMap.EMPTY;
        if (!RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(analysisPathFn))) {
            return rulesets;
        }
        // The file that analysisPathFn gives for persist_within.RULES_FILE is read whole with
        // slurp and parsed as EDN, and seq over that map walks its entries.
        for (ISeq s = RT.seq(((IFn) const__1.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(
                ((IFn) analysisPathFn).invoke(user_configureable_rules$persist_within.RULES_FILE)))); s != null;
                s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            // compile-content-path-matchers takes and returns a map holding :rulesets, so each
            // repository's list is wrapped under :rulesets, compiled, unwrapped, and stored again
            // under the same repository key.
            rulesets = RT.assoc(rulesets, e.getKey(), RT.get(((IFn) const__3.getRawRoot()).invoke(
                    RT.map(const__4, e.getValue())), const__4));
        }
        return rulesets;
    }
}
