/*
 * Stores one authorization through insert-status-badge!, with the identifier turned into its name.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Authorizes one badge (a keyword or string identifier) for the project.
 */
public final class status_badges_db$insert_status_badge extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.features.project.status-badges-db", "insert-status-badge!");
    public static final Var const__1 = RT.var("clojure.core", "name");

    @Override
    public Object invoke(Object dbSpec, Object projectId, Object identifier) {
        // Because of name, :foo and "foo" store the same string; whether that badge is already
        // stored is not checked here and is left to insert-status-badge! and the table.
        return ((IFn) const__0.getRawRoot()).invoke(dbSpec, projectId, ((IFn) const__1.getRawRoot()).invoke(identifier));
    }
}
