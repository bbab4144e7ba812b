/*
 * Sets up a Clojure namespace from Java in two phases: constant fields are filled first, then the
 * namespace's vars receive their metadata and values. The static initializer joins the phases,
 * running initConstants before load while holding thread bindings from the Clojure compiler and
 * releasing them afterwards. load reads every field that initConstants assigns, so calling load
 * before initConstants has run would dereference null fields. One var holds a plain data value,
 * one is flagged as a macro, and the rest are bound to new instances of classes whose names follow
 * the var names.
 */
package lorvanor.views.analyses;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads the lorvanor.views.analyses.costs namespace when the class is initialized: it
 * switches to that namespace, runs its loading step, then binds metadata and a root value to each
 * of its vars in declaration order.
 */
public class costs__init {
    /**
     * Var for clojure.core/in-ns; load invokes its root to make the costs namespace current before
     * any var here is touched.
     */
    public static Var inNsVar;
    /**
     * Passed to in-ns, and also compared with clojureCoreSymbol to decide whether the transaction
     * step in load runs.
     */
    public static AFn costsNamespaceSymbol;
    public static AFn clojureCoreSymbol;
    /**
     * The only var here whose root is plain data rather than a new class instance: the three-entry
     * tab tuple built in initConstants.
     */
    public static Var pmCostSpotTabsVar;
    /**
     * Each Meta field holds the metadata map for the Var field declared just above it; load
     * installs it with setMeta before binding that var's root.
     */
    public static AFn pmCostSpotTabsMeta;
    /**
     * Built once in initConstants and kept in a field so load can bind it as the root without
     * rebuilding it.
     */
    public static AFn pmCostSpotTabsRoot;
    public static Var resultsPathForVar;
    public static AFn resultsPathForMeta;
    public static Var costsTrendAnalysisForVar;
    public static AFn costsTrendAnalysisForMeta;
    public static Var costsTrendAnalysisWithCodeHealthForVar;
    public static AFn costsTrendAnalysisWithCodeHealthForMeta;
    public static Var costsDetailsForVar;
    public static AFn costsDetailsForMeta;
    public static Var architecturalCostsTrendViewForVar;
    public static AFn architecturalCostsTrendViewForMeta;
    public static Var systemLevelCostsTrendViewForVar;
    public static AFn systemLevelCostsTrendViewForMeta;
    /**
     * load flags this var as a macro after binding it; its metadata has no :private key, unlike
     * most vars here.
     */
    public static Var defTrendTypeHandlerVar;
    public static AFn defTrendTypeHandlerMeta;
    public static Var architecturalCostsTrendAnalysisForVar;
    public static AFn architecturalCostsTrendAnalysisForMeta;
    public static Var architecturalCostsTrendWithCodeHealthForVar;
    public static AFn architecturalCostsTrendWithCodeHealthForMeta;
    public static Var architecturalCostsDetailsForVar;
    public static AFn architecturalCostsDetailsForMeta;
    public static Var systemLevelCostsTrendWithCodeHealthForVar;
    public static AFn systemLevelCostsTrendWithCodeHealthForMeta;
    public static Var systemLevelCostsTrendAnalysisForVar;
    public static AFn systemLevelCostsTrendAnalysisForMeta;
    public static Var systemLevelPlannedVsUnplannedForVar;
    public static AFn systemLevelPlannedVsUnplannedForMeta;
    public static Var systemLevelCostsDetailsForVar;
    public static AFn systemLevelCostsDetailsForMeta;
    public static Var systemLevelPlannedUnplannedByPeriodForVar;
    public static AFn systemLevelPlannedUnplannedByPeriodForMeta;
    /**
     * The other var whose metadata lacks :private; its arglists show a single project-id
     * parameter.
     */
    public static Var analysisProjectManagementHotspotsRoutesVar;
    public static AFn analysisProjectManagementHotspotsRoutesMeta;

    static {
        // Must come first: every Var, symbol and map that load reads is null until initConstants
        // has assigned it.
        initConstants();
        // Pushes Clojure thread bindings, including the current namespace and the class loader of
        // this class, so code run by load sees them; every push needs the matching pop in the
        // finally block.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("lorvanor.views.analyses.costs__init").getClassLoader());


        try {
            load();
        } finally {
            // Runs even when load throws, so the bindings pushed above never stay on the thread
            // after class initialization ends.
            Var.popThreadBindings();
        }
    }
    /**
     * Lets any Throwable, checked or not, escape without a throws clause: the cast to the type
     * parameter T is unchecked after erasure, so the same exception object is thrown unchanged.
     * The RuntimeException return type lets callers write throw rethrow(...) so the compiler
     * treats the call site as ending the block.
     */
    private static <T extends Throwable>
    RuntimeException rethrow(Throwable paramThrowable)
            throws T {
        throw (T) paramThrowable;
    }

    /**
     * Invokes in-ns first so that the costs namespace is current, then runs the loading step and,
     * unless the namespace is clojure.core, a function inside a LockingTransaction. After that
     * each var gets its metadata through setMeta and then its root through bindRoot. If any step
     * throws, the vars later in the sequence keep whatever state they had before the call.
     */
    public static void load() {
        try {
            ((IFn)inNsVar.getRawRoot()).invoke(costsNamespaceSymbol);
            new costs$loading__6814__auto____122177().invoke();
            // costsNamespaceSymbol and clojureCoreSymbol are interned from different names, so
            // this test is always true here and the transaction step always runs.
            if (! (costsNamespaceSymbol.equals(clojureCoreSymbol))) {
                 // runInTransaction runs the function inside a Clojure STM transaction, which may
                 // retry it when a conflict occurs.
                 LockingTransaction.runInTransaction(new costs$fn__122179());
            }
            // Metadata goes on before the root for each var, and the same setMeta then bindRoot
            // pairing repeats for every var below.
            pmCostSpotTabsVar.setMeta((IPersistentMap)pmCostSpotTabsMeta);
            // Binds the tuple itself as the root, so readers of pm-cost-spot-tabs get the three
            // tab maps directly rather than a function to call.
            pmCostSpotTabsVar.bindRoot(pmCostSpotTabsRoot);
            resultsPathForVar.setMeta((IPersistentMap)resultsPathForMeta);
            resultsPathForVar.bindRoot(new costs$results_path_for());
            costsTrendAnalysisForVar.setMeta((IPersistentMap)costsTrendAnalysisForMeta);
            costsTrendAnalysisForVar.bindRoot(new costs$costs_trend_analysis_for());
            costsTrendAnalysisWithCodeHealthForVar.setMeta((IPersistentMap)costsTrendAnalysisWithCodeHealthForMeta);
            costsTrendAnalysisWithCodeHealthForVar.bindRoot(new costs$costs_trend_analysis_with_code_health_for());
            costsDetailsForVar.setMeta((IPersistentMap)costsDetailsForMeta);
            costsDetailsForVar.bindRoot(new costs$costs_details_for());
            architecturalCostsTrendViewForVar.setMeta((IPersistentMap)architecturalCostsTrendViewForMeta);
            architecturalCostsTrendViewForVar.bindRoot(new costs$architectural_costs_trend_view_for());
            systemLevelCostsTrendViewForVar.setMeta((IPersistentMap)systemLevelCostsTrendViewForMeta);
            systemLevelCostsTrendViewForVar.bindRoot(new costs$system_level_costs_trend_view_for());
            defTrendTypeHandlerVar.setMeta((IPersistentMap)defTrendTypeHandlerMeta);
            defTrendTypeHandlerVar.bindRoot(new costs$def_trend_type_handler());
            // setMacro adds the macro flag to the metadata that is already present, while setMeta
            // replaces the whole map; swapping the two calls would drop the flag, and the compiler
            // would then call the root as a function instead of expanding it.
            defTrendTypeHandlerVar.setMacro();
            architecturalCostsTrendAnalysisForVar.setMeta((IPersistentMap)architecturalCostsTrendAnalysisForMeta);
            architecturalCostsTrendAnalysisForVar.bindRoot(new costs$architectural_costs_trend_analysis_for());
            architecturalCostsTrendWithCodeHealthForVar.setMeta((IPersistentMap)architecturalCostsTrendWithCodeHealthForMeta);
            architecturalCostsTrendWithCodeHealthForVar.bindRoot(new costs$architectural_costs_trend_with_code_health_for());
            architecturalCostsDetailsForVar.setMeta((IPersistentMap)architecturalCostsDetailsForMeta);
            architecturalCostsDetailsForVar.bindRoot(new costs$architectural_costs_details_for());
            systemLevelCostsTrendWithCodeHealthForVar.setMeta((IPersistentMap)systemLevelCostsTrendWithCodeHealthForMeta);
            systemLevelCostsTrendWithCodeHealthForVar.bindRoot(new costs$system_level_costs_trend_with_code_health_for());
            systemLevelCostsTrendAnalysisForVar.setMeta((IPersistentMap)systemLevelCostsTrendAnalysisForMeta);
            systemLevelCostsTrendAnalysisForVar.bindRoot(new costs$system_level_costs_trend_analysis_for());
            systemLevelPlannedVsUnplannedForVar.setMeta((IPersistentMap)systemLevelPlannedVsUnplannedForMeta);
            systemLevelPlannedVsUnplannedForVar.bindRoot(new costs$system_level_planned_vs_unplanned_for());
            systemLevelCostsDetailsForVar.setMeta((IPersistentMap)systemLevelCostsDetailsForMeta);
            systemLevelCostsDetailsForVar.bindRoot(new costs$system_level_costs_details_for());
            systemLevelPlannedUnplannedByPeriodForVar.setMeta((IPersistentMap)systemLevelPlannedUnplannedByPeriodForMeta);
            systemLevelPlannedUnplannedByPeriodForVar.bindRoot(new costs$system_level_planned_unplanned_by_period_for());
            analysisProjectManagementHotspotsRoutesVar.setMeta((IPersistentMap)analysisProjectManagementHotspotsRoutesMeta);
            // Last binding in the sequence; any failure in an earlier step leaves this routes var
            // without its new root.
            analysisProjectManagementHotspotsRoutesVar.bindRoot(new costs$analysis_project_management_hotspots_routes());
        }catch (Throwable throwable) {
            // Passes the original Throwable on without wrapping it; when load runs from the static
            // initializer, class initialization fails and every var not yet reached stays as it
            // was.
            throw rethrow(throwable);
        }
    }

    /**
     * Assigns every static field that load reads; it only looks up vars and builds symbols,
     * keywords, tuples and maps, and it neither binds roots nor sets metadata on any var.
     */
    public static void initConstants() {
        // RT.var looks up the var by namespace and name, interning it if absent; for
        // clojure.core/in-ns this finds the existing core var, while the costs vars are created
        // empty until load binds them.
        inNsVar = RT.var("clojure.core", "in-ns");
        costsNamespaceSymbol = Symbol.intern(null, "lorvanor.views.analyses.costs");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        pmCostSpotTabsVar = RT.var("lorvanor.views.analyses.costs", "pm-cost-spot-tabs");
        // RT.map reads the Object array two items at a time as key and value; here :private true
        // marks the var private, and :line, :column and :file point to its definition in
        // costs.clj.
        pmCostSpotTabsMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 17, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        // Three maps, one per tab, with :id values by-file, by-component and system-level; all
        // three share the same :path-prefix, so only :id and :title tell them apart.
        pmCostSpotTabsRoot = (AFn)Tuple.create(RT.map(new Object[]{RT.keyword(null, "id"), "by-file", RT.keyword(null, "title"), "Costs by File", RT.keyword(null, "path-prefix"), "project-management/hotspots"}), RT.map(new Object[]{RT.keyword(null, "id"), "by-component", RT.keyword(null, "title"), "Costs by Component", RT.keyword(null, "path-prefix"), "project-management/hotspots"}), RT.map(new Object[]{RT.keyword(null, "id"), "system-level", RT.keyword(null, "title"), "System Level Costs", RT.keyword(null, "path-prefix"), "project-management/hotspots"}));
        resultsPathForVar = RT.var("lorvanor.views.analyses.costs", "results-path-for");
        // :arglists is a list holding one vector per arity; every var in this class has exactly
        // one, for example [project-id analysis-id] for results-path-for.
        resultsPathForMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "project-id"), Symbol.intern(null, "analysis-id"))})), RT.keyword(null, "line"), 28, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        costsTrendAnalysisForVar = RT.var("lorvanor.views.analyses.costs", "costs-trend-analysis-for");
        costsTrendAnalysisForMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "trend-type"), Symbol.intern(null, "project-id"), Symbol.intern(null, "analysis-id"), Symbol.intern(null, "name"))})), RT.keyword(null, "line"), 32, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        costsTrendAnalysisWithCodeHealthForVar = RT.var("lorvanor.views.analyses.costs", "costs-trend-analysis-with-code-health-for");
        // Same four parameters as costs-trend-analysis-for, trend-type first and name last.
        costsTrendAnalysisWithCodeHealthForMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "trend-type"), Symbol.intern(null, "project-id"), Symbol.intern(null, "analysis-id"), Symbol.intern(null, "name"))})), RT.keyword(null, "line"), 44, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        costsDetailsForVar = RT.var("lorvanor.views.analyses.costs", "costs-details-for");
        // Details vars add a sample-period-yyyy-mm parameter after name instead of taking a
        // trend-type.
        costsDetailsForMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "project-id"), Symbol.intern(null, "analysis-id"), Symbol.intern(null, "name"), Symbol.intern(null, "sample-period-yyyy-mm"))})), RT.keyword(null, "line"), 55, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        architecturalCostsTrendViewForVar = RT.var("lorvanor.views.analyses.costs", "architectural-costs-trend-view-for");
        architecturalCostsTrendViewForMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "request"), Symbol.intern(null, "project-id"), Symbol.intern(null, "analysis-id"), Symbol.intern(null, "name"))})), RT.keyword(null, "line"), 65, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        systemLevelCostsTrendViewForVar = RT.var("lorvanor.views.analyses.costs", "system-level-costs-trend-view-for");
        // The system-level view has no name parameter, unlike the architectural view above, which
        // takes request, project-id, analysis-id and name.
        systemLevelCostsTrendViewForMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "request"), Symbol.intern(null, "project-id"), Symbol.intern(null, "analysis-id"))})), RT.keyword(null, "line"), 81, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        defTrendTypeHandlerVar = RT.var("lorvanor.views.analyses.costs", "def-trend-type-handler");
        // The & symbol makes body a rest parameter, so the macro takes handler-name, debug-log-fmt
        // and error-log-fmt and then any number of body forms.
        defTrendTypeHandlerMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler-name"), Symbol.intern(null, "debug-log-fmt"), Symbol.intern(null, "error-log-fmt"), Symbol.intern(null, "&"), Symbol.intern(null, "body"))})), RT.keyword(null, "line"), 105, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        architecturalCostsTrendAnalysisForVar = RT.var("lorvanor.views.analyses.costs", "architectural-costs-trend-analysis-for");
        // The same four auto-suffixed symbols reappear in the arglists of
        // architectural-costs-trend-with-code-health-for, both system-level trend vars and
        // system-level-planned-vs-unplanned-for; their order mirrors trend-type, project-id,
        // analysis-id, name in costs-trend-analysis-for.
        architecturalCostsTrendAnalysisForMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "trend-type__122200__auto__"), Symbol.intern(null, "project-id__122201__auto__"), Symbol.intern(null, "analysis-id__122202__auto__"), Symbol.intern(null, "name__122203__auto__"))})), RT.keyword(null, "line"), 120, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        architecturalCostsTrendWithCodeHealthForVar = RT.var("lorvanor.views.analyses.costs", "architectural-costs-trend-with-code-health-for");
        architecturalCostsTrendWithCodeHealthForMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "trend-type__122200__auto__"), Symbol.intern(null, "project-id__122201__auto__"), Symbol.intern(null, "analysis-id__122202__auto__"), Symbol.intern(null, "name__122203__auto__"))})), RT.keyword(null, "line"), 127, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        architecturalCostsDetailsForVar = RT.var("lorvanor.views.analyses.costs", "architectural-costs-details-for");
        // Plain parameter names again, in the same shape as costs-details-for, ending with
        // sample-period-yyyy-mm.
        architecturalCostsDetailsForMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "project-id"), Symbol.intern(null, "analysis-id"), Symbol.intern(null, "name"), Symbol.intern(null, "sample-period-yyyy-mm"))})), RT.keyword(null, "line"), 133, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        systemLevelCostsTrendWithCodeHealthForVar = RT.var("lorvanor.views.analyses.costs", "system-level-costs-trend-with-code-health-for");
        systemLevelCostsTrendWithCodeHealthForMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "trend-type__122200__auto__"), Symbol.intern(null, "project-id__122201__auto__"), Symbol.intern(null, "analysis-id__122202__auto__"), Symbol.intern(null, "name__122203__auto__"))})), RT.keyword(null, "line"), 143, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        systemLevelCostsTrendAnalysisForVar = RT.var("lorvanor.views.analyses.costs", "system-level-costs-trend-analysis-for");
        systemLevelCostsTrendAnalysisForMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "trend-type__122200__auto__"), Symbol.intern(null, "project-id__122201__auto__"), Symbol.intern(null, "analysis-id__122202__auto__"), Symbol.intern(null, "name__122203__auto__"))})), RT.keyword(null, "line"), 149, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        systemLevelPlannedVsUnplannedForVar = RT.var("lorvanor.views.analyses.costs", "system-level-planned-vs-unplanned-for");
        systemLevelPlannedVsUnplannedForMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "trend-type__122200__auto__"), Symbol.intern(null, "project-id__122201__auto__"), Symbol.intern(null, "analysis-id__122202__auto__"), Symbol.intern(null, "name__122203__auto__"))})), RT.keyword(null, "line"), 156, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        systemLevelCostsDetailsForVar = RT.var("lorvanor.views.analyses.costs", "system-level-costs-details-for");
        // The system-level details and by-period vars drop the name parameter and take only
        // project-id, analysis-id and sample-period-yyyy-mm.
        systemLevelCostsDetailsForMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "project-id"), Symbol.intern(null, "analysis-id"), Symbol.intern(null, "sample-period-yyyy-mm"))})), RT.keyword(null, "line"), 162, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        systemLevelPlannedUnplannedByPeriodForVar = RT.var("lorvanor.views.analyses.costs", "system-level-planned-unplanned-by-period-for");
        systemLevelPlannedUnplannedByPeriodForMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "project-id"), Symbol.intern(null, "analysis-id"), Symbol.intern(null, "sample-period-yyyy-mm"))})), RT.keyword(null, "line"), 172, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
        analysisProjectManagementHotspotsRoutesVar = RT.var("lorvanor.views.analyses.costs", "analysis-project-management-hotspots-routes");
        // No :private key, so this var, like def-trend-type-handler, stays public.
        analysisProjectManagementHotspotsRoutesMeta = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "project-id"))})), RT.keyword(null, "line"), 184, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "lorvanor/views/analyses/costs.clj"});
    }
}
