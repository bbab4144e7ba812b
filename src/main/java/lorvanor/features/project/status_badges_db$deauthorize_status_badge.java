/*
 * Deletes one stored authorization through delete-status-badge!, passing the identifier as a
 * string.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Withdraws the project's authorization of one badge (a keyword or string identifier).
 */
public final class status_badges_db$deauthorize_status_badge extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.features.project.status-badges-db", "delete-status-badge!");
    public static final Var const__1 = RT.var("clojure.core", "name");

    @Override
    public Object invoke(Object dbSpec, Object projectId, Object identifier) {
        // Because of name, :foo and "foo" delete the same row; the result of delete-status-badge!
        // is returned unchanged, and what happens for a badge that was never stored depends on
        // that function alone.
        return ((IFn) const__0.getRawRoot()).invoke(dbSpec, projectId, ((IFn) const__1.getRawRoot()).invoke(identifier));
    }
}
