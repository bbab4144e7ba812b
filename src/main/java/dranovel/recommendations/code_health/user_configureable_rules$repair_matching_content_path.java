/*
 * Brings a rule set's matching_content_path to a single string. A string is kept as it is; a value
 * that list-of-globs? accepts is joined with ";" into one pattern; anything else drops the rule
 * set. Both non-string cases are reported, with the value as JSON, the rules file, and the text of
 * matching-content-path-remedy.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** repair-matching-content-path: a list of globs joined by ";" and reported; nil, reported, for a non-string. */
public final class user_configureable_rules$repair_matching_content_path extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "list-of-globs?");
    public static final Var const__1 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "matching-content-path-remedy");
    public static final Var const__2 = RT.var("clojure.string", "join");
    public static final Var const__3 = RT.var("clojure.data.json", "write-str");
    public static final Keyword const__4 = RT.keyword(null, "matching-content-path");
    public static final Keyword const__5 = RT.keyword(null, "absolute-ruleset-path");
    public static final Keyword const__6 = RT.keyword(null, "escape-slash");

    @Override
    public Object invoke(Object report, Object ruleset) {
        Object path = RT.get(ruleset, const__4);
        // The usual case returns the same rule set unchanged and reports nothing.
        if (path instanceof String) {
            return ruleset;
        }
        boolean globs = RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(path));
        ((IFn) report).invoke((globs ? "Read" : "Dropped a rule set: cannot match files against") + " the "
                + "matching_content_path " + ((IFn) const__3.getRawRoot()).invoke(path, const__6, false) + " in "
                + RT.get(ruleset, const__5) + ". " + const__1.getRawRoot());
        return globs ? RT.assoc(ruleset, const__4, ((IFn) const__2.getRawRoot()).invoke(";", path)) : null;
    }
}
