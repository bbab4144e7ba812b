/*
 * Creates, on class initialisation, a namespace of schemas for the remote MCP server's events. The
 * static block runs __init0 to fill the var and keyword constants, then runs load under pushed
 * namespace and loader bindings, which are popped afterwards. load binds common-properties, then
 * builds a tool-call and a prompt-get schema by calling the common event helper, and finally maps
 * each event type to its schema.
 */
package lorvanor.event_tracking.schemas;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Loads the remote-mcp-events namespace when the class is initialised. Its schemas take their
 * values from ixravan.features.remote-mcp.telemetry.
 */
public class remote_mcp_events__init {
   public static Var const__0;
   public static AFn const__1;
   public static AFn const__3;
   public static AFn const__4;
   public static Var const__5;
   public static AFn const__11;
   public static Var const__12;
   public static Var const__13;
   public static AFn const__15;
   public static Var const__16;
   public static Keyword const__17;
   public static Keyword const__18;
   public static Var const__19;
   public static Keyword const__20;
   public static Var const__21;
   public static Var const__22;
   public static AFn const__24;
   public static Var const__25;
   public static Var const__26;
   public static AFn const__28;
   public static Var const__29;
   public static Var const__30;

	/**
	 * The steps run in a fixed order: tool-call and prompt-get are bound before the last step
	 * reads their roots to build the event-type map.
	 */
	public static void load() {
		try {
			((IFn) const__0.getRawRoot()).invoke(const__1);
			Namespace.find((Symbol) const__1).resetMeta((IPersistentMap) const__3);
			new remote_mcp_events$loading__6814__auto____90507().invoke();
			// Nothing more to do when the namespace is clojure.core itself
			if (const__1.equals(const__4)) {
			} else {
				LockingTransaction.runInTransaction(new remote_mcp_events$fn__99882());
			}
			Var commonProperties = const__5;
			commonProperties.setMeta((IPersistentMap) const__11);
			// Copies the telemetry var's root once, at load time; if that var is rebound later,
			// the change does not show up here.
			commonProperties.bindRoot(const__12.getRawRoot());
			Var toolCall = const__13;
			toolCall.setMeta((IPersistentMap) const__15);
			// mapUniqueKeys takes its keys as already distinct, which holds for the three literal
			// keywords :description, :user-id and :props. The user-id schema comes from the common
			// namespace, and the properties schema comes from telemetry.
			toolCall.bindRoot(((IFn) const__16.getRawRoot()).invoke(RT.mapUniqueKeys(const__17,
					"Sent for every tool call of an agent connected to the remote MCP server.",
					const__18, const__19.getRawRoot(), const__20, const__21.getRawRoot())));
			Var promptGet = const__22;
			promptGet.setMeta((IPersistentMap) const__24);
			// Uses the same helper and user-id schema as tool-call and differs only in its
			// description and its properties schema.
			promptGet.bindRoot(((IFn) const__16.getRawRoot()).invoke(RT.mapUniqueKeys(const__17,
					"Sent for every report skill prompt an agent connected to the remote MCP server fetches.",
					const__18, const__19.getRawRoot(), const__20, const__25.getRawRoot())));
			Var eventSchemas = const__26;
			eventSchemas.setMeta((IPersistentMap) const__28);
			// Keys are the current roots of the two telemetry event-type vars, and values are the
			// schemas bound just above, so looking up a type yields its complete event schema.
			eventSchemas.bindRoot(RT.map(const__29.getRawRoot(), const__13.getRawRoot(),
					const__30.getRawRoot(), const__22.getRawRoot()));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Resolves every var and keyword that load uses. Vars from the telemetry and common namespaces
	 * are only looked up here; their roots are read later, during load.
	 */
	public static void __init0() {
		const__0 = RT.var("clojure.core", "in-ns");
		const__1 = (AFn) Symbol.intern(null,
				"lorvanor.event-tracking.schemas.remote-mcp-events")
				.withMeta(RT.map(RT.keyword(null, "doc"),
						"The events of the remote MCP server that IxraVan serves at `/mcp`, sent for every tool call and for\n  every report skill prompt an agent fetches.\n\n  Its properties are derived from the tool declarations, see `ixravan.features.remote-mcp.telemetry`.\n  This is IxraVan's own server, unrelated to the separate MCP server program whose events are in\n  `mcp-events`."));
		const__3 = (AFn) RT.map(RT.keyword(null, "doc"),
				"The events of the remote MCP server that IxraVan serves at `/mcp`, sent for every tool call and for\n  every report skill prompt an agent fetches.\n\n  Its properties are derived from the tool declarations, see `ixravan.features.remote-mcp.telemetry`.\n  This is IxraVan's own server, unrelated to the separate MCP server program whose events are in\n  `mcp-events`.");
		const__4 = Symbol.intern(null, "clojure.core");
		const__5 = RT.var("lorvanor.event-tracking.schemas.remote-mcp-events",
				"common-properties");
		const__11 = (AFn) RT.map(RT.keyword(null, "line"), 12, RT.keyword(null, "column"), 1,
				RT.keyword(null, "file"),
				"lorvanor/event_tracking/schemas/remote_mcp_events.clj");
		const__12 = RT.var("ixravan.features.remote-mcp.telemetry", "common-properties");
		const__13 = RT.var("lorvanor.event-tracking.schemas.remote-mcp-events",
				"tool-call");
		const__15 = (AFn) RT.map(RT.keyword(null, "line"), 14, RT.keyword(null, "column"), 1,
				RT.keyword(null, "file"),
				"lorvanor/event_tracking/schemas/remote_mcp_events.clj");
		const__16 = RT.var("lorvanor.event-tracking.schemas.common", "event");
		const__17 = RT.keyword(null, "description");
		const__18 = RT.keyword(null, "user-id");
		const__19 = RT.var("lorvanor.event-tracking.schemas.common", "user-id");
		const__20 = RT.keyword(null, "props");
		const__21 = RT.var("ixravan.features.remote-mcp.telemetry",
				"event-properties-schema");
		const__22 = RT.var("lorvanor.event-tracking.schemas.remote-mcp-events",
				"prompt-get");
		const__24 = (AFn) RT.map(RT.keyword(null, "line"), 19, RT.keyword(null, "column"), 1,
				RT.keyword(null, "file"),
				"lorvanor/event_tracking/schemas/remote_mcp_events.clj");
		const__25 = RT.var("ixravan.features.remote-mcp.telemetry",
				"prompt-event-properties-schema");
		const__26 = RT.var("lorvanor.event-tracking.schemas.remote-mcp-events",
				"event-schemas");
		const__28 = (AFn) RT.map(RT.keyword(null, "line"), 24, RT.keyword(null, "column"), 1,
				RT.keyword(null, "file"),
				"lorvanor/event_tracking/schemas/remote_mcp_events.clj");
		const__29 = RT.var("ixravan.features.remote-mcp.telemetry", "event-type");
		const__30 = RT.var("ixravan.features.remote-mcp.telemetry",
				"prompt-event-type");
	}

	/**
	 * Throws the given throwable unchanged, checked or not. The return type only lets load write
	 * throw rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
	
    static {
        __init0();
        // The bindings pushed here are popped in the finally block even when load fails.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("lorvanor.event_tracking.schemas.remote_mcp_events__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
