/*
 * Answers a component's monthly details through responses/answer, which gets results/details, the
 * four series and the analysis's results path. Two result files go with it: costs-by-component.csv
 * with {:name, :period} and costs-by-file.csv with {:component, :period}, so the same component
 * name is keyed differently for each file.
 */
package lorvanor.views.analyses;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** A component's costs in a month (yyyy-mm) with those of its files as parts, as JSON. */
public final class costs$architectural_costs_details_for extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.views.responses", "answer");
    public static final Var const__1 = RT.var("lorvanor.analyses.results", "details");
    public static final Var const__2 = RT.var("lorvanor.views.analyses.costs", "results-path-for");
    /**
     * The series of the details: costs, planned, unplanned and code health.
     */
    public static final Object const__3 = RT.vector(RT.keyword(null, "costs"), RT.keyword(null, "planned"),
            RT.keyword(null, "unplanned"), RT.keyword(null, "code-health"));
    public static final Object const__4 = RT.keyword(null, "name");
    public static final Object const__5 = RT.keyword(null, "period");
    public static final Object const__6 = RT.keyword(null, "component");

    @Override
    public Object invoke(Object projectId, Object analysisId, Object name, Object samplePeriodYyyyMm) {
        // The titles use explicit indexes into the argument vector: %1$s is the project, %2$s the
        // analysis, %3$s the component and %4$s the period. For project 7, analysis a1, component
        // core and period P, the title is "Costs of component core in P, analysis a1 of project
        // 7"; the second title adds "failed:".
        return ((IFn) const__0.getRawRoot()).invoke(
                "Costs of component %3$s in %4$s, analysis %2$s of project %1$s",
                "Costs of component %3$s in %4$s, analysis %2$s of project %1$s failed:",
                RT.vector(projectId, analysisId, name, samplePeriodYyyyMm),
                const__1.getRawRoot(), const__3, ((IFn) const__2.getRawRoot()).invoke(projectId, analysisId),
                "costs-by-component.csv", RT.map(const__4, name, const__5, samplePeriodYyyyMm),
                "costs-by-file.csv", RT.map(const__6, name, const__5, samplePeriodYyyyMm));
    }
}
