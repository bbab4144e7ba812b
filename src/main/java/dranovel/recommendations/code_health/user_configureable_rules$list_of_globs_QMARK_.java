/*
 * Returns true only for a non-empty sequential value whose items are all strings: ["a" "b"]
 * passes, while [], a set and ["a" 1] fail.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Sequential;

/** list-of-globs?: a non-empty list of strings. */
public final class user_configureable_rules$list_of_globs_QMARK_ extends AFunction {
    @Override
    public Object invoke(Object x) {
        boolean globs = x instanceof Sequential && RT.seq(x) != null;
        // The loop stops at the first non-string.
        for (ISeq s = globs ? RT.seq(x) : null; s != null && globs; s = s.next()) {
            globs = s.first() instanceof String;
        }
        return globs;
    }
}
