/*
 * Builds the data a user starts from when writing custom rules. It holds a :usage note saying
 * where to save the file and :rule-sets with one template from ruleset-template-from.
 * json-template-to writes it with snake_case keys, which is why the note spells keys as
 * matching_content_path and content_filter.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** generate-json-template-for-configureable-rules: a usage note and the template rule set. */
public final class user_configureable_rules$generate_json_template_for_configureable_rules extends AFunction {
    public static final Var const__0 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "ruleset-template-from");
    public static final Var const__1 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "custom-rule-set-relative-path");
    public static final Keyword const__2 = RT.keyword(null, "usage");
    public static final Keyword const__3 = RT.keyword(null, "rule-sets");

    @Override
    public Object invoke(Object project) {
        // The save location comes from the current value of custom-rule-set-relative-path.
        return RT.map(const__2, "Save as " + const__1.getRawRoot() + " in a repository. A rule set applies to the"
                + " files whose path in the repository matches a glob of its matching_content_path (globs separated by"
                + " ;); the first matching rule set wins. A weight goes from 0.0 (rule off) to 1.0 (the default)."
                + " A rule set with \"content_filter\": \"test_code\" applies to test code only.",
                const__3, RT.vector(((IFn) const__0.getRawRoot()).invoke(project)));
    }
}
