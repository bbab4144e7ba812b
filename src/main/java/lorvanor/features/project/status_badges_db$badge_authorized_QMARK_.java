/*
 * Checks authorization by asking select-status-badge for rows that match the identifier's name.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Whether the project has authorized the badge (a keyword or string identifier).
 */
public final class status_badges_db$badge_authorized_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.features.project.status-badges-db", "select-status-badge");
    public static final Var const__1 = RT.var("clojure.core", "name");

    @Override
    public Object invoke(Object dbSpec, Object projectId, Object identifier) {
        // name turns :foo into "foo" and leaves a string as it is, so both forms look up the same
        // stored value; any non-empty result counts as authorized, and a Boolean is returned,
        // never the rows.
        return RT.seq(((IFn) const__0.getRawRoot()).invoke(dbSpec, projectId,
                ((IFn) const__1.getRawRoot()).invoke(identifier))) != null ? Boolean.TRUE : Boolean.FALSE;
    }
}
