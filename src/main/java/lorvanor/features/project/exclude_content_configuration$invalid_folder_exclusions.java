/*
 * Keeps, in input order, each pattern whose string form ends in a slash; the result is an empty
 * vector when none does.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/** The folder exclusions that miss their wildcard: repo/test/ instead of repo/test/**. */
public final class exclude_content_configuration$invalid_folder_exclusions extends AFunction {
    @Override
    public Object invoke(Object patterns) {
        PersistentVector invalid = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(patterns); s != null; s = s.next()) {
            if (s.first().toString().endsWith("/")) {
                invalid = invalid.cons(s.first());
            }
        }
        return invalid;
    }
}
