/*
 * Pairs false with the reason in a two-element tuple, the shape valid-content-filter? returns on
 * failure.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.Tuple;

/** The failing validation result for a reason. */
public final class exclude_content_configuration$fail_with extends AFunction {
    @Override
    public Object invoke(Object reason) {
        return Tuple.create(Boolean.FALSE, reason);
    }
}
