/*
 * Binds the vars of the namespace that keeps a project's schedule and time zone recorded in a
 * settings store alongside the project's columns. Loading follows the same order as the other init
 * classes: __init0 fills the constants, the static initializer pushes bindings and calls load, and
 * the bindings are popped in a finally. load switches to the namespace, replaces its metadata with
 * the doc map, and runs two setup objects. It then gives each var its metadata before its root.
 * The root of setting-of-column is a constant map, and each other var's root is a function object.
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
 * Loads the namespace lorvanor.features.project.legacy-settings when this class is first
 * initialized. It fills the constants, attaches the namespace doc, then binds each var to its
 * function or map with that var's metadata.
 */
public class legacy_settings__init {
   /**
    * const__0 holds in-ns. const__1 is the namespace symbol, with the namespace doc as metadata,
    * and const__3 is that same doc as a plain map. const__4 is clojure.core and const__16 is the
    * map bound to setting-of-column. The other Var and AFn fields are vars and their metadata.
    */
   public static Var const__0;
   public static AFn const__1;
   public static AFn const__3;
   public static AFn const__4;
   public static Var const__5;
   public static AFn const__12;
   public static AFn const__16;
   public static Var const__17;
   public static AFn const__21;
   public static Var const__22;
   public static AFn const__25;
   public static Var const__26;
   public static AFn const__29;
   public static Var const__30;
   public static AFn const__33;
   public static Var const__34;
   public static AFn const__37;
   public static Var const__38;
   public static AFn const__41;

   static {
      // __init0 fills every field that load reads, so it must come first.
      __init0();
      // Pushes thread bindings for the current namespace and this class's loader, so the namespace
      // switch in load stays on this thread.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("lorvanor.features.project.legacy_settings__init").getClassLoader());

      // The finally pops those bindings whether load returns or throws.
      try {
         load();
      } finally {
         Var.popThreadBindings();
      }
   }

   /**
    * The first step inside the try calls in-ns with const__1, so that the namespace exists and is
    * current.
    */
   public static void load() {
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         // Runs after in-ns, because Namespace.find returns null for a namespace that does not
         // exist yet. resetMeta replaces the namespace's whole metadata with the doc map.
         Namespace.find((Symbol)const__1).resetMeta((IPersistentMap)const__3);
         new legacy_settings$loading__6814__auto____59013().invoke();
         // Symbol equality ignores metadata, so the doc on const__1 does not affect this test. The
         // names differ, so fn__59239 always runs in a LockingTransaction.
         if(!const__1.equals(const__4)) {
            LockingTransaction.runInTransaction(new legacy_settings$fn__59239());
         }

         // setting-of-column is data rather than a function: the map from const__16.
         var settingOfColumn = const__5;
         settingOfColumn.setMeta((IPersistentMap)const__12);
         settingOfColumn.bindRoot(const__16);
         var settingsOf = const__17;
         settingsOf.setMeta((IPersistentMap)const__21);
         // settings-of is private and takes one argument named project.
         settingsOf.bindRoot(new legacy_settings$settings_of());
         var columnsOf = const__22;
         columnsOf.setMeta((IPersistentMap)const__25);
         // columns-of is public and takes db and project-id. Its doc asks callers to take its
         // result before a writer writes the columns, and to pass that result to record-changes!.
         columnsOf.bindRoot(new legacy_settings$columns_of());
         var ownRow = const__26;
         ownRow.setMeta((IPersistentMap)const__29);
         // own-row? and to-record? are private, and to-record? takes setting, row, before and now.
         // Per its doc, when the project has its own row, a value counts as asked for when it
         // differs from that row. Otherwise it counts when the writer changed the column.
         ownRow.bindRoot(new legacy_settings$own_row_QMARK_());
         var toRecord = const__30;
         toRecord.setMeta((IPersistentMap)const__33);
         toRecord.bindRoot(new legacy_settings$to_record_QMARK_());
         var recordChanges = const__34;
         recordChanges.setMeta((IPersistentMap)const__37);
         // record-changes! takes db, project-id, before and at. Its doc asks that db be the same
         // transaction that wrote the columns, so that the record and the write are atomic.
         recordChanges.bindRoot(new legacy_settings$record_changes_BANG_());
         var recordAskedFor = const__38;
         recordAskedFor.setMeta((IPersistentMap)const__41);
         // record-asked-for! is bound last. Per its doc it records each requested setting as the
         // project's own value, and a nil becomes a null row that resets the setting.
         recordAskedFor.bindRoot(new legacy_settings$record_asked_for_BANG_());
      } catch (Throwable thrown) {
         // Passes any throwable on unchanged, so a failure here fails the initialization of this
         // class.
         throw rethrow(thrown);
      }
   }

   public static void __init0() {
      const__0 = RT.var("clojure.core", "in-ns");
      // withMeta returns a new symbol that carries the doc. The cast is what lets const__1 be
      // stored in an AFn field.
      const__1 = (AFn) Symbol.intern(null, "lorvanor.features.project.legacy-settings").withMeta(RT.map(new Object[]{RT.keyword(null, "doc"), "The schedule and time zone of a project are kept in its columns, which is what the scheduler runs on, and in the\n   settings store, which is what was asked for. OnPrem's writers write the columns themselves, so after one has written\n   them the store is told, in the same transaction, what the writer asked for.\n\n   A project has a row of its own for a setting only when it asked for a value: a save that leaves a setting as it was\n   asks for nothing, so the project goes on following what is above it. A null row is a reset, which is no value of its\n   own either."}));
      const__3 = (AFn)RT.map(new Object[]{RT.keyword(null, "doc"), "The schedule and time zone of a project are kept in its columns, which is what the scheduler runs on, and in the\n   settings store, which is what was asked for. OnPrem's writers write the columns themselves, so after one has written\n   them the store is told, in the same transaction, what the writer asked for.\n\n   A project has a row of its own for a setting only when it asked for a value: a save that leaves a setting as it was\n   asks for nothing, so the project goes on following what is above it. A null row is a reset, which is no value of its\n   own either."});
      const__4 = Symbol.intern(null, "clojure.core");
      const__5 = RT.var("lorvanor.features.project.legacy-settings", "setting-of-column");
      const__12 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(13), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/legacy_settings.clj"});
      // Maps column keys to setting keys: :analysisplan goes to :analysis-schedule, and
      // :analysis-timezone goes to itself.
      const__16 = (AFn)RT.map(new Object[]{RT.keyword(null, "analysisplan"), RT.keyword(null, "analysis-schedule"), RT.keyword(null, "analysis-timezone"), RT.keyword(null, "analysis-timezone")});
      const__17 = RT.var("lorvanor.features.project.legacy-settings", "settings-of");
      const__21 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "project"))})), RT.keyword(null, "line"), Integer.valueOf(17), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/legacy_settings.clj"});
      const__22 = RT.var("lorvanor.features.project.legacy-settings", "columns-of");
      // The doc for columns-of says it gives nil when the project does not exist. record-changes!
      // then has nothing to record for that project.
      const__25 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "project-id"))})), RT.keyword(null, "doc"), "What the project's columns have of the settings, by setting key, or nil when there is no such project. Take it before\n   a writer writes the columns, to tell record-changes! what the writer changed.", RT.keyword(null, "line"), Integer.valueOf(20), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/legacy_settings.clj"});
      const__26 = RT.var("lorvanor.features.project.legacy-settings", "own-row?");
      const__29 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "row"))})), RT.keyword(null, "line"), Integer.valueOf(26), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/legacy_settings.clj"});
      const__30 = RT.var("lorvanor.features.project.legacy-settings", "to-record?");
      // Its doc also states that the store never holds an older value than the columns. The
      // comparison with the project's own row depends on that.
      const__33 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "setting"), Symbol.intern(null, "row"), Symbol.intern(null, "before"), Symbol.intern(null, "now"))})), RT.keyword(null, "doc"), "Is the value the column has now what the project asked for? When it has a value of its own, it is when that differs\n   (the store never has an older value than the columns). When it has none, it is when the writer changed the column.", RT.keyword(null, "line"), Integer.valueOf(29), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/legacy_settings.clj"});
      const__34 = RT.var("lorvanor.features.project.legacy-settings", "record-changes!");
      // The doc for record-changes! treats a schedule spelled differently but meaning the same
      // schedule as no change. It also takes at to be an Instant.
      const__37 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "project-id"), Symbol.intern(null, "before"), Symbol.intern(null, "at"))})), RT.keyword(null, "doc"), "Records in the settings store, as the project's own values at the time (an Instant), what a writer changed of the\n   project's columns: the settings of before (see columns-of) that the columns no longer have. A schedule in another\n   spelling of the same schedule is no change. Do it through the db (a transaction) that wrote the columns, to be atomic\n   with it. A project that does not exist has nothing to record.", RT.keyword(null, "line"), Integer.valueOf(37), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/legacy_settings.clj"});
      const__38 = RT.var("lorvanor.features.project.legacy-settings", "record-asked-for!");
      // record-asked-for! takes asked-for keyed by setting key, and at as an Instant. It records
      // the requested values even when a column already holds them.
      const__41 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "db"), Symbol.intern(null, "project-id"), Symbol.intern(null, "asked-for"), Symbol.intern(null, "at"))})), RT.keyword(null, "doc"), "Records in the settings store, as the project's own values at the time (an Instant), the settings in asked-for, by\n   setting key. What it asks for is its own value also when the column already has it, and a nil is a reset: the row\n   says null, which is no value of its own.", RT.keyword(null, "line"), Integer.valueOf(50), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/legacy_settings.clj"});
   }

   // Rethrows any throwable unchecked, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the throwable propagates without wrapping, and the
      // RuntimeException return type lets load write throw rethrow(...).
      throw (T)thrown;
   }
}
