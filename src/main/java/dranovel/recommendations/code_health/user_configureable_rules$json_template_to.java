/*
 * Writes the template from generate-json-template-for-configureable-rules to destination as
 * indented JSON, replacing the file's previous content.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** json-template-to: writes the template to destination as pretty-printed JSON. */
public final class user_configureable_rules$json_template_to extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "spit");
    public static final Var const__1 = RT.var("clojure.data.json", "write-str");
    public static final Var const__2 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "generate-json-template-for-configureable-rules");
    public static final Keyword const__3 = RT.keyword(null, "indent");
    public static final Keyword const__4 = RT.keyword(null, "key-fn");
    public static final Keyword const__5 = RT.keyword(null, "escape-slash");

    @Override
    public Object invoke(Object project, Object destination) {
        IFn snakeCase = new AFunction() {
            @Override
            public Object invoke(Object key) {
                // Turns each keyword key into a snake_case name, such as :matching-content-path
                // into "matching_content_path". Every key must be a keyword for the cast to hold.
                return ((Keyword) key).getName().replace('-', '_');
            }
        };
        return ((IFn) const__0.getRawRoot()).invoke(destination, ((IFn) const__1.getRawRoot()).invoke(
                ((IFn) const__2.getRawRoot()).invoke(project), const__3, true, const__4, snakeCase, const__5, false));
    }
}
