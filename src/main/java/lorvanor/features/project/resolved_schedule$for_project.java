/*
 * Wraps the single project in a one-element vector, passes it with ff and db to the for-projects
 * Var, and returns the first element of the result.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The project as for-projects gives it alone.
 */
public final class resolved_schedule$for_project extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.features.project.resolved-schedule", "for-projects");

    @Override
    public Object invoke(Object ff, Object db, Object project) {
        return RT.first(((IFn) const__0.getRawRoot()).invoke(ff, db, RT.vector(project)));
    }
}
