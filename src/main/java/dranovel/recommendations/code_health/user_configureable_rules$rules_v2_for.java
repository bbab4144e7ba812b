/*
 * Looks up a file's custom rules twice through rules-for: once plainly for application code, and
 * once with :content-filter set to content-filter-test-code for test code. Each result is kept
 * under :app-code or :test-code only if custom-rules-exist? accepts it, so the map returned can
 * hold either key, both, or neither.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** rules-v2-for: the rules for the file as app code and as test code, each where some match. */
public final class user_configureable_rules$rules_v2_for extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "rules-for");
    public static final Var const__1 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "custom-rules-exist?");
    public static final Var const__2 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "content-filter-test-code");
    public static final Keyword const__3 = RT.keyword(null, "content-filter");
    public static final Keyword const__4 = RT.keyword(null, "app-code");
    public static final Keyword const__5 = RT.keyword(null, "test-code");

    @Override
    public Object invoke(Object project, Object rulesets, Object fileName) {
        IFn rulesFor = (IFn) const__0.getRawRoot();
        Object app = rulesFor.invoke(project, rulesets, fileName);
        // The extra pair reaches rules-for as option arguments, so both first-match-in and
        // global-ruleset-for see the test-code filter.
        Object test = rulesFor.invoke(project, rulesets, fileName, const__3, const__2.getRawRoot());
        Object rules = PersistentArrayMap.EMPTY;
        if (RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(app))) {
            rules = RT.assoc(rules, const__4, app);
        }
        // An empty map, not nil, means there are no custom rules of either kind.
        return RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(test)) ? RT.assoc(rules, const__5, test) : rules;
    }
}
