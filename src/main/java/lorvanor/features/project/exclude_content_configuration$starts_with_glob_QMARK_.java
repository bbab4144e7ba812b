/*
 * True when the first character is *, ?, [ or {. An empty pattern gives false without any
 * character being read.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;

/** Does the pattern start with a glob, which may match any repository root, instead of a root? */
public final class exclude_content_configuration$starts_with_glob_QMARK_ extends AFunction {
    @Override
    public Object invoke(Object p) {
        return !p.toString().isEmpty() && "*?[{".indexOf(p.toString().charAt(0)) >= 0;
    }
}
