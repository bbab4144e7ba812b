/*
 * Loads the ixravan.util.maps namespace into the Clojure runtime. A static initializer first fills
 * the const__ fields with vars, symbols and metadata maps through __init0, then pushes namespace
 * and class-loader thread bindings and runs load, popping those bindings afterwards whether or not
 * load throws. load switches into the namespace and runs its loading function. It then attaches
 * metadata to each var and binds its root, either to a function object or to a value built from
 * roots bound earlier in the same method, so the binding order matters. Four of the vars are
 * flagged as macros once they are bound.
 */
package ixravan.util;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

public class maps__init {
/**
 * Reads only the const__ fields, so it depends on __init0 having run first, which the static
 * initializer guarantees.
 */
public static void load() {
	try {
		((IFn) const__0.getRawRoot()).invoke(const__1);
		new maps$loading__6814__auto____12299().invoke();
		// The namespace symbol is compared with clojure.core; for any other namespace the function
		// runs inside a LockingTransaction, so any refs it changes are committed atomically.
		if(!const__1.equals(const__2)) {
			LockingTransaction.runInTransaction(new maps$fn__12314());
		}
		Var dbNameVar = const__3 ;
		// Metadata is set before the root is bound, so the var carries its arglists, doc and
		// source position as soon as it holds a value; setMeta replaces the var's whole metadata
		// map rather than merging.
		dbNameVar.setMeta ((IPersistentMap) const__12) ;
		dbNameVar.bindRoot (new maps$__GT_db_name());
		Var symVar = const__13 ;
		symVar.setMeta ((IPersistentMap) const__17) ;
		symVar.bindRoot (new maps$__GT_sym());
		Var renameBooleanKeysVar = const__18 ;
		renameBooleanKeysVar.setMeta ((IPersistentMap) const__21) ;
		renameBooleanKeysVar.bindRoot (new maps$rename_boolean_keys());
		Var mapOfVar = const__22 ;
		mapOfVar.setMeta ((IPersistentMap) const__25) ;
		mapOfVar.bindRoot (new maps$_map_of());
		Var mapOfDbVar = const__26 ;
		mapOfDbVar.setMeta ((IPersistentMap) const__30) ;
		mapOfDbVar.bindRoot (new maps$map_of_db());
		// Marking the var as a macro after binding makes the compiler call this function at
		// expansion time with the unevaluated forms instead of calling it at run time; map-of-db,
		// map-of-kebab, map-of-kebab? and map-of are the four vars flagged this way.
		const__26.setMacro ();
		Var mapOfKebabVar = const__31 ;
		mapOfKebabVar.setMeta ((IPersistentMap) const__34) ;
		mapOfKebabVar.bindRoot (new maps$map_of_kebab());
		const__31.setMacro ();
		Var mapOfKebabQVar = const__35 ;
		mapOfKebabQVar.setMeta ((IPersistentMap) const__38) ;
		mapOfKebabQVar.bindRoot (new maps$map_of_kebab_QMARK_());
		const__35.setMacro ();
		Var mapOfMacroVar = const__39 ;
		mapOfMacroVar.setMeta ((IPersistentMap) const__42) ;
		mapOfMacroVar.bindRoot (new maps$map_of());
		const__39.setMacro ();
		Var dbKeysVar = const__43 ;
		dbKeysVar.setMeta ((IPersistentMap) const__45) ;
		dbKeysVar.bindRoot (((IFn)const__46.getRawRoot()).invoke(const__47.getRawRoot(), const__3.getRawRoot()));
		Var kebabVar = const__48 ;
		kebabVar.setMeta ((IPersistentMap) const__50) ;
		// Same shape as ->db-keys, but partial fixes transform-keys to the ->kebab-case function
		// from camel-snake-kebab.core.
		kebabVar.bindRoot (((IFn)const__46.getRawRoot()).invoke(const__47.getRawRoot(), const__51.getRawRoot()));
		Var kebabQVar = const__52 ;
		kebabQVar.setMeta ((IPersistentMap) const__54) ;
		kebabQVar.bindRoot (((IFn)const__55.getRawRoot()).invoke(const__18.getRawRoot(), ((IFn)const__46.getRawRoot()).invoke(const__47.getRawRoot(), const__51.getRawRoot())));
		Var snakeVar = const__56 ;
		snakeVar.setMeta ((IPersistentMap) const__58) ;
		// Like ->kebab, but partial fixes transform-keys to ->snake_case.
		snakeVar.bindRoot (((IFn)const__46.getRawRoot()).invoke(const__47.getRawRoot(), const__59.getRawRoot()));
		Var camelVar = const__60 ;
		camelVar.setMeta ((IPersistentMap) const__62) ;
		// The function object is invoked once here, so ->camel's root is whatever that call
		// returns, not the function object itself.
		camelVar.bindRoot (new maps$fn__12331().invoke());
		Var groupByVar = const__63 ;
		groupByVar.setMeta ((IPersistentMap) const__66) ;
		groupByVar.bindRoot (new maps$_group_by());
		Var groupByStarVar = const__67 ;
		groupByStarVar.setMeta ((IPersistentMap) const__70) ;
		groupByStarVar.bindRoot (new maps$group_by_STAR_());
	} catch(Throwable t) {
		// sneakyThrow rethrows the original Throwable, checked exceptions included, without
		// wrapping it, which is why load declares no throws clause.
		throw Util.sneakyThrow(t);
	}
}
/**
 * These static fields have no initializers, so Java's default null stays until __init0 assigns
 * them; the static block runs __init0 before load reads any of them.
 */
static public Var const__0;
static public AFn const__1;
static public AFn const__2;
static public Var const__46;
static public Var const__47;
static public Var const__48;
static public Var const__51;
static public Var const__52;
static public Var const__55;
static public Var const__56;
static public Var const__59;
static public Var const__60;
static public Var const__63;
static public Var const__67;

/**
 * Builds every constant load needs: vars interned by namespace and name, symbols, and metadata
 * maps. It must finish before load runs.
 */
public static void __init0(){
	// RT.var interns the var if it is absent, so each var exists before load binds it.
	const__0 = RT.var("clojure.core", "in-ns");
	const__1 = Symbol.intern(null, "ixravan.util.maps");
	const__2 = Symbol.intern(null, "clojure.core");
	const__3 = RT.var("ixravan.util.maps", "->db-name");
	// The map alternates keys and values: arglists, doc, line, column and file. load passes it to
	// setMeta.
	const__12 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "kw-or-sym"))})), RT.keyword(null, "doc"), "Convert the keyword or symbol to a DB compatible name:\n  - snake case\n  - no ? characters", RT.keyword(null, "line"), 10, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/util/maps.cljc");
	const__13 = RT.var("ixravan.util.maps", "->sym");
	// The private entry set to true makes the var unresolvable by name from other namespaces,
	// although code in this namespace can still use it.
	const__17 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "form"))})), RT.keyword(null, "doc"), "Extract a symbol from the form.\n\n  They symbol extracted will be:\n  - the first symbol not in function name function call position.\n  - the first keyword in function call position\n\n  e.g. (->sym '(1 23 (inc {:a a}))) -> 'a'\n       (->sym '(:x y)) -> 'x'\n       (->sym '(inc y)) -> 'y'", RT.keyword(null, "line"), 20, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/util/maps.cljc");
	const__18 = RT.var("ixravan.util.maps", "rename-boolean-keys");
	const__21 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "m"))})), RT.keyword(null, "line"), 38, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/util/maps.cljc");
	const__22 = RT.var("ixravan.util.maps", "-map-of");
	const__25 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "key-xf"), Symbol.intern(null, "forms"))})), RT.keyword(null, "doc"), "Helper function for map-of macros, allows varied key transformation.\n  Symbol will be first symbol encountered in the form, not in function\n  call name position.", RT.keyword(null, "line"), 43, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/util/maps.cljc");
	const__26 = RT.var("ixravan.util.maps", "map-of-db");
	const__30 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "syms"))})), RT.keyword(null, "doc"), "Creates map with symbol names as snake case keywords as keys and\n      symbol values as values. Also removes ? from name\n\n      Example: (map-of-db project-id name) => {:project_id project-id :name name}", RT.keyword(null, "line"), 51, RT.keyword(null, "column"), 4, RT.keyword(null, "file"), "ixravan/util/maps.cljc");
	const__31 = RT.var("ixravan.util.maps", "map-of-kebab");
	const__34 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "syms"))})), RT.keyword(null, "doc"), "Creates map with symbol names as kebab case keywords as keys and\n      symbol values as values.\n\n      Example: (map-of-kebab project_id name) => {:project-id project_id :name name}", RT.keyword(null, "line"), 60, RT.keyword(null, "column"), 4, RT.keyword(null, "file"), "ixravan/util/maps.cljc");
	const__35 = RT.var("ixravan.util.maps", "map-of-kebab?");
	const__38 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "syms"))})), RT.keyword(null, "doc"), "Creates map with symbol names as kebab case keywords as keys and\n      symbol values as values. Adds ? to names when the value is boolean,\n      beware of the interaction with nilable boolean keys!\n\n      Example: (map-of-kebab project_id name) => {:project-id project_id :name name}", RT.keyword(null, "line"), 69, RT.keyword(null, "column"), 4, RT.keyword(null, "file"), "ixravan/util/maps.cljc");
	const__39 = RT.var("ixravan.util.maps", "map-of");
	const__42 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "syms"))})), RT.keyword(null, "doc"), "Creates map with symbol names as keywords as keys and\n      symbol values as values.\n\n      Example: (map-of id name) => {:id id :name name}", RT.keyword(null, "line"), 79, RT.keyword(null, "column"), 4, RT.keyword(null, "file"), "ixravan/util/maps.cljc");
	const__43 = RT.var("ixravan.util.maps", "->db-keys");
	const__45 = (AFn) RT.map(RT.keyword(null, "line"), 87, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/util/maps.cljc");
	const__46 = RT.var("clojure.core", "partial");
	const__47 = RT.var("camel-snake-kebab.extras", "transform-keys");
			const__48 = RT.var("ixravan.util.maps", "->kebab");
			// This doc text is stored as metadata only; nothing in load reads it.
			const__50 = (AFn) RT.map(RT.keyword(null, "line"), 90, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/util/maps.cljc", RT.keyword(null, "doc"), "Just like ->kebab* but leave keys of boolean values alone");
	const__51 = RT.var("camel-snake-kebab.core", "->kebab-case");
			const__52 = RT.var("ixravan.util.maps", "->kebab?");
			const__54 = (AFn) RT.map(RT.keyword(null, "line"), 94, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/util/maps.cljc", RT.keyword(null, "doc"), "Also adds ? to names of boolean keys. Beware of situations where boolean\n  keys can be also nil!");
	const__55 = RT.var("clojure.core", "comp");
			const__56 = RT.var("ixravan.util.maps", "->snake");
			const__58 = (AFn) RT.map(RT.keyword(null, "line"), 99, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/util/maps.cljc");
	const__59 = RT.var("camel-snake-kebab.core", "->snake_case");
			const__60 = RT.var("ixravan.util.maps", "->camel");
			const__62 = (AFn) RT.map(RT.keyword(null, "line"), 102, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/util/maps.cljc");
			const__63 = RT.var("ixravan.util.maps", "-group-by");
			// The single arglists entry holds a destructuring vector, an options map with keys
			// acc-fn, acc-init and remove-keys bound as opt, then acc and it.
			const__66 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Tuple.create(Symbol.intern(null, "f"), Symbol.intern(null, "&"), Symbol.intern(null, "more")), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "acc-fn"), Symbol.intern(null, "acc-init"), Symbol.intern(null, "remove-keys")), RT.keyword(null, "as"), Symbol.intern(null, "opt")), Symbol.intern(null, "acc"), Symbol.intern(null, "it"))})), RT.keyword(null, "line"), 106, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/util/maps.cljc");
			const__67 = RT.var("ixravan.util.maps", "group-by*");
			// The arglists entry records fns, an options map with keys acc-fn, fn->comp and
			// dissoc-keys?, and coll; like all metadata here, it describes the var and changes no
			// behaviour.
			const__70 = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "fns"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "acc-fn"), Symbol.intern(null, "fn->comp"), Symbol.intern(null, "dissoc-keys?"))), Symbol.intern(null, "coll"))})), RT.keyword(null, "doc"), "Groups by a series of functions. Options:\n  - acc-fn: (fn [acc x]) that is how leaf node will be accumulated,\n            defaults for #(conj (or %1 []) %2), aka group-by\n  - fn->comp: a fn that will return a comparator for a particular function,\n  if one is found then a sorted-map is used.\n  - dissoc-keys?: if set to true, then keys used to group by are removed from the\n  leaves", RT.keyword(null, "line"), 118, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "ixravan/util/maps.cljc");
		}
static {
	// Fills the constants before anything reads them.
	__init0();
	// Pushes thread bindings for the current namespace and loader; in-ns inside load sets the
	// namespace binding pushed here.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.util.maps__init").getClassLoader());
	// The finally pops the bindings pushed above even when load throws, so the caller's namespace
	// and loader are restored.
	try {
		load();
	} finally { Var.popThreadBindings();}
}
/**
 * Declared after the static block but without initializers, so their position does not reset the
 * values __init0 assigned during class initialization.
 */
static public Var const__3;
static public AFn const__12;
static public Var const__13;
static public AFn const__17;
static public Var const__18;
static public AFn const__21;
static public Var const__22;
static public AFn const__25;
static public Var const__26;
static public AFn const__30;
static public Var const__31;
static public AFn const__34;
static public Var const__35;
static public AFn const__38;
static public Var const__39;
static public AFn const__42;
static public Var const__43;
static public AFn const__45;
static public AFn const__50;
static public AFn const__54;
static public AFn const__58;
static public AFn const__62;
static public AFn const__66;
static public AFn const__70;
}
