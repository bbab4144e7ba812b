/*
 * Reads :setting_value by calling the keyword, which yields nil for a nil row, so both a missing
 * row and a reset row give false.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * Whether a settings store row (nil: none) has a value of the project's own; a null value is a reset.
 */
public final class legacy_settings$own_row_QMARK_ extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "setting_value");

    @Override
    public Object invoke(Object row) {
        return const__0.invoke(row) != null ? Boolean.TRUE : Boolean.FALSE;
    }
}
