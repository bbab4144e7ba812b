/*
 * Takes the first row that select-project returns, turns its keys to kebab case with ->kebab, and
 * maps its columns to setting keys through settings-of. An empty result gives nil, not an empty
 * map, and record-changes! takes that nil as nothing to record.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The settings of the project's row in the projects table, nil without such a row.
 */
public final class legacy_settings$columns_of extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.features.project.settings-store", "select-project");
    public static final Var const__1 = RT.var("lorvanor.features.project.legacy-settings", "settings-of");
    public static final Var const__2 = RT.var("ixravan.util.maps", "->kebab");

    @Override
    public Object invoke(Object db, Object projectId) {
        Object row = RT.first(((IFn) const__0.getRawRoot()).invoke(db, projectId));
        return row == null ? null : ((IFn) const__1.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(row));
    }
}
