/*
 * Builds, when the class is first initialised, a namespace of schemas for the events that IDE
 * extensions send. The static block fills the constants through __init0, pushes namespace and
 * loader bindings, runs load, and pops those bindings even if load throws. load switches to the
 * namespace and sets its docstring. It then binds, in this order, a vector of common property
 * entries, a private vector of event-specific properties, a private schema-building function, a
 * generic event schema made by calling that function, and an empty map from event type to schema.
 * Each property entry passes a key, a type, an example value and a description to a helper var in
 * the common schemas namespace.
 */
package lorvanor.event_tracking.schemas;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class ide_events__init {
   public static Var const__0;
   public static AFn const__1;
   public static AFn const__3;
   public static AFn const__4;
   public static Var const__5;
   public static AFn const__11;
   public static Var const__12;
   public static Keyword const__13;
   public static Keyword const__14;
   public static Keyword const__15;
   public static Keyword const__16;
   public static Keyword const__17;
   public static Keyword const__18;
   public static Keyword const__19;
   public static Keyword const__20;
   public static Keyword const__21;
   public static AFn const__22;
   public static Keyword const__23;
   public static Keyword const__24;
   public static Keyword const__25;
   public static Keyword const__26;
   public static Var const__27;
   /**
    * Example value 42, used directly by the goal-id entry and, wrapped in a one-element tuple as
    * const__29, by the project-ids entry.
    */
   public static Object const__28;
   public static AFn const__29;
   public static Var const__30;
   public static Keyword const__31;
   public static Var const__32;
   public static AFn const__35;
   public static Keyword const__36;
   public static Keyword const__37;
   public static Keyword const__38;
   public static Keyword const__39;
   public static Keyword const__40;
   public static Keyword const__41;
   public static Keyword const__42;
   public static Keyword const__43;
   public static Keyword const__44;
   public static Var const__45;
   public static AFn const__49;
   public static Var const__50;
   public static AFn const__52;
   public static Var const__53;
   public static AFn const__55;

	/**
	 * Must run after __init0, because every step reads the constants that it fills. Any throwable
	 * raised here reaches the caller unchanged through rethrow.
	 */
	public static void load() {
		try {
			((IFn) const__0.getRawRoot()).invoke(const__1);
			// in-ns has just created or found the namespace, so find returns it, and its metadata
			// is replaced by the map that holds the namespace docstring.
			Namespace.find((Symbol) const__1).resetMeta((IPersistentMap) const__3);
			new ide_events$loading__6814__auto____90485().invoke();
			// Nothing more to do when the namespace is clojure.core itself
			if (const__1.equals(const__4)) {
			} else {
				LockingTransaction.runInTransaction(new ide_events$fn__90487());
			}
			Var commonProperties = const__5;
			commonProperties.setMeta((IPersistentMap) const__11);
			// Eight entries go through the entry helper with four arguments each, and
			// git-author-email goes through the opt helper with a fifth argument, true. Most are
			// typed :string. internal uses the tuple of :maybe and :boolean. project-ids nests
			// tuples into :maybe of (:or of (:vector of (:or number? :string)), number?, :string),
			// so its example [42] matches the vector branch.
			commonProperties.bindRoot(RT.vector(((IFn) const__12.getRawRoot()).invoke(const__13, const__14, "vscode",
					"The IDE or editor, e.g. `vscode`, `visualstudio` or `jetbrains`."),
					((IFn) const__12.getRawRoot()).invoke(const__15, const__14, "1.95.3",
							"Version of the IDE or editor."),
					((IFn) const__12.getRawRoot()).invoke(const__16, const__14, "0.9.6",
							"Version of the IxraVan extension."),
					((IFn) const__12.getRawRoot()).invoke(const__17, const__14, "win32",
							"Operating system platform, e.g. `win32`, `darwin` or `linux`."),
					((IFn) const__12.getRawRoot()).invoke(const__18, const__14, "x64",
							"CPU architecture, e.g. `x64`, `arm64` or `ia32`."),
					((IFn) const__12.getRawRoot()).invoke(const__19, const__22, Boolean.TRUE,
							"Whether the event is from internal IxraVan development."),
					((IFn) const__12.getRawRoot()).invoke(const__23, const__14,
							"2f6a1c0e-9b3d-4a57-8e21-5c7d0a4b9f10", "Identifier of one IDE session."),
					((IFn) const__12.getRawRoot()).invoke(const__24,
							Tuple.create(const__20, Tuple.create(const__25,
									Tuple.create(const__26,
											Tuple.create(const__25, const__27.getRawRoot(), const__14)),
									const__27.getRawRoot(), const__14)),
							const__29,
							"Ids of the IxraVan projects that match the repository, when there are any."),
					((IFn) const__30.getRawRoot()).invoke(const__31, const__14, "developer@example.com",
							"Git author email used locally to match developer aliases. Hashed before sending outside the installation.",
							Boolean.TRUE)));
			Var eventSpecificProperties = const__32;
			// The metadata marks this var private and records its source position; it is not given
			// a docstring.
			eventSpecificProperties.setMeta((IPersistentMap) const__35);
			// All nine properties go through the opt helper with four arguments. skip-cache and
			// visible are typed :boolean, goal-id is typed by the root function of number? with
			// example 42, and the other six are :string.
			eventSpecificProperties.bindRoot(RT.vector(((IFn) const__30.getRawRoot()).invoke(const__36, const__14, "abc123",
					"Trace identifier for the event."),
					((IFn) const__30.getRawRoot()).invoke(const__37, const__14, "goal-view",
							"Source or origin of the event."),
					((IFn) const__30.getRawRoot()).invoke(const__38, const__21, Boolean.TRUE,
							"Whether cache was skipped."),
					((IFn) const__30.getRawRoot()).invoke(const__39, const__27.getRawRoot(), const__28,
							"Identifier of a goal."),
					((IFn) const__30.getRawRoot()).invoke(const__40, const__14, "success",
							"Outcome of an operation."),
					((IFn) const__30.getRawRoot()).invoke(const__41, const__14, "user-action",
							"Reason for the event."),
					((IFn) const__30.getRawRoot()).invoke(const__42, const__14, "not-found",
							"Error code when applicable."),
					((IFn) const__30.getRawRoot()).invoke(const__43, const__21, Boolean.TRUE,
							"Whether something is visible."),
					((IFn) const__30.getRawRoot()).invoke(const__44, const__14, "refactoring",
							"Category of the event.")));
			Var ideEvent = const__45;
			// The metadata marks the function private and lists a single parameter,
			// extra-properties.
			ideEvent.setMeta((IPersistentMap) const__49);
			ideEvent.bindRoot(new ide_events$ide_event());
			Var genericIdeEvent = const__50;
			genericIdeEvent.setMeta((IPersistentMap) const__52);
			genericIdeEvent.bindRoot(((IFn) const__45.getRawRoot()).invoke(const__32.getRawRoot()));
			Var eventSchemas = const__53;
			eventSchemas.setMeta((IPersistentMap) const__55);
			// Holds no entries, so every lookup of an event type in this map currently misses.
			eventSchemas.bindRoot(PersistentArrayMap.EMPTY);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Builds every constant that load reads. The namespace docstring appears twice: once as
	 * metadata on the namespace symbol passed to in-ns, and once as the map that load puts on the
	 * namespace itself.
	 */
	public static void __init0() {
		const__0 = RT.var("clojure.core", "in-ns");
		const__1 = (AFn) Symbol
				.intern(null, "lorvanor.event-tracking.schemas.ide-events")
				.withMeta(RT.map(RT.keyword(null, "doc"),
						"Events sent by IDE extensions through `POST /api/analytics/track`.\n\n  IDE extensions send events whose types start with `ide-`. They all have the common properties below,\n  so the tables of the individual events only list what each event adds. An `ide-` event type without\n  a schema of its own gets `generic-ide-event`, which only has the common properties."));
		const__3 = (AFn) RT.map(RT.keyword(null, "doc"),
				"Events sent by IDE extensions through `POST /api/analytics/track`.\n\n  IDE extensions send events whose types start with `ide-`. They all have the common properties below,\n  so the tables of the individual events only list what each event adds. An `ide-` event type without\n  a schema of its own gets `generic-ide-event`, which only has the common properties.");
		const__4 = Symbol.intern(null, "clojure.core");
		const__5 = RT.var("lorvanor.event-tracking.schemas.ide-events",
				"common-properties");
		const__11 = (AFn) RT.map(RT.keyword(null, "line"), 10, RT.keyword(null, "column"), 1,
				RT.keyword(null, "file"),
				"lorvanor/event_tracking/schemas/ide_events.clj",
				RT.keyword(null, "doc"), "Sent by IDE extensions with every event.");
		// entry and opt belong to another namespace; load reads their roots only when it calls
		// them, so that namespace must already be loaded by then.
		const__12 = RT.var("lorvanor.event-tracking.schemas.common", "entry");
		const__13 = RT.keyword(null, "editor-type");
		const__14 = RT.keyword(null, "string");
		const__15 = RT.keyword(null, "editor-version");
		const__16 = RT.keyword(null, "extension-version");
		const__17 = RT.keyword(null, "process-platform");
		const__18 = RT.keyword(null, "process-arch");
		const__19 = RT.keyword(null, "internal");
		const__20 = RT.keyword(null, "maybe");
		const__21 = RT.keyword(null, "boolean");
		const__22 = (AFn) Tuple.create(RT.keyword(null, "maybe"),
				RT.keyword(null, "boolean"));
		const__23 = RT.keyword(null, "session-id");
		const__24 = RT.keyword(null, "project-ids");
		const__25 = RT.keyword(null, "or");
		const__26 = RT.keyword(null, "vector");
		// Holds the var rather than the function; load passes its root into the goal-id and
		// project-ids types as a predicate.
		const__27 = RT.var("clojure.core", "number?");
		const__28 = 42L;
		const__29 = (AFn) Tuple.create(const__28);
		const__30 = RT.var("lorvanor.event-tracking.schemas.common", "opt");
		const__31 = RT.keyword(null, "git-author-email");
		const__32 = RT.var("lorvanor.event-tracking.schemas.ide-events",
				"event-specific-properties");
		const__35 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE,
				RT.keyword(null, "line"), 23, RT.keyword(null, "column"), 1,
				RT.keyword(null, "file"),
				"lorvanor/event_tracking/schemas/ide_events.clj");
		const__36 = RT.keyword(null, "trace-id");
		const__37 = RT.keyword(null, "source");
		const__38 = RT.keyword(null, "skip-cache");
		const__39 = RT.keyword(null, "goal-id");
		const__40 = RT.keyword(null, "outcome");
		const__41 = RT.keyword(null, "reason");
		const__42 = RT.keyword(null, "error-code");
		const__43 = RT.keyword(null, "visible");
		const__44 = RT.keyword(null, "category");
		const__45 = RT.var("lorvanor.event-tracking.schemas.ide-events",
				"ide-event");
		const__49 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE,
				RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] {
						Tuple.create(Symbol.intern(null, "extra-properties")) })),
				RT.keyword(null, "line"), 34, RT.keyword(null, "column"), 1,
				RT.keyword(null, "file"),
				"lorvanor/event_tracking/schemas/ide_events.clj");
		const__50 = RT.var("lorvanor.event-tracking.schemas.ide-events",
				"generic-ide-event");
		const__52 = (AFn) RT.map(RT.keyword(null, "line"), 38, RT.keyword(null, "column"), 1,
				RT.keyword(null, "file"),
				"lorvanor/event_tracking/schemas/ide_events.clj",
				RT.keyword(null, "doc"),
				"For an `ide-` event type without a schema of its own: the common properties and all event-specific properties.");
		const__53 = RT.var("lorvanor.event-tracking.schemas.ide-events",
				"event-schemas");
		const__55 = (AFn) RT.map(RT.keyword(null, "line"), 42, RT.keyword(null, "column"), 1,
				RT.keyword(null, "file"),
				"lorvanor/event_tracking/schemas/ide_events.clj",
				RT.keyword(null, "doc"),
				"Event type -> schema of the complete event. Empty for now as specific IDE event schemas can be added later.");
	}

	/**
	 * Throws t as it is, checked or not, without wrapping it. The RuntimeException return type
	 * only lets the caller write throw rethrow(t); the method never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
	
	
    static {
        __init0();
        // pushNSandLoader pushes thread bindings, and the finally block pops them, so a failing
        // load does not leave them on the initialising thread.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("lorvanor.event_tracking.schemas.ide_events__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
