/*
 * Checks only the per-repository rules file, not the global one. isFile is false both when nothing
 * exists at the path and when the path is a directory.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;

/** existing-persisted-rules?: whether the analysis holds persisted rules. */
public final class user_configureable_rules$existing_persisted_rules_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.io", "file");

    @Override
    public Object invoke(Object analysisPathFn) {
        return ((File) ((IFn) const__0.getRawRoot()).invoke(((IFn) analysisPathFn).invoke(
                user_configureable_rules$persist_within.RULES_FILE))).isFile();
    }
}
