/*
 * Renders the by-component tab page through responses/page. The call carries the tab list, the
 * request, a title, results/trend with costs-by-component.csv and the four series, the trend type,
 * the analysis's results path and the component name.
 */
package lorvanor.views.analyses;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The HTML page of a component's costs trend in the by-component tab, by the trend-type query
 * parameter of request (month, the default, or year).
 */
public final class costs$architectural_costs_trend_view_for extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.views.responses", "page");
    public static final Var const__1 = RT.var("lorvanor.views.responses", "query-param");
    public static final Var const__2 = RT.var("lorvanor.views.analyses.costs", "pm-cost-spot-tabs");
    public static final Var const__3 = RT.var("lorvanor.analyses.results", "trend");
    public static final Var const__4 = RT.var("lorvanor.views.analyses.costs", "results-path-for");
    public static final Object const__5 = RT.vector(RT.keyword(null, "costs"), RT.keyword(null, "planned"),
            RT.keyword(null, "unplanned"), RT.keyword(null, "code-health"));
    public static final Var const__6 = RT.var("clojure.core", "str");

    @Override
    public Object invoke(Object request, Object projectId, Object analysisId, Object name) {
        // A missing trend-type becomes "month"; any other value is passed on unchecked.
        Object trendType = ((IFn) const__1.getRawRoot()).invoke(request, "trend-type");
        // str renders a nil name as an empty string, so without ?name= the title is "Costs of
        // component "; the by-file page gets the same effect from Objects.toString.
        return ((IFn) const__0.getRawRoot()).invoke(const__2.getRawRoot(), "by-component", request,
                ((IFn) const__6.getRawRoot()).invoke("Costs of component ", name),
                const__3.getRawRoot(), "costs-by-component.csv", const__5, trendType == null ? "month" : trendType,
                ((IFn) const__4.getRawRoot()).invoke(projectId, analysisId), name);
    }
}
