/*
 * Calls settings-store/record! once per entry of asked-for, with db, project id, setting key,
 * value and at, in the map's iteration order. A nil or empty asked-for makes no call, and the
 * result is always nil.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Records, at at, every setting of asked-for with its value, a nil one as a reset.
 */
public final class legacy_settings$record_asked_for_BANG_ extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.features.project.settings-store", "record!");

    @Override
    public Object invoke(Object db, Object projectId, Object askedFor, Object at) {
        for (ISeq s = RT.seq(askedFor); s != null; s = s.next()) {
            IMapEntry setting = (IMapEntry) s.first();
            ((IFn) const__0.getRawRoot()).invoke(db, projectId, setting.key(), setting.val(), at);
        }
        return null;
    }
}
