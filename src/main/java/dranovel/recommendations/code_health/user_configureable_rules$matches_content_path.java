/*
 * Tests a repository-relative file path against the compiled path matchers a rule-set map holds
 * under one keyword, answering true at the first match.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;

/** matches-content-path: whether a glob of the rule set matches the file's path in its repository. */
public final class user_configureable_rules$matches_content_path extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "compiled-matching-content-path");

    @Override
    public Object invoke(Object relativeFileName, Object ruleset) {
        // A rule set without this key gives a null seq, so the loop is skipped and the result is
        // false.
        for (ISeq s = RT.seq(RT.get(ruleset, const__0)); s != null; s = s.next()) {
            // The file name must be a String, or the cast throws.
            if (((PathMatcher) s.first()).matches(Paths.get((String) relativeFileName))) {
                return true;
            }
        }
        return false;
    }
}
