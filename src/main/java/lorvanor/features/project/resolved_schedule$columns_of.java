/*
 * Renames :analysisplan to :analysis-schedule and copies :analysis-timezone under the same name
 * into a new two-entry map; other project keys are not carried over.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/**
 * The project's :analysisplan and :analysis-timezone as the settings :analysis-schedule and
 * :analysis-timezone.
 */
public final class resolved_schedule$columns_of extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "analysisplan");
    public static final Keyword const__1 = RT.keyword(null, "analysis-timezone");
    public static final Keyword const__2 = RT.keyword(null, "analysis-schedule");

    @Override
    public Object invoke(Object project) {
        // Absent keys come through as nil values, so both keys are always present, e.g.
        // {:analysis-schedule nil, :analysis-timezone nil} for an empty project.
        return RT.mapUniqueKeys(const__2, const__0.invoke(project), const__1, const__1.invoke(project));
    }
}
