/*
 * Adds to every rule set of r a vector of PathMatcher objects, built from its semicolon-separated
 * :matching-content-path. matches-content-path later tests file paths against these matchers.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.nio.file.FileSystems;

/** compile-content-path-matchers: each rule set with a PathMatcher for each glob of its content path. */
public final class user_configureable_rules$compile_content_path_matchers extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "rulesets");
    public static final Keyword const__1 = RT.keyword(null, "matching-content-path");
    public static final Keyword const__2 = RT.keyword(null, "compiled-matching-content-path");

    @Override
    public Object invoke(Object r) {
        IPersistentVector rulesets = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(RT.get(r, const__0)); s != null; s = s.next()) {
            IPersistentVector matchers = PersistentVector.EMPTY;
            for (String glob : ((String) RT.get(s.first(), const__1)).split(";")) {
                if (!glob.isBlank()) {
                    matchers = matchers.cons(FileSystems.getDefault().getPathMatcher("glob:" + glob.trim()));
                }
            }
            // The rule set keeps its raw path string alongside the matchers.
            rulesets = rulesets.cons(RT.assoc(s.first(), const__2, matchers));
        }
        // Other keys of r are kept.
        return RT.assoc(r, const__0, rulesets);
    }
}
