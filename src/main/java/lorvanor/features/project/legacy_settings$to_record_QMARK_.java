/*
 * Picks the reference value: the row's :setting_value when own-row? says the row has one, else
 * before. It then returns true exactly when settings-store/same-value? says that reference and now
 * differ.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Whether now, the column's value of setting after the write, differs from the project's own value in
 * row or, without one, from before, the column's value ahead of the write (another spelling of the same
 * schedule does not differ).
 */
public final class legacy_settings$to_record_QMARK_ extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.features.project.settings-store", "same-value?");
    public static final Var const__1 = RT.var("lorvanor.features.project.legacy-settings", "own-row?");
    public static final Keyword const__2 = RT.keyword(null, "setting_value");

    @Override
    public Object invoke(Object setting, Object row, Object before, Object now) {
        // Example: with row setting_value daily, before weekly and now daily, the reference is
        // daily; if same-value? calls them equal, the result is false. A reset row, with a null
        // value, falls back to before.
        Object asked = RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(row)) ? const__2.invoke(row) : before;
        return RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(setting, asked, now)) ? Boolean.FALSE : Boolean.TRUE;
    }
}
