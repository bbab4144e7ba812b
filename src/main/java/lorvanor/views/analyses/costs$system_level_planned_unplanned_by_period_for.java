/*
 * Lets answer call results/details for a single month, limited to the planned and unplanned
 * columns, reading the system file and the by-component file. answer logs with project, analysis
 * and month as positional arguments.
 */
package lorvanor.views.analyses;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** The system's planned and unplanned work in a month (yyyy-mm), by component as parts, as JSON. */
public final class costs$system_level_planned_unplanned_by_period_for extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.views.responses", "answer");
    public static final Var const__1 = RT.var("lorvanor.analyses.results", "details");
    public static final Var const__2 = RT.var("lorvanor.views.analyses.costs", "results-path-for");
    /**
     * Only planned and unplanned, a subset of the four columns the costs details handler asks for
     * from the same two files.
     */
    public static final Object const__3 = RT.vector(RT.keyword(null, "planned"), RT.keyword(null, "unplanned"));
    public static final Object const__4 = RT.keyword(null, "period");

    @Override
    public Object invoke(Object projectId, Object analysisId, Object samplePeriodYyyyMm) {
        // Both filter maps hold the same month under :period, so the system rows and the component
        // rows describe one period. If the month is nil, each map is {:period nil} and is still
        // passed on. The argument order matches the costs details handler exactly.
        return ((IFn) const__0.getRawRoot()).invoke(
                "System planned vs unplanned work in %3$s, analysis %2$s of project %1$s",
                "System planned vs unplanned work in %3$s, analysis %2$s of project %1$s failed:",
                RT.vector(projectId, analysisId, samplePeriodYyyyMm),
                const__1.getRawRoot(), const__3, ((IFn) const__2.getRawRoot()).invoke(projectId, analysisId),
                "costs-system.csv", RT.map(const__4, samplePeriodYyyyMm),
                "costs-by-component.csv", RT.map(const__4, samplePeriodYyyyMm));
    }
}
