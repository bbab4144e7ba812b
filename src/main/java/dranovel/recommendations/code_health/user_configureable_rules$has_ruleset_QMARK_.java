/*
 * Reads the File set by ->repo-ruleset-path and returns true only for an existing regular file.
 * known-rule-sets reads rules only when this holds.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.io.File;

/** has-ruleset?: whether the repository's custom rules file exists. */
public final class user_configureable_rules$has_ruleset_QMARK_ extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "absolute-ruleset-path");

    @Override
    public Object invoke(Object repoRuleset) {
        return ((File) RT.get(repoRuleset, const__0)).isFile();
    }
}
