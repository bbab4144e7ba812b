/*
 * Walks the row's columns and looks each column key up in the setting-of-column map. Matched
 * columns are added under their setting key with the column's value; unmatched ones are dropped.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * A project row's settings by setting key: each column that setting-of-column names, under its setting.
 */
public final class legacy_settings$settings_of extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.features.project.legacy-settings", "setting-of-column");
    public static final Var const__1 = RT.var("clojure.core", "assoc");

    @Override
    public Object invoke(Object project) {
        Object settings = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(project); s != null; s = s.next()) {
            IMapEntry column = (IMapEntry) s.first();
            // Only the setting lookup is tested for nil, so nil column values are kept. If two
            // columns name the same setting, the column iterated later wins.
            Object setting = RT.get(const__0.getRawRoot(), column.key());
            if (setting != null) {
                settings = ((IFn) const__1.getRawRoot()).invoke(settings, setting, column.val());
            }
        }
        return settings;
    }
}
