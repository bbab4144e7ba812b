/*
 * Removes the two rule files persist-within writes. It locates each one through analysisPathFn,
 * which turns a file name into its place in the analysis.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** delete-persisted-custom-rules!: deletes the files persist-within writes, where they exist. */
public final class user_configureable_rules$delete_persisted_custom_rules_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.io", "delete-file");

    @Override
    public Object invoke(Object analysisPathFn) {
        ((IFn) const__0.getRawRoot()).invoke(((IFn) analysisPathFn).invoke(
                user_configureable_rules$persist_within.RULES_FILE), true);
        // Passing true as delete-file's silently flag means a missing file does not throw. The
        // second delete's result is returned.
        return ((IFn) const__0.getRawRoot()).invoke(((IFn) analysisPathFn).invoke(
                user_configureable_rules$persist_within.GLOBAL_FILE), true);
    }
}
