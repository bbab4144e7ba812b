/*
 * Sets up the Clojure namespace lorvanor.features.project.resolved-schedule when the class is
 * initialized. First, __init0 fills the static fields: it interns the clojure.core/in-ns Var, the
 * namespace symbol and four Vars, and builds their metadata maps. Then load switches to the
 * namespace, gives it its doc metadata and binds each Var's root to a new function object. The
 * static block runs load between Compiler.pushNSandLoader and Var.popThreadBindings, so the
 * bindings it changes stay on this thread. Both steps share the static fields, so __init0 must
 * finish before load reads any of them.
 */
package lorvanor.features.project;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loader of the namespace lorvanor.features.project.resolved-schedule. Loading the class
 * runs the static block, which creates the namespace and binds its four Vars.
 */
public class resolved_schedule__init {
    public static Var IN_NS;
    public static AFn NS_SYMBOL;
    public static AFn NS_DOC_META;
    public static AFn CLOJURE_CORE_SYMBOL;
    /**
     * Each Var below is paired with the metadata map that load installs on it just before binding
     * its root. The map carries arglists, doc, source file and position, and for with-resolved the
     * private flag.
     */
    public static Var COLUMNS_OF_VAR;
    public static AFn COLUMNS_OF_META;
    public static Var WITH_RESOLVED_VAR;
    public static AFn WITH_RESOLVED_META;
    public static Var FOR_PROJECT_VAR;
    public static AFn FOR_PROJECT_META;
    public static Var FOR_PROJECTS_VAR;
    public static AFn FOR_PROJECTS_META;

    static {
        __init0();
        // Pushes thread bindings for the current namespace and the class loader of this class. The
        // in-ns call in load then changes only this thread's binding, and classes loaded meanwhile
        // resolve through this loader. The matching pop is in the finally below.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("lorvanor.features.project.resolved_schedule__init").getClassLoader());

        try {
            load();
        } finally {
            // Pops the pushed bindings even when load throws, so a failed load does not leave this
            // thread switched to the new namespace.
            Var.popThreadBindings();
        }

    }

    /**
     * Reads only fields set by __init0; called before them, the first call through IN_NS fails
     * with a NullPointerException.
     */
    public static void load() {
        try {
            ((IFn) IN_NS.getRawRoot()).invoke(NS_SYMBOL);
            // Namespace.find only succeeds because in-ns has just created the namespace. resetMeta
            // replaces any earlier metadata, which is why NS_DOC_META repeats the doc already
            // carried on the symbol.
            Namespace.find((Symbol) NS_SYMBOL).resetMeta((IPersistentMap) NS_DOC_META);

            new resolved_schedule$loading__6814__auto____82536().invoke();
            // Symbol equality compares namespace and name, not metadata, so the doc on NS_SYMBOL
            // does not affect this test; with this name the transaction always runs.
            if (!NS_SYMBOL.equals(CLOJURE_CORE_SYMBOL)) {
                LockingTransaction.runInTransaction(new resolved_schedule$fn__82656());
            }

            // Metadata goes on before the root is bound, so arglists and doc are already present
            // once the function is reachable through the Var.
            COLUMNS_OF_VAR.setMeta((IPersistentMap) COLUMNS_OF_META);
            COLUMNS_OF_VAR.bindRoot(new resolved_schedule$columns_of());


            // The private flag in its metadata keeps other namespaces from referring to
            // with-resolved by name; the other three Vars stay public.
            WITH_RESOLVED_VAR.setMeta((IPersistentMap) WITH_RESOLVED_META);
            WITH_RESOLVED_VAR.bindRoot(new resolved_schedule$with_resolved());


            FOR_PROJECT_VAR.setMeta((IPersistentMap) FOR_PROJECT_META);
            FOR_PROJECT_VAR.bindRoot(new resolved_schedule$for_project());


            FOR_PROJECTS_VAR.setMeta((IPersistentMap) FOR_PROJECTS_META);
            FOR_PROJECTS_VAR.bindRoot(new resolved_schedule$for_projects());

        } catch (Throwable throwable) {
            // Any throwable, checked or not, escapes unchanged. Because this runs in a static
            // initializer, the JVM wraps a non-Error throwable in ExceptionInInitializerError, and
            // later uses of the class fail with NoClassDefFoundError.
            throw rethrow(throwable);
        }
    }

    /**
     * Builds every constant load needs. RT.var interns each Var, creating the namespace if it does
     * not exist yet, and leaves it unbound until load calls bindRoot.
     */
    public static void __init0() {
        IN_NS = RT.var("clojure.core", "in-ns");
        NS_SYMBOL = (AFn) Symbol.intern(null, "lorvanor.features.project.resolved-schedule").withMeta(RT.map(RT.keyword(null, "doc"), "When, and in which time zone, a project is analysed, for what shows a project: the classic pages and the REST API.\n\n   What reads a project reads its columns, which is how it always was. What shows the schedule and the time zone of a\n   project asks this, with the feature flag component of the system: where the Reborn configuration is on, the settings\n   resolver decides, with what the columns have as its lowest layer. Where it is off, or there is no flag component, it\n   is what the columns have. What writes a project works with the columns, to know what it changes, and does not ask\n   this."));
        NS_DOC_META = (AFn) RT.map(RT.keyword(null, "doc"), "When, and in which time zone, a project is analysed, for what shows a project: the classic pages and the REST API.\n\n   What reads a project reads its columns, which is how it always was. What shows the schedule and the time zone of a\n   project asks this, with the feature flag component of the system: where the Reborn configuration is on, the settings\n   resolver decides, with what the columns have as its lowest layer. Where it is off, or there is no flag component, it\n   is what the columns have. What writes a project works with the columns, to know what it changes, and does not ask\n   this.");
        CLOJURE_CORE_SYMBOL = Symbol.intern(null, "clojure.core");
        COLUMNS_OF_VAR = RT.var("lorvanor.features.project.resolved-schedule", "columns-of");
        // The arglists show columns-of taking one map argument, destructured by the keys
        // analysisplan and analysis-timezone.
        COLUMNS_OF_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "analysisplan"), Symbol.intern(null, "analysis-timezone")))))), RT.keyword(null, "doc"), "What the columns of the project have of the schedule and the time zone, by setting key.", RT.keyword(null, "line"), Integer.valueOf(12), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/resolved_schedule.clj");
        WITH_RESOLVED_VAR = RT.var("lorvanor.features.project.resolved-schedule", "with-resolved");
        WITH_RESOLVED_META = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "project"), Symbol.intern(null, "resolved")))), RT.keyword(null, "doc"), "The project with the schedule and the time zone it has in the settings in effect, by setting key.", RT.keyword(null, "line"), Integer.valueOf(18), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/resolved_schedule.clj");
        FOR_PROJECT_VAR = RT.var("lorvanor.features.project.resolved-schedule", "for-project");
        // for-project and for-projects take the same ff and db arguments and differ in taking one
        // project or a collection of projects.
        FOR_PROJECT_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "ff"), Symbol.intern(null, "db"), Symbol.intern(null, "project")))), RT.keyword(null, "doc"), "The project, with its schedule and time zone as the settings resolver gives them where the Reborn configuration is on\n   (the flag component ff says), and as its columns have them where it is not, or there is no ff. OnPrem has its flags\n   for the whole instance, so the flag is asked without params. db is where the settings store is.", RT.keyword(null, "line"), Integer.valueOf(25), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/resolved_schedule.clj");
        FOR_PROJECTS_VAR = RT.var("lorvanor.features.project.resolved-schedule", "for-projects");
        FOR_PROJECTS_META = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null, "ff"), Symbol.intern(null, "db"), Symbol.intern(null, "projects")))), RT.keyword(null, "doc"), "The projects, with their schedules and time zones as for-project gives them, where the Reborn configuration is on (the\n   flag component ff says) from one read of the settings store for all the projects, which is what the scheduler needs, as\n   it reads them every few seconds. Where it is off, or there is no ff, they are as their columns have them.", RT.keyword(null, "line"), Integer.valueOf(34), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/resolved_schedule.clj");
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so it never fails. T is inferred as RuntimeException at
        // each call site, which lets a checked throwable pass without a throws clause. The return
        // type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
