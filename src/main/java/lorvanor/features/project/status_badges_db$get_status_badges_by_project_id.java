/*
 * Reads the project's stored badge rows through select-status-badges and converts each one with
 * status-badge->readable.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The badges the project has authorized, each as status-badge->readable gives it.
 */
public final class status_badges_db$get_status_badges_by_project_id extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "mapv");
    public static final Var const__1 = RT.var("lorvanor.features.project.status-badges-db", "status-badge->readable");
    public static final Var const__2 = RT.var("lorvanor.features.project.status-badges-db", "select-status-badges");

    @Override
    public Object invoke(Object dbSpec, Object projectId) {
        // mapv makes the result an eager vector, so every row is converted before the method
        // returns; no rows gives an empty vector, and rows the catalogue lacks keep their stored
        // string identifier.
        return ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(),
                ((IFn) const__2.getRawRoot()).invoke(dbSpec, projectId));
    }
}
