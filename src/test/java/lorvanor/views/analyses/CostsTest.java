/*
 * Writes three CSV result files for project 1, analysis 7 under a temporary root, points the
 * lorvanor.results.root property at it and loads the costs namespace. That namespace reads the
 * files to build responses with :status and :body. Routes render HTML pages with tab links.
 * Handlers take a trend type or period, project id, analysis id and name, and return JSON sums of
 * costs by month or year. Failures come back as status maps rather than exceptions.
 */
package lorvanor.views.analyses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CostsTest {
    static final String NS = "lorvanor.views.analyses.costs";
    static final String BASE = "/projects/1/analyses/7/project-management/hotspots/";
    @TempDir
    static Path root;

    @BeforeAll
    static void writeResults() throws Exception {
        // Results are found under root, project id, analysis id; analysis 8 has no directory,
        // which the 404 cases use.
        Path dir = Files.createDirectories(root.resolve("1/7"));
        // src/a.clj has three monthly rows. Two of them fall in one year, so that year's trend is
        // 10 + 20 = 30.0, with code health 7.9 from the later month.
        Files.writeString(dir.resolve("costs-by-file.csv"), String.join("\n",
                "name,component,period,costs,planned,unplanned,code-health",
                "src/a.clj,core,2024-11,10,6,4,8.5", "src/a.clj,core,2024-12,20,5,15,7.9",
                "src/a.clj,core,2025-01,5,5,0,8.2", "web/b.js,web,2024-12,7,7,0,9.5"));
        Files.writeString(dir.resolve("costs-by-component.csv"), String.join("\n",
                "name,period,costs,planned,unplanned,code-health",
                "core,2024-11,10,6,4,8.5", "core,2024-12,20,5,15,7.9", "core,2025-01,5,5,0,8.2", "web,2024-12,7,7,0,9.5"));
        Files.writeString(dir.resolve("costs-system.csv"), String.join("\n",
                "period,costs,planned,unplanned,code-health", "2024-11,10,6,4,8.7", "2024-12,27,12,15,8.3"));
        // Cleared and then restored by the last test; the finally block puts it back for the
        // others.
        System.setProperty("lorvanor.results.root", root.toString());
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
    }

    static Object get(Object map, String key) {
        return Clojure.var("clojure.core", "get").invoke(map, Clojure.read(key));
    }

    static Object call(String fn, Object... args) {
        // apply spreads the list into the call, so a null element arrives as nil.
        return Clojure.var("clojure.core", "apply").invoke(Clojure.var(NS, fn), java.util.Arrays.asList(args));
    }

    static Object request(String method, String path, String query) {
        // Builds a request map; ":get" read as a keyword gives :get for :request-method.
        return Clojure.var("clojure.core", "hash-map").invoke(Clojure.read(":request-method"), Clojure.read(method),
                Clojure.read(":uri"), path, Clojure.read(":query-string"), query);
    }

    @Test
    void routesAnswerTheirProjectsPagesWithTabsAndJsonData() {
        // Routes are built for project 1 and answer only that project's paths.
        IFn routes = (IFn) call("analysis-project-management-hotspots-routes", 1L);
        Object page = routes.invoke(request(":get", BASE + "by-component", "name=core&trend-type=year"));
        String html = (String) get(page, ":body");
        assertEquals(200L, get(page, ":status"));
        assertTrue(html.contains("<a href=\"" + BASE + "by-file\">Costs by File</a> <a href=\"" + BASE
                + "by-component\" class=\"active\">Costs by Component</a> <a href=\"" + BASE
                + "system-level\">System Level Costs</a>"), html);
        // Year row for core: costs 10 + 20 = 30.0, planned 6 + 5 = 11.0, unplanned 4 + 15 = 19.0,
        // and code health 7.9 from the year's last month.
        assertTrue(html.contains("<tr><td>2024</td><td>30.0</td><td>11.0</td><td>19.0</td><td>7.9</td></tr>"), html);
        // The name parameter is URL-decoded: src%2Fa.clj becomes src/a.clj.
        assertTrue(((String) get(routes.invoke(request(":get", BASE + "by-file", "name=src%2Fa.clj")), ":body"))
                .contains("<h1>Costs of file src/a.clj</h1>"));
        Object data = routes.invoke(request(":get", BASE + "system-level/planned-vs-unplanned/year", null));
        // Summed from the system file's two rows: planned 6 + 12 = 18.0, unplanned 4 + 15 = 19.0.
        assertEquals("[{\"period\":\"2024\",\"planned\":18.0,\"unplanned\":19.0}]", get(data, ":body"));
        // A request for another project, a POST or an unknown trend segment gives nil rather than
        // an error response.
        assertNull(routes.invoke(request(":get", "/projects/2/analyses/7/project-management/hotspots/by-file", null)));
        assertNull(routes.invoke(request(":post", BASE + "by-file", null)));
        assertNull(routes.invoke(request(":get", BASE + "by-file/other/month", null)));
    }

    @Test
    void trendsSumCostsByPeriodAndKeepThePeriodsLastCodeHealth() {
        // The other year has a single month, so it keeps that month's 5.0 and 8.2.
        assertEquals("[{\"period\":\"2024\",\"costs\":30.0,\"code-health\":7.9},"
                        + "{\"period\":\"2025\",\"costs\":5.0,\"code-health\":8.2}]",
                get(call("costs-trend-analysis-with-code-health-for", "year", 1L, 7L, "src/a.clj"), ":body"));
        // A component trend has only a costs column; web has a single month, 7.0.
        assertEquals("[{\"period\":\"2024-12\",\"costs\":7.0}]",
                get(call("architectural-costs-trend-analysis-for", "month", 1L, 7L, "web"), ":body"));
        assertEquals("[{\"period\":\"2024-11\",\"costs\":10.0,\"code-health\":8.7},"
                        + "{\"period\":\"2024-12\",\"costs\":27.0,\"code-health\":8.3}]",
                get(call("system-level-costs-trend-with-code-health-for", "month", 1L, 7L, null), ":body"));
    }

    @Test
    void detailsOfAMonthBreakDownOneLevel() {
        // Component details for one month list the component's files in that month as parts. The
        // JSON output escapes slashes, giving src\/a.clj.
        assertEquals("{\"name\":\"core\",\"period\":\"2024-12\",\"costs\":20.0,\"planned\":5.0,\"unplanned\":15.0,"
                        + "\"code-health\":7.9,\"parts\":[{\"name\":\"src\\/a.clj\",\"period\":\"2024-12\",\"costs\":20.0,"
                        + "\"planned\":5.0,\"unplanned\":15.0,\"code-health\":7.9}]}",
                get(call("architectural-costs-details-for", 1L, 7L, "core", "2024-12"), ":body"));
        // System details split the month by component: planned 5 + 7 = 12.0 and unplanned 15 + 0 =
        // 15.0.
        assertEquals("{\"period\":\"2024-12\",\"planned\":12.0,\"unplanned\":15.0,\"parts\":["
                        + "{\"name\":\"core\",\"period\":\"2024-12\",\"planned\":5.0,\"unplanned\":15.0},"
                        + "{\"name\":\"web\",\"period\":\"2024-12\",\"planned\":7.0,\"unplanned\":0.0}]}",
                get(call("system-level-planned-unplanned-by-period-for", 1L, 7L, "2024-12"), ":body"));
        assertTrue(((String) get(call("costs-details-for", 1L, 7L, "web/b.js", "2024-12"), ":body"))
                .contains("\"component\":\"web\",\"period\":\"2024-12\",\"costs\":7.0"));
    }

    @Test
    void macroDefinesAPrivateHandlerOfTheResultsThatAnswersFailures() {
        // def-trend-type-handler defines a var in the current namespace. Its function gets the
        // trend type, the results directory for the project and analysis, and the name; its return
        // value becomes the JSON body.
        Clojure.var("clojure.core", "load-string").invoke(String.join("\n", "(ns costs-test)",
                "(lorvanor.views.analyses.costs/def-trend-type-handler files-by \"by %s\" \"%s\"",
                "  (fn [t dir n] [t (.getPath dir) n]))",
                "(lorvanor.views.analyses.costs/def-trend-type-handler failing \"by %s\" \"%s\"",
                "  (fn [t dir n] (throw (ex-info \"no\" {:status 418}))))"));
        IFn filesBy = Clojure.var("costs-test", "files-by");
        assertEquals(true, get(Clojure.var("clojure.core", "meta").invoke(filesBy), ":private"));
        // The JSON body escapes slashes, so the expected directory path replaces / with \/.
        assertEquals("[\"year\",\"" + root.resolve("1/7").toString().replace("/", "\\/") + "\",\"x\"]",
                get(filesBy.invoke("year", 1L, 7L, "x"), ":body"));
        // A thrown ex-info's :status becomes the response status, and its message goes under error
        // in the body.
        Object failed = Clojure.var("costs-test", "failing").invoke("year", 1L, 7L, "x");
        assertEquals(418L, get(failed, ":status"));
        assertEquals("{\"error\":\"no\"}", get(failed, ":body"));
    }

    @Test
    void unknownTrendTypesAndMissingResultsAreErrorResponses() {
        // An unknown trend type gives 400. An unknown file, a period with no row and an analysis
        // without a directory each give 404.
        assertEquals(400L, get(call("system-level-costs-trend-analysis-for", "week", 1L, 7L, null), ":status"));
        assertEquals(404L, get(call("costs-trend-analysis-for", "month", 1L, 7L, "nowhere.clj"), ":status"));
        assertEquals(404L, get(call("system-level-costs-details-for", 1L, 7L, "2023-01"), ":status"));
        assertEquals(404L, get(call("system-level-costs-trend-view-for", request(":get", BASE, null), 1L, 8L), ":status"));
        // With the root property unset, the handler answers 500 with an explanation instead of
        // throwing.
        System.clearProperty("lorvanor.results.root");
        try {
            Object response = call("system-level-planned-vs-unplanned-for", "month", 1L, 7L, null);
            assertEquals(500L, get(response, ":status"));
            assertEquals("{\"error\":\"No results: the results root is not set\"}", get(response, ":body"));
        } finally {
            System.setProperty("lorvanor.results.root", root.toString());
        }
    }
}
