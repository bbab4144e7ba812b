/*
 * Joins the unknown patterns with a comma and a space into one message and logs it at warn through
 * timbre's -log!.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Logs, at warn, the exclusion patterns whose repository root names no repository of the project. */
public final class exclude_content_configuration$log_unknown_repositories extends AFunction {
    public static final Var const__0 = RT.var("taoensso.timbre", "-log!");
    public static final Var const__1 = RT.var("clojure.string", "join");

    @Override
    public Object invoke(Object unknownRepos) {
        // Example: given [a/x b/y], the message ends in "a/x, b/y".
        return ((IFn) const__0.getRawRoot()).invoke(RT.keyword(null, "warn"),
                "Exclusion patterns with unknown repository roots: " + ((IFn) const__1.getRawRoot()).invoke(", ", unknownRepos));
    }
}
