/*
 * Sets up the namespace lorvanor.features.project.status-badges-db when the class is initialized,
 * in two steps over shared static fields. First, __init0 interns the Vars and builds their
 * metadata and the constant badge list. Then load switches to the namespace, loads the SQL queries
 * and binds the eight Vars. The static block brackets load with pushed thread bindings for the
 * namespace and class loader, popped in a finally. The namespace symbol carries no doc here, so
 * load sets no namespace metadata.
 */
package lorvanor.features.project;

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
 * Loader of the namespace lorvanor.features.project.status-badges-db. Loading the class
 * runs the static block, which switches to the namespace, sets up the queries and binds its Vars.
 */
public class status_badges_db__init {
    public static Var IN_NS;
    public static AFn NS_SYMBOL;
    public static AFn CLOJURE_CORE_SYMBOL;
    /**
     * yesql's defqueries, called through its root binding from load.
     */
    public static Var DEFQUERIES_VAR;
    /**
     * Each Var is paired with the metadata map that load applies before binding its root. The maps
     * give arglists, source file and position, a doc for available-badges and the private flag for
     * status-badge->readable.
     */
    public static Var AVAILABLE_BADGES_VAR;
    public static AFn AVAILABLE_BADGES_META;
    public static AFn AVAILABLE_BADGES_VALUE;
    public static Var STATUS_BADGE_TO_READABLE_VAR;
    public static AFn STATUS_BADGE_TO_READABLE_META;
    public static Var GET_BY_PROJECT_ID_VAR;
    public static AFn GET_BY_PROJECT_ID_META;
    public static Var ALL_BADGES_VAR;
    public static AFn ALL_BADGES_META;
    public static Var INSERT_BADGE_VAR;
    public static AFn INSERT_BADGE_META;
    public static Var DEAUTHORIZE_BADGE_VAR;
    public static AFn DEAUTHORIZE_BADGE_META;
    public static Var SYNCHRONIZE_BADGES_VAR;
    public static AFn SYNCHRONIZE_BADGES_META;
    public static Var BADGE_AUTHORIZED_VAR;
    public static AFn BADGE_AUTHORIZED_META;

    static {
        __init0();
        // Confines the namespace switch made by load to this thread; the finally pops these
        // bindings even if load throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("lorvanor.features.project.status_badges_db__init").getClassLoader());

        try {
            load();
        } finally {
            Var.popThreadBindings();
        }

    }

    /**
     * Order matters here. in-ns comes first so that the queries and Vars land in this namespace,
     * and the queries are loaded before any Var gets its root.
     */
    public static void load() {
        try {
            ((IFn) IN_NS.getRawRoot()).invoke(NS_SYMBOL);
            new status_badges_db$loading__6814__auto____53307().invoke();

            if (!NS_SYMBOL.equals(CLOJURE_CORE_SYMBOL)) {
                LockingTransaction.runInTransaction(new status_badges_db$fn__54599());
            }

            ((IFn) DEFQUERIES_VAR.getRawRoot()).invoke("lorvanor/features/project/status_badges.sql");

            AVAILABLE_BADGES_VAR.setMeta((IPersistentMap) AVAILABLE_BADGES_META);
            // Bound straight to the constant vector, so available-badges is a plain value rather
            // than a function, and every reader shares this one vector.
            AVAILABLE_BADGES_VAR.bindRoot(AVAILABLE_BADGES_VALUE);


            STATUS_BADGE_TO_READABLE_VAR.setMeta((IPersistentMap) STATUS_BADGE_TO_READABLE_META);
            STATUS_BADGE_TO_READABLE_VAR.bindRoot(new status_badges_db$status_badge__GT_readable());


            GET_BY_PROJECT_ID_VAR.setMeta((IPersistentMap) GET_BY_PROJECT_ID_META);
            GET_BY_PROJECT_ID_VAR.bindRoot(new status_badges_db$get_status_badges_by_project_id());


            ALL_BADGES_VAR.setMeta((IPersistentMap) ALL_BADGES_META);
            ALL_BADGES_VAR.bindRoot(new status_badges_db$all_status_badges());


            INSERT_BADGE_VAR.setMeta((IPersistentMap) INSERT_BADGE_META);
            INSERT_BADGE_VAR.bindRoot(new status_badges_db$insert_status_badge());


            DEAUTHORIZE_BADGE_VAR.setMeta((IPersistentMap) DEAUTHORIZE_BADGE_META);
            DEAUTHORIZE_BADGE_VAR.bindRoot(new status_badges_db$deauthorize_status_badge());


            SYNCHRONIZE_BADGES_VAR.setMeta((IPersistentMap) SYNCHRONIZE_BADGES_META);
            SYNCHRONIZE_BADGES_VAR.bindRoot(new status_badges_db$synchronize_status_badge_authorizations());


            BADGE_AUTHORIZED_VAR.setMeta((IPersistentMap) BADGE_AUTHORIZED_META);
            BADGE_AUTHORIZED_VAR.bindRoot(new status_badges_db$badge_authorized_QMARK_());

        } catch (Throwable throwable) {
            // Lets any throwable leave the static initializer unchanged, where the JVM wraps a
            // non-Error throwable in ExceptionInInitializerError.
            throw rethrow(throwable);
        }
    }

    /**
     * Must run before load. RT.var interns each Var in its namespace, creating the namespace if
     * needed, but binds no root.
     */
    public static void __init0() {
        IN_NS = RT.var("clojure.core", "in-ns");
        NS_SYMBOL = Symbol.intern(null, "lorvanor.features.project.status-badges-db");
        CLOJURE_CORE_SYMBOL = Symbol.intern(null, "clojure.core");
        DEFQUERIES_VAR = RT.var("yesql.core", "defqueries");
        AVAILABLE_BADGES_VAR = RT.var("lorvanor.features.project.status-badges-db", "available-badges");
        AVAILABLE_BADGES_META = (AFn) RT.map(RT.keyword(null, "line"), Integer.valueOf(9), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/status_badges_db.clj", RT.keyword(null, "doc"), "To add a new badge type, all you need to do is add an entry to this list.");
        // A vector of four maps, each with display and identifier keys, the identifier being a
        // keyword such as :average-code-health. Only the first two also carry a description and
        // the suffix architecture/biomarkers under component-badge-url-suffix; Missed Goals and
        // System Mastery have neither.
        AVAILABLE_BADGES_VALUE = (AFn) Tuple.create(RT.map(RT.keyword(null, "display"), "Average Code Health", RT.keyword(null, "identifier"), RT.keyword(null, "average-code-health"), RT.keyword(null, "component-badge-url-suffix"), "architecture/biomarkers", RT.keyword(null, "description"), "The overall project code health."), RT.map(RT.keyword(null, "display"), "Hotspot Code Health", RT.keyword(null, "identifier"), RT.keyword(null, "hotspot-code-health"), RT.keyword(null, "component-badge-url-suffix"), "architecture/biomarkers", RT.keyword(null, "description"), "Code health of the most active files in a project."), RT.map(RT.keyword(null, "display"), "Missed Goals", RT.keyword(null, "identifier"), RT.keyword(null, "missed-goals")), RT.map(RT.keyword(null, "display"), "System Mastery", RT.keyword(null, "identifier"), RT.keyword(null, "system-mastery")));
        STATUS_BADGE_TO_READABLE_VAR = RT.var("lorvanor.features.project.status-badges-db", "status-badge->readable");
        STATUS_BADGE_TO_READABLE_META = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "badge")))), RT.keyword(null, "line"), Integer.valueOf(25), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/status_badges_db.clj");
        GET_BY_PROJECT_ID_VAR = RT.var("lorvanor.features.project.status-badges-db", "get-status-badges-by-project-id");
        // get-status-badges-by-project-id and all-status-badges take the same db-spec and
        // project-id arguments.
        GET_BY_PROJECT_ID_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "db-spec"), Symbol.intern(null, "project-id")))), RT.keyword(null, "line"), Integer.valueOf(29), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/status_badges_db.clj");
        ALL_BADGES_VAR = RT.var("lorvanor.features.project.status-badges-db", "all-status-badges");
        ALL_BADGES_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "db-spec"), Symbol.intern(null, "project-id")))), RT.keyword(null, "line"), Integer.valueOf(34), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/status_badges_db.clj");
        INSERT_BADGE_VAR = RT.var("lorvanor.features.project.status-badges-db", "insert-status-badge");
        // insert-status-badge, deauthorize-status-badge and badge-authorized? each take db-spec,
        // project-id and a single identifier. synchronize-status-badge-authorizations takes a
        // collection, badge-identifiers, in its place.
        INSERT_BADGE_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "db-spec"), Symbol.intern(null, "project-id"), Symbol.intern(null, "identifier")))), RT.keyword(null, "line"), Integer.valueOf(44), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/status_badges_db.clj");
        DEAUTHORIZE_BADGE_VAR = RT.var("lorvanor.features.project.status-badges-db", "deauthorize-status-badge");
        DEAUTHORIZE_BADGE_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "db-spec"), Symbol.intern(null, "project-id"), Symbol.intern(null, "identifier")))), RT.keyword(null, "line"), Integer.valueOf(52), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/status_badges_db.clj");
        SYNCHRONIZE_BADGES_VAR = RT.var("lorvanor.features.project.status-badges-db", "synchronize-status-badge-authorizations");
        SYNCHRONIZE_BADGES_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "db-spec"), Symbol.intern(null, "project-id"), Symbol.intern(null, "badge-identifiers")))), RT.keyword(null, "line"), Integer.valueOf(58), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/status_badges_db.clj");
        BADGE_AUTHORIZED_VAR = RT.var("lorvanor.features.project.status-badges-db", "badge-authorized?");
        BADGE_AUTHORIZED_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "db-spec"), Symbol.intern(null, "project-id"), Symbol.intern(null, "identifier")))), RT.keyword(null, "line"), Integer.valueOf(71), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/status_badges_db.clj");
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast cannot fail, and T is inferred as RuntimeException at the call in load,
        // so checked exceptions pass without a throws clause.
        throw (T) thrown;
    }
}
