/*
 * Builds a per-project request handler: invoking this with a project id returns a closure that
 * matches GET requests against one regular expression. The closure dispatches on the tab and the
 * optional data segment to the page or JSON functions of lorvanor.views.analyses.costs. Comparing
 * the captured project id with the id in the path means a handler serves only its own project.
 * Page requests go through responses/page with the pm-cost-spot-tabs tabs, and data requests pass
 * their last path segment on as the trend type or the month.
 */
package lorvanor.views.analyses;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Ring handler of a project's costs views: GET /projects/{project-id}/analyses/{analysis-id}/
 * project-management/hotspots/{tab} is the HTML page of a tab (by-file, by-component, system-level),
 * and {tab}/{data}/{trend-type or yyyy-mm} the JSON data; ?name= names the file or component. Any
 * other request, another project's included, is answered with nil.
 */
public final class costs$analysis_project_management_hotspots_routes extends AFunction {
    @Override
    public Object invoke(Object projectId) {
        return new fn__122190(projectId);
    }

    /**
     * The closure keeps only projectId; the Vars are shared statics read through getRawRoot on
     * every request, so redefining a target Var takes effect without rebuilding the handler.
     */
    public static final class fn__122190 extends AFunction {
        public static final Keyword const__0 = RT.keyword(null, "request-method");
        public static final Keyword const__1 = RT.keyword(null, "get");
        public static final Keyword const__2 = RT.keyword(null, "uri");
        public static final Var const__3 = RT.var("lorvanor.views.responses", "query-param");
        public static final Var const__4 = RT.var("lorvanor.views.responses", "page");
        public static final Var const__5 = RT.var("lorvanor.views.analyses.costs", "pm-cost-spot-tabs");
        public static final Var const__6 = RT.var("lorvanor.analyses.results", "trend");
        public static final Var const__7 = RT.var("lorvanor.views.analyses.costs", "results-path-for");
        /**
         * The four series on the by-file page, the same ones the by-component page passes.
         */
        public static final Object const__8 = RT.vector(RT.keyword(null, "costs"), RT.keyword(null, "planned"),
                RT.keyword(null, "unplanned"), RT.keyword(null, "code-health"));
        /**
         * Group 1 is the project id (anything without a slash), 2 the analysis id and 3 the tab;
         * groups 4 and 5, the data name and its argument, are optional but must appear together,
         * and [\w-] admits letters, digits, underscore and hyphen, so a yyyy-mm period matches.
         */
        public static final Pattern const__9 = Pattern.compile("/projects/([^/]+)/analyses/([\\w-]+)/project-management"
                + "/hotspots/(by-file|by-component|system-level)(?:/([\\w-]+)/([\\w-]+))?");
        public static final Var const__10 = RT.var("lorvanor.views.analyses.costs",
                "architectural-costs-trend-view-for");
        public static final Var const__11 = RT.var("lorvanor.views.analyses.costs",
                "system-level-costs-trend-view-for");
        public static final Var const__12 = RT.var("lorvanor.views.analyses.costs", "costs-trend-analysis-for");
        public static final Var const__13 = RT.var("lorvanor.views.analyses.costs",
                "costs-trend-analysis-with-code-health-for");
        public static final Var const__14 = RT.var("lorvanor.views.analyses.costs", "costs-details-for");
        public static final Var const__15 = RT.var("lorvanor.views.analyses.costs",
                "architectural-costs-trend-analysis-for");
        public static final Var const__16 = RT.var("lorvanor.views.analyses.costs",
                "architectural-costs-trend-with-code-health-for");
        public static final Var const__17 = RT.var("lorvanor.views.analyses.costs", "architectural-costs-details-for");
        public static final Var const__18 = RT.var("lorvanor.views.analyses.costs",
                "system-level-costs-trend-analysis-for");
        public static final Var const__19 = RT.var("lorvanor.views.analyses.costs",
                "system-level-costs-trend-with-code-health-for");
        public static final Var const__20 = RT.var("lorvanor.views.analyses.costs", "system-level-costs-details-for");
        public static final Var const__21 = RT.var("lorvanor.views.analyses.costs",
                "system-level-planned-vs-unplanned-for");
        public static final Var const__22 = RT.var("lorvanor.views.analyses.costs",
                "system-level-planned-unplanned-by-period-for");
        /**
         * The captured id; only paths carrying its string form are served.
         */
        private final Object projectId;

        fn__122190(Object projectId) {
            this.projectId = projectId;
        }

        @Override
        public Object invoke(Object request) {
            // String.valueOf turns a missing :uri into "null", which fails the match instead of
            // throwing.
            Matcher m = const__9.matcher(String.valueOf(RT.get(request, const__2)));
            // matches() needs the whole path, so a trailing slash or an extra segment fails; the
            // id test compares strings, so projectId 7 matches the segment "7" but not "07".
            if (!const__1.equals(RT.get(request, const__0)) || !m.matches()
                    || !m.group(1).equals(String.valueOf(projectId))) {
                return null;
            }
            // arg is null on page paths, where group 5 did not take part.
            String analysisId = m.group(2), arg = m.group(5);
            // name is read for every route, including those whose callee ignores it.
            Object name = ((IFn) const__3.getRawRoot()).invoke(request, "name");
            // The key joins the tab and the data segment with a slash, and an absent group 4
            // becomes empty: .../hotspots/by-file/trend/month gives "by-file/trend" with arg
            // "month", and .../hotspots/by-component gives "by-component/".
            switch (m.group(3) + "/" + Objects.toString(m.group(4), "")) {
                case "by-file/": {
                    // A missing trend-type defaults to "month"; the by-file page is built inline,
                    // and a missing name shows as an empty string in the title.
                    Object trendType = ((IFn) const__3.getRawRoot()).invoke(request, "trend-type");
                    return ((IFn) const__4.getRawRoot()).invoke(const__5.getRawRoot(), "by-file", request,
                            "Costs of file " + Objects.toString(name, ""), const__6.getRawRoot(), "costs-by-file.csv",
                            const__8, trendType == null ? "month" : trendType,
                            ((IFn) const__7.getRawRoot()).invoke(projectId, analysisId), name);
                }
                // Page requests for by-component and system-level go to their view functions; the
                // system-level one takes no name.
                case "by-component/":
                    return ((IFn) const__10.getRawRoot()).invoke(request, projectId, analysisId, name);
                case "system-level/":
                    return ((IFn) const__11.getRawRoot()).invoke(request, projectId, analysisId);
                // Trend routes pass arg first, as the trend type, and it is not checked against
                // month or year.
                case "by-file/trend":
                    return ((IFn) const__12.getRawRoot()).invoke(arg, projectId, analysisId, name);
                case "by-file/trend-with-code-health":
                    return ((IFn) const__13.getRawRoot()).invoke(arg, projectId, analysisId, name);
                // Details routes pass arg last, as the yyyy-mm period.
                case "by-file/details":
                    return ((IFn) const__14.getRawRoot()).invoke(projectId, analysisId, name, arg);
                case "by-component/trend":
                    return ((IFn) const__15.getRawRoot()).invoke(arg, projectId, analysisId, name);
                case "by-component/trend-with-code-health":
                    return ((IFn) const__16.getRawRoot())
                            .invoke(arg, projectId, analysisId, name);
                case "by-component/details":
                    return ((IFn) const__17.getRawRoot()).invoke(projectId, analysisId, name, arg);
                case "system-level/trend":
                    return ((IFn) const__18.getRawRoot()).invoke(arg, projectId, analysisId, name);
                case "system-level/trend-with-code-health":
                    return ((IFn) const__19.getRawRoot()).invoke(arg, projectId, analysisId, name);
                // system-level details and planned-vs-unplanned-by-period take no name, so ?name=
                // is dropped for them.
                case "system-level/details":
                    return ((IFn) const__20.getRawRoot()).invoke(projectId, analysisId, arg);
                case "system-level/planned-vs-unplanned":
                    return ((IFn) const__21.getRawRoot()).invoke(arg, projectId, analysisId, name);
                case "system-level/planned-vs-unplanned-by-period":
                    return ((IFn) const__22.getRawRoot()).invoke(projectId, analysisId, arg);
                // A data segment that fits the pattern but names no route, such as
                // by-file/unknown/x, ends here and gives nil, the same as a request that does not
                // match.
                default:
                    return null;
            }
        }
    }
}
