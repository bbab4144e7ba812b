/*
 * Answers a component's costs trend as JSON through responses/answer, passing results/trend
 * partially applied to costs-by-component.csv and the :costs series; the trend type, the results
 * path and the name follow as further arguments.
 */
package lorvanor.views.analyses;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** Defined by def-trend-type-handler: a component's costs trend by month or year, as JSON. */
public final class costs$architectural_costs_trend_analysis_for extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.views.responses", "answer");
    public static final Var const__1 = RT.var("clojure.core", "partial");
    public static final Var const__2 = RT.var("lorvanor.analyses.results", "trend");
    public static final Var const__3 = RT.var("lorvanor.views.analyses.costs", "results-path-for");
    public static final Object const__4 = RT.vector(RT.keyword(null, "costs"));

    @Override
    public Object invoke(Object trendType, Object projectId, Object analysisId, Object name) {
        // The argument vector begins with the trend type, so the plain %s takes it while the
        // indexed ones pick the rest: month, 7, a1 and core give "Costs trend by month of
        // component core in analysis a1 of project 7".
        return ((IFn) const__0.getRawRoot()).invoke(
                "Costs trend by %s of component %4$s in analysis %3$s of project %2$s",
                "Costs trend by %s of component %4$s in analysis %3$s of project %2$s failed:",
                RT.vector(trendType, projectId, analysisId, name),
                ((IFn) const__1.getRawRoot()).invoke(const__2.getRawRoot(), "costs-by-component.csv", const__4),
                trendType, ((IFn) const__3.getRawRoot()).invoke(projectId, analysisId), name);
    }
}
