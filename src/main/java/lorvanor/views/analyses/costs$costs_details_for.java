/*
 * Answers one file's costs for a month through responses/answer, using results/one on
 * costs-by-file.csv under the analysis's results path with the selector {:name name, :period
 * period}.
 */
package lorvanor.views.analyses;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** A file's costs in a month (yyyy-mm), as JSON. */
public final class costs$costs_details_for extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.views.responses", "answer");
    public static final Var const__1 = RT.var("lorvanor.analyses.results", "one");
    public static final Var const__2 = RT.var("lorvanor.views.analyses.costs", "results-path-for");
    public static final Object const__3 = RT.keyword(null, "name");
    public static final Object const__4 = RT.keyword(null, "period");

    @Override
    public Object invoke(Object projectId, Object analysisId, Object name, Object samplePeriodYyyyMm) {
        // Unlike the component details, no series vector is passed here; the period comes straight
        // from the path segment, so any [\w-]+ value reaches this method, not only yyyy-mm.
        return ((IFn) const__0.getRawRoot()).invoke(
                "Costs of file %3$s in %4$s, analysis %2$s of project %1$s",
                "Costs of file %3$s in %4$s, analysis %2$s of project %1$s failed:",
                RT.vector(projectId, analysisId, name, samplePeriodYyyyMm),
                const__1.getRawRoot(), ((IFn) const__2.getRawRoot()).invoke(projectId, analysisId),
                "costs-by-file.csv", RT.map(const__3, name, const__4, samplePeriodYyyyMm));
    }
}
