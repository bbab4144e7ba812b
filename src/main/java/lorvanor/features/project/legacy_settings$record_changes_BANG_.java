/*
 * Compares the settings as they stand after a write with the snapshot taken before it, and writes
 * the ones that to-record? flags through settings-store/record!. Only keys present in before are
 * considered. The project's latest store row for each key is passed along, so to-record? can
 * prefer it to the snapshot.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Records, at at, the column's value now of each setting of before for which to-record? says so, from
 * the project's latest store rows; nothing when the project has no row.
 */
public final class legacy_settings$record_changes_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.features.project.legacy-settings", "columns-of");
    public static final Var const__1 = RT.var("lorvanor.features.project.settings-store", "latest");
    public static final Var const__2 = RT.var("lorvanor.features.project.legacy-settings", "to-record?");
    public static final Var const__3 = RT.var("lorvanor.features.project.settings-store", "record!");

    @Override
    public Object invoke(Object db, Object projectId, Object before, Object at) {
        // columns-of is nil when the project has no row, which ends the call before latest is
        // queried.
        Object now = ((IFn) const__0.getRawRoot()).invoke(db, projectId);
        if (now == null) {
            return null;
        }
        // latest takes a vector of project ids, and its result is indexed here by project id, then
        // below by setting key. Without stored rows this is nil, and every lookup in it yields
        // nil.
        Object rows = RT.get(((IFn) const__1.getRawRoot()).invoke(db, RT.vector(projectId)), projectId);
        for (ISeq s = RT.seq(before); s != null; s = s.next()) {
            IMapEntry setting = (IMapEntry) s.first();
            // A setting absent after the write is compared as nil.
            Object value = RT.get(now, setting.key());
            if (RT.booleanCast(((IFn) const__2.getRawRoot()).invoke(setting.key(), RT.get(rows, setting.key()), setting.val(), value))) {
                ((IFn) const__3.getRawRoot()).invoke(db, projectId, setting.key(), value, at);
            }
        }
        return null;
    }
}
