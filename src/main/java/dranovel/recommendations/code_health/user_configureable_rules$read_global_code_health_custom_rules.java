/*
 * Loads the name of the global rules repository from an EDN file under the analysis path, or
 * returns nil when there is no such file.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;

/** read-global-code-health-custom-rules: the persisted name of the global rules repository, or nil. */
public final class user_configureable_rules$read_global_code_health_custom_rules extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.io", "file");
    public static final Var const__1 = RT.var("clojure.edn", "read-string");
    public static final Var const__2 = RT.var("clojure.core", "slurp");

    @Override
    public Object invoke(Object analysisPathFn) {
        // analysisPathFn turns the persist_within.GLOBAL_FILE name into a path, and
        // clojure.java.io/file wraps it so that isFile can test it.
        File file = (File) ((IFn) const__0.getRawRoot()).invoke(((IFn) analysisPathFn).invoke(
                user_configureable_rules$persist_within.GLOBAL_FILE));
        // isFile is false for a missing path and for a directory, so both give nil instead of a
        // read attempt.
        return file.isFile() ? ((IFn) const__1.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(file)) : null;
    }
}
