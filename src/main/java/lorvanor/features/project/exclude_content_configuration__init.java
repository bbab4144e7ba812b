/*
 * Binds the vars of the namespace named in const__1, in a fixed order. The static initializer
 * calls __init0 to fill every constant and then pushes thread bindings. It calls load inside a try
 * so that those bindings are popped however load ends. load switches to the namespace and runs two
 * setup objects. It then gives each of seven vars its metadata map and then its root, which is a
 * function object except for success, whose root is a constant pair.
 */
package lorvanor.features.project;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads the namespace lorvanor.features.project.exclude-content-configuration when this
 * class is first initialized. It fills the constants, then binds each of the namespace's vars to
 * its function or value, together with that var's metadata.
 */
public class exclude_content_configuration__init {
   /**
    * const__0 holds the in-ns var, const__1 the namespace symbol and const__2 the symbol
    * clojure.core. The other Var fields are the namespace's vars, and the other AFn fields are
    * their metadata maps, except const__29, which is the value bound to success.
    */
   public static Var const__0;
   public static AFn const__1;
   public static AFn const__2;
   public static Var const__3;
   public static AFn const__12;
   public static AFn const__16;
   public static Var const__13;
   public static Var const__17;
   public static AFn const__21;
   public static Var const__22;
   public static AFn const__25;
   public static Var const__26;
   public static AFn const__28;
   public static AFn const__29;
   public static Var const__30;
   public static AFn const__33;
   public static Var const__34;
   public static AFn const__37;

   static {
      // __init0 has to run before load, because load reads every const field and would find each
      // one still null otherwise.
      __init0();
      // Pushes thread bindings for the current namespace and for the loader of this class. The
      // in-ns call in load then changes the namespace for this thread only.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("lorvanor.features.project.exclude_content_configuration__init").getClassLoader());

      // The finally pops the frame pushed just above even when load throws, so the calling thread
      // does not keep the switched namespace.
      try {
         load();
      } finally {
         // The pop matches the one push made by pushNSandLoader, so exactly one frame is removed.
         Var.popThreadBindings();
      }
   }

   public static void load() {
      // The first step inside the try calls in-ns through the var's raw root with the namespace
      // symbol, so the namespace is current before anything below runs.
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         // Invokes loading__6814__auto____59279 once with no arguments, after the namespace switch
         // and before any var here is bound.
         new exclude_content_configuration$loading__6814__auto____59279().invoke();
         // const__1 and const__2 are different symbols, so this test always passes and fn__59281
         // always runs inside a LockingTransaction.
         if(!const__1.equals(const__2)) {
            LockingTransaction.runInTransaction(new exclude_content_configuration$fn__59281());
         }

         // Each var gets its metadata map before its root. By that metadata,
         // log-unknown-repositories, starts-with-glob?, success and fail-with are private, while
         // the other three vars are public.
         var logUnknownRepositories = const__3;
         logUnknownRepositories.setMeta((IPersistentMap)const__12);
         logUnknownRepositories.bindRoot(new exclude_content_configuration$log_unknown_repositories());
         var startsWithGlob = const__13;
         startsWithGlob.setMeta((IPersistentMap)const__16);
         startsWithGlob.bindRoot(new exclude_content_configuration$starts_with_glob_QMARK_());
         var patternsWithoutKnownRepositoryRoots = const__17;
         patternsWithoutKnownRepositoryRoots.setMeta((IPersistentMap)const__21);
         // The metadata for this var records an arglist that takes the patterns and a map from
         // which repo-paths is destructured, with a :pre of (seq repo-paths).
         patternsWithoutKnownRepositoryRoots.bindRoot(new exclude_content_configuration$patterns_without_known_repository_roots());
         var invalidFolderExclusions = const__22;
         invalidFolderExclusions.setMeta((IPersistentMap)const__25);
         invalidFolderExclusions.bindRoot(new exclude_content_configuration$invalid_folder_exclusions());
         var success = const__26;
         success.setMeta((IPersistentMap)const__28);
         // success is bound to a value rather than a function: the pair from const__29, with true
         // first and a string second. This is the same result shape that valid-content-filter?'s
         // doc describes.
         success.bindRoot(const__29);
         var failWith = const__30;
         failWith.setMeta((IPersistentMap)const__33);
         failWith.bindRoot(new exclude_content_configuration$fail_with());
         var validContentFilter = const__34;
         validContentFilter.setMeta((IPersistentMap)const__37);
         // valid-content-filter? is bound last, after every helper var above it already has its
         // root.
         validContentFilter.bindRoot(new exclude_content_configuration$valid_content_filter_QMARK_());
      } catch (Throwable thrown) {
         // Any throwable from the steps above leaves unchanged. When this runs from the static
         // initializer, Java then reports the failure of class initialization.
         throw rethrow(thrown);
      }
   }

   /**
    * Only interns vars and symbols and builds constant maps, and sets no var root. RT.var finds or
    * creates the named namespace and interns the var in it.
    */
   public static void __init0() {
      const__0 = RT.var("clojure.core", "in-ns");
      const__1 = Symbol.intern(null, "lorvanor.features.project.exclude-content-configuration");
      const__2 = Symbol.intern(null, "clojure.core");
      const__3 = RT.var("lorvanor.features.project.exclude-content-configuration", "log-unknown-repositories");
      // Metadata for log-unknown-repositories: the private flag, an arglist with one argument
      // named unknown-repos, the source position and the file path.
      const__12 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "unknown-repos"))})), RT.keyword(null, "line"), Integer.valueOf(7), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/exclude_content_configuration.clj"});
      const__13 = RT.var("lorvanor.features.project.exclude-content-configuration", "starts-with-glob?");
      const__16 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "p"))})), RT.keyword(null, "line"), Integer.valueOf(13), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/exclude_content_configuration.clj"});
      const__17 = RT.var("lorvanor.features.project.exclude-content-configuration", "patterns-without-known-repository-roots");
      // The arglist vector carries its own metadata holding :pre, a vector with the form (seq
      // repo-paths). The form carries the position of the form itself.
      const__21 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{((IObj)Tuple.create(Symbol.intern(null, "patterns"), RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "repo-paths"))}))).withMeta(RT.map(new Object[]{RT.keyword(null, "pre"), Tuple.create(((IObj)PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "seq"), Symbol.intern(null, "repo-paths")}))).withMeta(RT.map(new Object[]{RT.keyword(null, "line"), Integer.valueOf(24), RT.keyword(null, "column"), Integer.valueOf(10)})))}))})), RT.keyword(null, "doc"), "The user has to specify the repository root of each\n   exclusion pattern in order to define to which repository\n   the following glob pattern applies.\n   As part of the validation, we make sure that the specified\n   root actually exists.", RT.keyword(null, "line"), Integer.valueOf(17), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/exclude_content_configuration.clj"});
      const__22 = RT.var("lorvanor.features.project.exclude-content-configuration", "invalid-folder-exclusions");
      // Metadata for invalid-folder-exclusions: an arglist with one argument named patterns, and
      // the doc about folder patterns that lack a trailing wildcard.
      const__25 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "patterns"))})), RT.keyword(null, "doc"), "It's common to forget to add a wildcard to the end of a folder\n   exclusion. For example, repo/test/ won't include everything under\n   test. Instead the pattern should read repo/test/**. We catch such\n   omissions here.", RT.keyword(null, "line"), Integer.valueOf(33), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/exclude_content_configuration.clj"});
      const__26 = RT.var("lorvanor.features.project.exclude-content-configuration", "success");
      const__28 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(43), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/exclude_content_configuration.clj"});
      // Tuple.create with two arguments gives a two-element persistent vector. Here that vector is
      // true followed by an empty string.
      const__29 = (AFn)Tuple.create(Boolean.TRUE, "");
      const__30 = RT.var("lorvanor.features.project.exclude-content-configuration", "fail-with");
      // fail-with is private and takes a single argument named reason.
      const__33 = (AFn)RT.map(new Object[]{RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "reason"))})), RT.keyword(null, "line"), Integer.valueOf(44), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/exclude_content_configuration.clj"});
      const__34 = RT.var("lorvanor.features.project.exclude-content-configuration", "valid-content-filter?");
      // The arglist for valid-content-filter? destructures repo-paths from the first argument,
      // keeps the whole map as project-spec, and takes a second argument named v.
      const__37 = (AFn)RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "repo-paths")), RT.keyword(null, "as"), Symbol.intern(null, "project-spec")}), Symbol.intern(null, "v"))})), RT.keyword(null, "doc"), "Returns a tuple of validation result (true/false) and a second\n   element that specifies the validation error, if any.", RT.keyword(null, "line"), Integer.valueOf(46), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "lorvanor/features/project/exclude_content_configuration.clj"});
   }

   // Rethrows any throwable unchecked, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and T is erased, so the original throwable propagates as it is.
      // The RuntimeException return type lets callers write throw rethrow(...).
      throw (T)thrown;
   }
}
