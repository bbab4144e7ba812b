/*
 * Splits v on semicolons into trimmed, non-blank patterns, then checks them in two stages and
 * returns the first failure. Repository roots are checked through
 * patterns-without-known-repository-roots, then trailing-slash folders through
 * invalid-folder-exclusions. Each failure comes from fail-with, with the offending patterns joined
 * by "; "; success is the root value of the success Var.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Validates the exclusion patterns v, globs separated by semicolons: [true ""] when every pattern has
 * a known repository root and no folder misses its wildcard, else [false reason].
 */
public final class exclude_content_configuration$valid_content_filter_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.features.project.exclude-content-configuration", "patterns-without-known-repository-roots");
    public static final Var const__1 = RT.var("lorvanor.features.project.exclude-content-configuration", "invalid-folder-exclusions");
    public static final Var const__2 = RT.var("lorvanor.features.project.exclude-content-configuration", "success");
    public static final Var const__3 = RT.var("lorvanor.features.project.exclude-content-configuration", "fail-with");
    public static final Var const__4 = RT.var("clojure.string", "join");

    @Override
    public Object invoke(Object projectSpec, Object v) {
        PersistentVector patterns = PersistentVector.EMPTY;
        for (String pattern : String.valueOf(v == null ? "" : v).split(";")) {
            if (!pattern.isBlank()) {
                patterns = patterns.cons(pattern.trim());
            }
        }
        // With no patterns, as for nil or " ; ", the value is valid, and the root check with its
        // assertion on repo-paths is never reached.
        if (patterns.count() == 0) {
            return const__2.getRawRoot();
        }
        IFn join = (IFn) const__4.getRawRoot();
        IFn failWith = (IFn) const__3.getRawRoot();
        Object unknown = ((IFn) const__0.getRawRoot()).invoke(patterns, projectSpec);
        // Root problems are reported before folder problems, so patterns with both kinds show only
        // the root message. The root check also logs its warning while it runs.
        if (RT.seq(unknown) != null) {
            return failWith.invoke("Each exclusion pattern must start with the name of one of the project's repositories,"
                    + " but these don't: " + join.invoke("; ", unknown));
        }
        Object folders = ((IFn) const__1.getRawRoot()).invoke(patterns);
        // Reached only when every pattern has a known root or starts with a glob.
        if (RT.seq(folders) != null) {
            return failWith.invoke("A folder exclusion needs a wildcard to exclude what is under it, e.g. repo/test/** instead of repo/test/: "
                    + join.invoke("; ", folders));
        }
        return const__2.getRawRoot();
    }
}
