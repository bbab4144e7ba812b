/*
 * Builds a Clojure namespace from Java: the static fields hold that namespace's vars and their
 * metadata maps. The static block fills them and then calls load, which switches into the
 * namespace and binds each var's root. Field setup runs in __init0 and then __init1, and both must
 * finish before load, because load reads every field and a null one would fail with a
 * NullPointerException. For each var, load sets the metadata before binding the root. Two roots
 * are plain strings, one is copied from a var in another namespace, and the rest are new function
 * instances.
 */
package dranovel.recommendations.code_health;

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
 * Every member is static and no instance is ever created. Initializing the class runs the static
 * block once per class loader, and that binds all the vars as a side effect.
 */
public class user_configureable_rules__init
{
  /**
   * Holds the var for clojure.core/in-ns. load invokes its root first, to make the namespace named
   * by namespaceSymbol the current one.
   */
  public static Var inNsVar;
  /**
   * Symbol naming the namespace that this class populates. load passes it to in-ns and also
   * compares it with clojureCoreSymbol to decide whether the transaction step runs.
   */
  public static AFn namespaceSymbol;
  /**
   * Symbol for clojure.core, used only in the equality check in load.
   */
  public static AFn clojureCoreSymbol;
  /**
   * This var's root is a string, not a function. Callers that deref it get the relative location
   * of the rules file.
   */
  public static Var customRuleSetRelativePathVar;
  /**
   * Contains only :line, :column and :file. With no :private key the var is public, and with no
   * :arglists it is documented as a value.
   */
  public static AFn customRuleSetRelativePathMeta;
  /**
   * Declared before its var field, unlike most pairs. Declaration order does not matter, since
   * __init0 assigns both fields before load reads either.
   */
  public static AFn rulesetTemplateFromMeta;
  public static Var rulesetTemplateFromVar;
  public static Var generateJsonTemplateForConfigurableRulesVar;
  public static AFn generateJsonTemplateForConfigurableRulesMeta;
  public static AFn jsonTemplateToMeta;
  public static Var jsonTemplateToVar;
  public static Var repoRulesetPathVar;
  public static AFn repoRulesetPathMeta;
  public static Var hasRulesetPredVar;
  public static AFn hasRulesetPredMeta;
  public static Var readRulesetsVar;
  public static AFn readRulesetsMeta;
  public static Var readRulesetsAtRevVar;
  public static AFn readRulesetsAtRevMeta;
  public static Var validWeightPredVar;
  public static AFn validWeightPredMeta;
  /**
   * load binds this var to whatever root testCodeFunctionVar has at that moment. It therefore
   * holds that object rather than a function of its own. A later rebinding of the other var's root
   * is not seen here.
   */
  public static Var contentFilterTestCodeVar;
  public static AFn contentFilterTestCodeMeta;
  public static Var testCodeFunctionVar;
  /**
   * The only var without a metadata field. It belongs to another namespace, and this class reads
   * its root but never binds it.
   */
  public static Var supportedContentFilterPredVar;
  public static AFn supportedContentFilterPredMeta;
  public static Var validRulesetPredVar;
  public static AFn validRulesetPredMeta;
  public static Var minimalConfigVar;
  public static AFn minimalConfigMeta;
  public static Var internalFormatVar;
  public static AFn internalFormatMeta;
  public static Var repairRulesetVar;
  public static AFn repairRulesetMeta;
  /**
   * This var also gets a string root: the message shown when a content path has the wrong shape.
   */
  public static Var matchingContentPathRemedyVar;
  public static AFn matchingContentPathRemedyMeta;
  public static Var listOfGlobsPredVar;
  public static AFn listOfGlobsPredMeta;
  public static Var repairMatchingContentPathVar;
  public static AFn repairMatchingContentPathMeta;
  public static Var attemptRepairWhenInvalidRulesetVar;
  public static AFn attemptRepairWhenInvalidRulesetMeta;
  public static Var validRulesetsForRepoPredVar;
  public static AFn validRulesetsForRepoPredMeta;
  public static Var compileInternalThresholdsVar;
  public static AFn compileInternalThresholdsMeta;
  public static Var compileContentPathMatchersVar;
  public static AFn compileContentPathMatchersMeta;
  public static Var makeRepoToRulesetLookupVar;
  public static AFn makeRepoToRulesetLookupMeta;
  public static Var ruleSetsToInternalFormatVar;
  public static AFn ruleSetsToInternalFormatMeta;
  /**
   * Public entry point: its metadata has no :private key. Callers in other namespaces can refer to
   * it, unlike the private helpers around it.
   */
  public static Var knownRuleSetsVar;
  public static AFn knownRuleSetsMeta;
  public static Var knownRuleSetsAtRevVar;
  public static AFn knownRuleSetsAtRevMeta;
  public static Var internalFormatToPersistableVar;
  public static AFn internalFormatToPersistableMeta;
  public static Var persistWithinVar;
  public static AFn persistWithinMeta;
  public static Var existingPersistedRulesPredVar;
  public static AFn existingPersistedRulesPredMeta;
  public static Var readRepoRulesetsFromVar;
  public static AFn readRepoRulesetsFromMeta;
  public static Var readGlobalCodeHealthCustomRulesVar;
  public static AFn readGlobalCodeHealthCustomRulesMeta;
  public static Var readFromVar;
  public static AFn readFromMeta;
  public static Var overridenFromDefaultWeightPredVar;
  public static AFn overridenFromDefaultWeightPredMeta;
  public static Var repoRulesToPresentationVar;
  public static AFn repoRulesToPresentationMeta;
  public static Var flattenRulesetsVar;
  public static AFn flattenRulesetsMeta;
  public static Var readHumanPresentableFromVar;
  public static AFn readHumanPresentableFromMeta;
  public static Var deletePersistedCustomRulesVar;
  public static AFn deletePersistedCustomRulesMeta;
  public static Var matchesContentPathVar;
  public static AFn matchesContentPathMeta;
  public static Var matchesContentFilterVar;
  public static AFn matchesContentFilterMeta;
  public static Var firstMatchInVar;
  public static AFn firstMatchInMeta;
  public static Var rulesetToCodeHealthConfigVar;
  public static AFn rulesetToCodeHealthConfigMeta;
  public static Var rulesetToCodeHealthThresholdsVar;
  public static AFn rulesetToCodeHealthThresholdsMeta;
  public static Var globalRulesetForVar;
  public static AFn globalRulesetForMeta;
  public static Var rulesForVar;
  public static AFn rulesForMeta;
  public static Var customRulesExistPredVar;
  public static AFn customRulesExistPredMeta;
  public static Var rulesV2ForVar;
  public static AFn rulesV2ForMeta;
  
  /**
   * Must run only after __init0 and __init1 have filled every field. The static block calls it
   * inside pushed thread bindings, and in-ns depends on those to set the current namespace.
   */
  public static void load () {
    try {
      ((IFn)inNsVar.getRawRoot()).invoke(namespaceSymbol);
      // Runs after the namespace switch and before any var root is bound. Keep this order if steps
      // are moved.
      new user_configureable_rules$loading__6814__auto____31602().invoke();
      // Skipped when this namespace is clojure.core itself. Otherwise the function object runs
      // inside an STM transaction, which may retry it on conflict.
      if (!namespaceSymbol.equals(clojureCoreSymbol)) LockingTransaction.runInTransaction(new user_configureable_rules$fn__31649 ());
      // A single temp variable is reused for every var. Each var takes the same two steps: set the
      // metadata, then bind the root. Cutting the cast or the setMeta call leaves the var without
      // its :private, :arglists or :doc entries.
      Var temp = customRuleSetRelativePathVar;
      temp.setMeta((IPersistentMap)customRuleSetRelativePathMeta);
      // Bound to a plain string, so readers use the var as a value, not a call. The path is
      // relative, with no leading separator.
      temp.bindRoot(".ixravan/code-health-rules.json");
      temp = rulesetTemplateFromVar;
      temp.setMeta((IPersistentMap)rulesetTemplateFromMeta);
      // From here on, most roots are new function instances. Each is created once, in load, and
      // every caller shares it through the var. Callers that go through the var see a later
      // rebinding; callers holding the function object itself do not.
      temp.bindRoot(new user_configureable_rules$ruleset_template_from ());
      temp = generateJsonTemplateForConfigurableRulesVar;
      temp.setMeta((IPersistentMap)generateJsonTemplateForConfigurableRulesMeta);
      temp.bindRoot(new user_configureable_rules$generate_json_template_for_configureable_rules ());
      temp = jsonTemplateToVar;
      temp.setMeta((IPersistentMap)jsonTemplateToMeta);
      temp.bindRoot(new user_configureable_rules$json_template_to ());
      temp = repoRulesetPathVar;
      temp.setMeta((IPersistentMap)repoRulesetPathMeta);
      // The root is a function object whose class name contains the escaped arrow from the var
      // name.
      temp.bindRoot(new user_configureable_rules$__GT_repo_ruleset_path ());
      temp = hasRulesetPredVar;
      temp.setMeta((IPersistentMap)hasRulesetPredMeta);
      // Predicate var. The question mark in the var name appears escaped in the class name.
      temp.bindRoot(new user_configureable_rules$has_ruleset_QMARK_ ());
      temp = readRulesetsVar;
      temp.setMeta((IPersistentMap)readRulesetsMeta);
      temp.bindRoot(new user_configureable_rules$read_rulesets ());
      temp = readRulesetsAtRevVar;
      temp.setMeta((IPersistentMap)readRulesetsAtRevMeta);
      temp.bindRoot(new user_configureable_rules$read_rulesets_at_rev ());
      temp = validWeightPredVar;
      temp.setMeta((IPersistentMap)validWeightPredMeta);
      // A one-argument predicate over a weight, as its metadata declares.
      temp.bindRoot(new user_configureable_rules$valid_weight_QMARK_ ());
      temp = contentFilterTestCodeVar;
      temp.setMeta((IPersistentMap)contentFilterTestCodeMeta);
      // Copies the other var's current root instead of creating a function. If the other namespace
      // has not bound it by this point, what gets stored is that var's unbound placeholder, not a
      // function.
      temp.bindRoot(testCodeFunctionVar.getRawRoot());
      temp = supportedContentFilterPredVar;
      temp.setMeta((IPersistentMap)supportedContentFilterPredMeta);
      // Public predicate that takes one content filter.
      temp.bindRoot(new user_configureable_rules$supported_content_filter_QMARK_ ());
      temp = validRulesetPredVar;
      temp.setMeta((IPersistentMap)validRulesetPredMeta);
      // Predicate over a whole ruleset map, destructured as the metadata shows.
      temp.bindRoot(new user_configureable_rules$valid_ruleset_QMARK_ ());
      temp = minimalConfigVar;
      temp.setMeta((IPersistentMap)minimalConfigMeta);
      // Private helper taking one ruleset. The escaped arrow in the class name matches the var
      // name.
      temp.bindRoot(new user_configureable_rules$__GT_minimal_config ());
      temp = internalFormatVar;
      temp.setMeta((IPersistentMap)internalFormatMeta);
      temp.bindRoot(new user_configureable_rules$__GT_internal_format ());
      temp = repairRulesetVar;
      temp.setMeta((IPersistentMap)repairRulesetMeta);
      // Takes a reporting function, a repository and a ruleset map, in that order.
      temp.bindRoot(new user_configureable_rules$repair_ruleset ());
      temp = matchingContentPathRemedyVar;
      temp.setMeta((IPersistentMap)matchingContentPathRemedyMeta);
      // Second string root: a user-facing message. Its example shows two globs joined by a single
      // semicolon into one string, the single-string shape the message asks for.
      temp.bindRoot("Specify matching_content_path as a single string, and separate multiple glob patterns with a semicolon, e.g. \"**/*.java;**/*.kt\".");
      temp = listOfGlobsPredVar;
      temp.setMeta((IPersistentMap)listOfGlobsPredMeta);
      // A one-argument predicate on any value, x.
      temp.bindRoot(new user_configureable_rules$list_of_globs_QMARK_ ());
      temp = repairMatchingContentPathVar;
      temp.setMeta((IPersistentMap)repairMatchingContentPathMeta);
      // Takes the reporting function first and a ruleset map second. It works together with
      // list-of-globs? and the message string bound just above.
      temp.bindRoot(new user_configureable_rules$repair_matching_content_path ());
      temp = attemptRepairWhenInvalidRulesetVar;
      temp.setMeta((IPersistentMap)attemptRepairWhenInvalidRulesetMeta);
      // Takes the reporting function and a map carrying the rulesets and the repository path.
      temp.bindRoot(new user_configureable_rules$attempt_repair_when_invalid_ruleset ());
      temp = validRulesetsForRepoPredVar;
      temp.setMeta((IPersistentMap)validRulesetsForRepoPredMeta);
      // A one-argument predicate over a map from which only rulesets is read.
      temp.bindRoot(new user_configureable_rules$valid_rulesets_for_repo_QMARK_ ());
      temp = compileInternalThresholdsVar;
      temp.setMeta((IPersistentMap)compileInternalThresholdsMeta);
      temp.bindRoot(new user_configureable_rules$compile_internal_thresholds ());
      temp = compileContentPathMatchersVar;
      temp.setMeta((IPersistentMap)compileContentPathMatchersMeta);
      // Reads rulesets from its map argument and also keeps the whole map under the name r.
      temp.bindRoot(new user_configureable_rules$compile_content_path_matchers ());
      temp = makeRepoToRulesetLookupVar;
      temp.setMeta((IPersistentMap)makeRepoToRulesetLookupMeta);
      // Takes one argument named rs.
      temp.bindRoot(new user_configureable_rules$make_repo__GT_ruleset_lookup ());
      temp = ruleSetsToInternalFormatVar;
      temp.setMeta((IPersistentMap)ruleSetsToInternalFormatMeta);
      // Public. It takes the project, the reporting function and the rulesets as three positional
      // arguments.
      temp.bindRoot(new user_configureable_rules$rule_sets__GT_internal_format ());
      temp = knownRuleSetsVar;
      temp.setMeta((IPersistentMap)knownRuleSetsMeta);
      // Public. Its second argument is a map that names the repository paths and the disable
      // option.
      temp.bindRoot(new user_configureable_rules$known_rule_sets ());
      temp = knownRuleSetsAtRevVar;
      temp.setMeta((IPersistentMap)knownRuleSetsAtRevMeta);
      // Public single-repository variant. It takes a git command and a revision alongside the
      // repository path.
      temp.bindRoot(new user_configureable_rules$known_rule_sets_at_rev ());
      temp = internalFormatToPersistableVar;
      temp.setMeta((IPersistentMap)internalFormatToPersistableMeta);
      temp.bindRoot(new user_configureable_rules$internal_format__GT_persistable ());
      temp = persistWithinVar;
      temp.setMeta((IPersistentMap)persistWithinMeta);
      // Public. It takes two maps: the project and a context holding a path function and the
      // rules.
      temp.bindRoot(new user_configureable_rules$persist_within ());
      temp = existingPersistedRulesPredVar;
      temp.setMeta((IPersistentMap)existingPersistedRulesPredMeta);
      temp.bindRoot(new user_configureable_rules$existing_persisted_rules_QMARK_ ());
      temp = readRepoRulesetsFromVar;
      temp.setMeta((IPersistentMap)readRepoRulesetsFromMeta);
      temp.bindRoot(new user_configureable_rules$read_repo_rulesets_from ());
      temp = readGlobalCodeHealthCustomRulesVar;
      temp.setMeta((IPersistentMap)readGlobalCodeHealthCustomRulesMeta);
      temp.bindRoot(new user_configureable_rules$read_global_code_health_custom_rules ());
      temp = readFromVar;
      temp.setMeta((IPersistentMap)readFromMeta);
      // Public reader that takes only the analysis path function.
      temp.bindRoot(new user_configureable_rules$read_from ());
      temp = overridenFromDefaultWeightPredVar;
      temp.setMeta((IPersistentMap)overridenFromDefaultWeightPredMeta);
      temp.bindRoot(new user_configureable_rules$overriden_from_default_weight_QMARK_ ());
      temp = repoRulesToPresentationVar;
      temp.setMeta((IPersistentMap)repoRulesToPresentationMeta);
      // Takes a repository and a map read for its matching path and rules.
      temp.bindRoot(new user_configureable_rules$repo_rules__GT_presentation ());
      temp = flattenRulesetsVar;
      temp.setMeta((IPersistentMap)flattenRulesetsMeta);
      temp.bindRoot(new user_configureable_rules$flatten_rulesets ());
      temp = readHumanPresentableFromVar;
      temp.setMeta((IPersistentMap)readHumanPresentableFromMeta);
      temp.bindRoot(new user_configureable_rules$read_human_presentable_from ());
      temp = deletePersistedCustomRulesVar;
      temp.setMeta((IPersistentMap)deletePersistedCustomRulesMeta);
      // Public. The exclamation mark in the var name appears escaped in the class name.
      temp.bindRoot(new user_configureable_rules$delete_persisted_custom_rules_BANG_ ());
      temp = matchesContentPathVar;
      temp.setMeta((IPersistentMap)matchesContentPathMeta);
      temp.bindRoot(new user_configureable_rules$matches_content_path ());
      temp = matchesContentFilterVar;
      temp.setMeta((IPersistentMap)matchesContentFilterMeta);
      temp.bindRoot(new user_configureable_rules$matches_content_filter ());
      temp = firstMatchInVar;
      temp.setMeta((IPersistentMap)firstMatchInMeta);
      // Takes the relevant rules, a relative file name and an options map read for content-filter.
      temp.bindRoot(new user_configureable_rules$first_match_in ());
      temp = rulesetToCodeHealthConfigVar;
      temp.setMeta((IPersistentMap)rulesetToCodeHealthConfigMeta);
      temp.bindRoot(new user_configureable_rules$ruleset__GT_code_health_config ());
      temp = rulesetToCodeHealthThresholdsVar;
      temp.setMeta((IPersistentMap)rulesetToCodeHealthThresholdsMeta);
      temp.bindRoot(new user_configureable_rules$ruleset__GT_code_health_thresholds ());
      temp = globalRulesetForVar;
      temp.setMeta((IPersistentMap)globalRulesetForMeta);
      temp.bindRoot(new user_configureable_rules$global_ruleset_for ());
      temp = rulesForVar;
      temp.setMeta((IPersistentMap)rulesForMeta);
      // Public. It takes three fixed arguments plus rest arguments.
      temp.bindRoot(new user_configureable_rules$rules_for ());
      temp = customRulesExistPredVar;
      temp.setMeta((IPersistentMap)customRulesExistPredMeta);
      // Private predicate over fetched rules, keyed by the matching path.
      temp.bindRoot(new user_configureable_rules$custom_rules_exist_QMARK_ ());
      temp = rulesV2ForVar;
      temp.setMeta((IPersistentMap)rulesV2ForMeta);
      // Last binding. If any earlier step throws, this var and every var after that step keep no
      // root, because nothing rolls back the roots already bound.
      temp.bindRoot(new user_configureable_rules$rules_v2_for ());
    } catch (Throwable undeclared$) {
      // The throwable leaves load unchanged, whether checked or not. Inside the static block it
      // then surfaces as a class initialization failure.
      throw rethrow (undeclared$);
    }
  }
  
  static {
    // Fills the first half of the fields. __init1 fills the rest, and both must complete before
    // load.
    __init0 ();
    __init1 ();
    // Pushes thread bindings for the current namespace and for the class loader, which is taken
    // from this very class. in-ns can then set the namespace, and code run during load resolves
    // classes through the same loader.
    clojure.lang.Compiler.pushNSandLoader((RT.classForName("dranovel.recommendations.code_health.user_configureable_rules__init")).getClassLoader());
    try {
      // Runs with the bindings just pushed. Any failure propagates out of class initialization
      // after the finally clause runs.
      load();
    } finally {
      // Pops the bindings pushed above even when load throws, so the calling thread gets its
      // previous namespace binding back.
      Var.popThreadBindings();
    }
  }
  
  /**
   * Each RT.var call interns a var by namespace and name, creating the namespace if it does not
   * exist yet. A var interned here has no root until load binds it.
   */
  public static void __init0 () {
    // Looks up in-ns in clojure.core. load invokes its raw root directly rather than going through
    // the var.
    inNsVar = RT.var("clojure.core", "in-ns");
    // Interned without a namespace part, so the whole dotted name is the symbol's name. load
    // compares this symbol with clojureCoreSymbol.
    namespaceSymbol = Symbol.intern(null, "hotspots-x-ray.recommendations.code-health.user-configureable-rules");
    clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    customRuleSetRelativePathVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "custom-rule-set-relative-path");
    // RT.map reads its array as alternating keys and values. Every entry must stay paired, key
    // then value, or keys and values get swapped.
    customRuleSetRelativePathMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "line"), Integer.valueOf(29), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    rulesetTemplateFromVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "ruleset-template-from");
    // :private marks the var as not referable from other namespaces. :arglists is a list of
    // parameter vectors, one per arity; here there is one arity with one parameter.
    rulesetTemplateFromMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "_project")) })), RT.keyword(null, "line"), Integer.valueOf(31), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    generateJsonTemplateForConfigurableRulesVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "generate-json-template-for-configureable-rules");
    // Private, with one arity of one parameter, project.
    generateJsonTemplateForConfigurableRulesMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "project")) })), RT.keyword(null, "line"), Integer.valueOf(44), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    jsonTemplateToVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "json-template-to");
    // No :private key, so the var is public. Its arglists give one arity of two arguments, project
    // then destination.
    jsonTemplateToMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "project"), Symbol.intern(null, "destination")) })), RT.keyword(null, "doc"), "Writes a template used to start specifying custom rules. Note that this template is for human consumption so\n   we pretty print it.", RT.keyword(null, "line"), Integer.valueOf(55), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    repoRulesetPathVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "->repo-ruleset-path");
    // One parameter, repo-path. The var name starts with an arrow, written as is in the interned
    // name.
    repoRulesetPathMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "repo-path")) })), RT.keyword(null, "line"), Integer.valueOf(63), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    hasRulesetPredVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "has-ruleset?");
    // The single parameter is a map destructured with :keys. The absolute-ruleset-path key carries
    // a :tag of java.io.File, a type hint that lets the body call File methods without reflection.
    hasRulesetPredMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(((IObj)Symbol.intern(null, "absolute-ruleset-path")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "java.io.File") }))) })) })), RT.keyword(null, "line"), Integer.valueOf(68), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    readRulesetsVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "read-rulesets");
    // Two parameters: a reporting function, then a map with two keys. The ruleset path is again
    // hinted as java.io.File and the repository path is unhinted.
    readRulesetsMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "report-parse-error-fn"), RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(((IObj)Symbol.intern(null, "absolute-ruleset-path")).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword(null, "tag"), Symbol.intern(null, "java.io.File") })), Symbol.intern(null, "repo-path")) })) })), RT.keyword(null, "line"), Integer.valueOf(72), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    readRulesetsAtRevVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "read-rulesets-at-rev");
    // Four positional parameters: the reporting function, a git command, a revision and a
    // repository path.
    readRulesetsAtRevMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "report-parse-error-fn"), Symbol.intern(null, "git-cmd"), Symbol.intern(null, "rev"), Symbol.intern(null, "repo-path")) })), RT.keyword(null, "line"), Integer.valueOf(90), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    validWeightPredVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "valid-weight?");
    // One arity with a single parameter, w.
    validWeightPredMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "w")) })), RT.keyword(null, "line"), Integer.valueOf(108), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    contentFilterTestCodeVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "content-filter-test-code");
    // Only position metadata. The var holds a value copied from another var, so it documents no
    // arglists.
    contentFilterTestCodeMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "line"), Integer.valueOf(117), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    // Interned in the other namespace; RT.var creates the var there if it is missing. That
    // namespace must bind it before load copies its root.
    testCodeFunctionVar = RT.var("hotspots-x-ray.languages.specs", "test-code-function");
    supportedContentFilterPredVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "supported-content-filter?");
    // Public, with a doc string and one parameter, content-filter.
    supportedContentFilterPredMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "content-filter")) })), RT.keyword(null, "doc"), "Currently we only allow users to override the rules for embedded test_code, no other filters.", RT.keyword(null, "line"), Integer.valueOf(119), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    validRulesetPredVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "valid-ruleset?");
    // Destructures rules, thresholds and content-filter, and binds the whole map as _ruleset. The
    // underscore prefix names the whole-map binding.
    validRulesetPredMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "rules"), Symbol.intern(null, "thresholds"), Symbol.intern(null, "content-filter")), RT.keyword(null, "as"), Symbol.intern(null, "_ruleset") })) })), RT.keyword(null, "line"), Integer.valueOf(125), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    minimalConfigVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "->minimal-config");
    // Private, with one parameter, ruleset.
    minimalConfigMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "ruleset")) })), RT.keyword(null, "line"), Integer.valueOf(134), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    internalFormatVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "->internal-format");
    // Private, with one parameter, rule.
    internalFormatMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "rule")) })), RT.keyword(null, "line"), Integer.valueOf(138), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    repairRulesetVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "repair-ruleset");
    // Three parameters. The third is destructured for matching-content-path and rules while the
    // whole map stays available as ruleset.
    repairRulesetMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "report-parse-error-fn"), Symbol.intern(null, "repo"), RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "matching-content-path"), Symbol.intern(null, "rules")), RT.keyword(null, "as"), Symbol.intern(null, "ruleset") })) })), RT.keyword(null, "line"), Integer.valueOf(142), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    matchingContentPathRemedyVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "matching-content-path-remedy");
    // Private, with no arglists: the var holds a string, not a function.
    matchingContentPathRemedyMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(164), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    listOfGlobsPredVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "list-of-globs?");
    // Private. It takes one argument, x, of any type.
    listOfGlobsPredMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "x")) })), RT.keyword(null, "line"), Integer.valueOf(167), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    repairMatchingContentPathVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "repair-matching-content-path");
    // The map argument is read for matching-content-path and absolute-ruleset-path, and kept whole
    // as ruleset. It follows the reporting function.
    repairMatchingContentPathMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "report-parse-error-fn"), RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "matching-content-path"), Symbol.intern(null, "absolute-ruleset-path")), RT.keyword(null, "as"), Symbol.intern(null, "ruleset") })) })), RT.keyword(null, "doc"), "The matching_content_path must be a string of semicolon separated globs. A list of\n   globs is a common mistake: we accept it, and tell the user. Anything else\n   cannot be matched against, so we drop the ruleset rather than failing the analysis.", RT.keyword(null, "line"), Integer.valueOf(171), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    attemptRepairWhenInvalidRulesetVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "attempt-repair-when-invalid-ruleset");
    // Two parameters: the reporting function, and a map read for rulesets and repo-path.
    attemptRepairWhenInvalidRulesetMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "report-parse-error-fn"), RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "rulesets"), Symbol.intern(null, "repo-path")) })) })), RT.keyword(null, "doc"), "A user can store anything in the config files. We try to drop any invalid rules here and keep\n   the ones that match our spec.", RT.keyword(null, "line"), Integer.valueOf(194), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    validRulesetsForRepoPredVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "valid-rulesets-for-repo?");
    // One map parameter, read only for rulesets.
    validRulesetsForRepoPredMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "rulesets")) })) })), RT.keyword(null, "line"), Integer.valueOf(207), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    compileInternalThresholdsVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "compile-internal-thresholds");
    // One parameter, ruleset.
    compileInternalThresholdsMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "ruleset")) })), RT.keyword(null, "line"), Integer.valueOf(211), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    compileContentPathMatchersVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "compile-content-path-matchers");
    // Destructures rulesets and keeps the whole map bound as r.
    compileContentPathMatchersMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "rulesets")), RT.keyword(null, "as"), Symbol.intern(null, "r") })) })), RT.keyword(null, "line"), Integer.valueOf(215), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    makeRepoToRulesetLookupVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "make-repo->ruleset-lookup");
    // Private, with one parameter, rs. Its doc string describes the map shape it returns.
    makeRepoToRulesetLookupMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "rs")) })), RT.keyword(null, "doc"), "Transform to the user facing format: a map of repo -> [rules]", RT.keyword(null, "line"), Integer.valueOf(224), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
  }
  
  /**
   * Second half of field setup. It follows the same pattern as __init0: intern the var, then build
   * its metadata map.
   */
  public static void __init1 () {
    ruleSetsToInternalFormatVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "rule-sets->internal-format");
    // Public, with three positional parameters. The first is _project, underscore-prefixed.
    ruleSetsToInternalFormatMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "_project"), Symbol.intern(null, "report-parse-error-fn"), Symbol.intern(null, "rulesets")) })), RT.keyword(null, "doc"), "A separate step so that we can use this logic in the tests too.", RT.keyword(null, "line"), Integer.valueOf(231), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    knownRuleSetsVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "known-rule-sets");
    // Public. The second parameter is destructured for repo-paths and the disable flag, and the
    // whole map is bound as project.
    knownRuleSetsMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "report-parse-error-fn"), RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "repo-paths"), Symbol.intern(null, "disable-code-health-custom-rules")), RT.keyword(null, "as"), Symbol.intern(null, "project") })) })), RT.keyword(null, "doc"), "Given a seq of repository paths, find all custom code health rules and make sure\n   they are valid.", RT.keyword(null, "line"), Integer.valueOf(240), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    knownRuleSetsAtRevVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "known-rule-sets-at-rev");
    // Public, with the same four positional parameters as read-rulesets-at-rev.
    knownRuleSetsAtRevMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "report-parse-error-fn"), Symbol.intern(null, "git-cmd"), Symbol.intern(null, "rev"), Symbol.intern(null, "repo-path")) })), RT.keyword(null, "doc"), "Find the custom code health rules at `rev` for a single `repo-path` and validate them.\n\n   Used by delta analysis where `rev` only exists in the delta repo. Rules for\n   other repos in the project are supplied via the persisted full-scan output\n   (see `read-from`).\n\n   The caller is responsible for honouring `:disable-code-health-custom-rules`.", RT.keyword(null, "line"), Integer.valueOf(251), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    internalFormatToPersistableVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "internal-format->persistable");
    // Private, with one parameter, rulesets.
    internalFormatToPersistableMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "rulesets")) })), RT.keyword(null, "line"), Integer.valueOf(268), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    persistWithinVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "persist-within");
    // Two map parameters. The first is read for the global rules and kept as _project; the second
    // is read for the path function and the rules and kept as _context.
    persistWithinMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "global-code-health-custom-rules")), RT.keyword(null, "as"), Symbol.intern(null, "_project") }), RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "analysis-path-fn"), Symbol.intern(null, "code-health-custom-rules")), RT.keyword(null, "as"), Symbol.intern(null, "_context") })) })), RT.keyword(null, "doc"), "We persist two files:\n    - the actual rules per repo, and\n    - the global code health config, if any.\n\n  The global health would be better to replace with a persisted version of the project.", RT.keyword(null, "line"), Integer.valueOf(275), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    existingPersistedRulesPredVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "existing-persisted-rules?");
    // Private predicate taking only analysis-path-fn.
    existingPersistedRulesPredMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "analysis-path-fn")) })), RT.keyword(null, "line"), Integer.valueOf(290), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    readRepoRulesetsFromVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "read-repo-rulesets-from");
    // Private, and also takes only analysis-path-fn.
    readRepoRulesetsFromMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "analysis-path-fn")) })), RT.keyword(null, "line"), Integer.valueOf(296), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    readGlobalCodeHealthCustomRulesVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "read-global-code-health-custom-rules");
    // Private, with the same single parameter as the readers next to it.
    readGlobalCodeHealthCustomRulesMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "analysis-path-fn")) })), RT.keyword(null, "doc"), "Configured in the project during the full scan analysis.", RT.keyword(null, "line"), Integer.valueOf(304), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    readFromVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "read-from");
    // Public reader taking analysis-path-fn.
    readFromMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "analysis-path-fn")) })), RT.keyword(null, "line"), Integer.valueOf(312), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    overridenFromDefaultWeightPredVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "overriden-from-default-weight?");
    // Private predicate on a map, read only for its weight key.
    overridenFromDefaultWeightPredMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "weight")) })) })), RT.keyword(null, "line"), Integer.valueOf(321), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    repoRulesToPresentationVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "repo-rules->presentation");
    // Two parameters: repo, and a map read for matching-content-path and rules.
    repoRulesToPresentationMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "repo"), RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "matching-content-path"), Symbol.intern(null, "rules")) })) })), RT.keyword(null, "line"), Integer.valueOf(325), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    flattenRulesetsVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "flatten-rulesets");
    // Private, with one parameter, rules.
    flattenRulesetsMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "rules")) })), RT.keyword(null, "line"), Integer.valueOf(331), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    readHumanPresentableFromVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "read-human-presentable-from");
    // Public, with one parameter, analysis-path-fn.
    readHumanPresentableFromMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "analysis-path-fn")) })), RT.keyword(null, "line"), Integer.valueOf(343), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    deletePersistedCustomRulesVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "delete-persisted-custom-rules!");
    // Public, with one parameter, analysis-path-fn.
    deletePersistedCustomRulesMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "analysis-path-fn")) })), RT.keyword(null, "doc"), "For the test cases as part of the clean up.", RT.keyword(null, "line"), Integer.valueOf(350), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    matchesContentPathVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "matches-content-path");
    // Takes a relative file name and a map read for compiled-matching-content-path, with the whole
    // map kept as ruleset.
    matchesContentPathMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "relative-file-name"), RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "compiled-matching-content-path")), RT.keyword(null, "as"), Symbol.intern(null, "ruleset") })) })), RT.keyword(null, "line"), Integer.valueOf(356), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    matchesContentFilterVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "matches-content-filter");
    // Two positional parameters, content-filter and ruleset, in that order.
    matchesContentFilterMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "content-filter"), Symbol.intern(null, "ruleset")) })), RT.keyword(null, "doc"), "We support test-code specific rulesets:\n    - If the client doesn't request any specific filter, then \n      we want to return any rulesets _without_ filters.\n    - If there is a filter, then we only return the rulesets that match.", RT.keyword(null, "line"), Integer.valueOf(361), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    firstMatchInVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "first-match-in");
    // Three parameters. The last is an options map read only for content-filter.
    firstMatchInMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "relevant-rules"), Symbol.intern(null, "relative-file-name"), RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "content-filter")), RT.keyword(null, "as"), Symbol.intern(null, "_opts") })) })), RT.keyword(null, "line"), Integer.valueOf(369), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    rulesetToCodeHealthConfigVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "ruleset->code-health-config");
    // One map parameter, read for rules and kept whole as _matching-rules.
    rulesetToCodeHealthConfigMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "rules")), RT.keyword(null, "as"), Symbol.intern(null, "_matching-rules") })) })), RT.keyword(null, "line"), Integer.valueOf(376), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    rulesetToCodeHealthThresholdsVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "ruleset->code-health-thresholds");
    // One map parameter, read for thresholds and kept whole as _ruleset.
    rulesetToCodeHealthThresholdsMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "thresholds")), RT.keyword(null, "as"), Symbol.intern(null, "_ruleset") })) })), RT.keyword(null, "line"), Integer.valueOf(382), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    globalRulesetForVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "global-ruleset-for");
    // Four parameters. Only the first is destructured, for the global rules; rulesets,
    // relative-file-name and opts are positional.
    globalRulesetForMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "global-code-health-custom-rules")), RT.keyword(null, "as"), Symbol.intern(null, "_project") }), Symbol.intern(null, "rulesets"), Symbol.intern(null, "relative-file-name"), Symbol.intern(null, "opts")) })), RT.keyword(null, "doc"), "A user can specify the name of a repo that contains rulesets with rules and thresholds which should be\n   applied to all repositories. These global rulesets can then be overriden in a specific repo.\n   Note that the content paths still have to match for the global settings.", RT.keyword(null, "line"), Integer.valueOf(388), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    rulesForVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "rules-for");
    // The ampersand marks a rest parameter. Any arguments after the third are collected into opts
    // as a sequence.
    rulesForMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "project"), Symbol.intern(null, "rulesets"), Symbol.intern(null, "file-name"), Symbol.intern(null, "&"), Symbol.intern(null, "opts")) })), RT.keyword(null, "doc"), "Identifies the first match for any custom code health rules, if any.\n   Note that file-name is expected to start with the virtual root (the repo).\n   Optionally, you can request a :content-filter, e.g. :content-filter 'test_code'.", RT.keyword(null, "line"), Integer.valueOf(398), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    customRulesExistPredVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "custom-rules-exist?");
    // Private predicate. Its map argument is read only for code-health-rule-matching-path.
    customRulesExistPredMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(RT.map(new Object[] { RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "code-health-rule-matching-path")), RT.keyword(null, "as"), Symbol.intern(null, "_fetched-rules") })) })), RT.keyword(null, "line"), Integer.valueOf(416), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
    rulesV2ForVar = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "rules-v2-for");
    // Public. It takes the same three leading parameters as rules-for, with no rest parameter.
    rulesV2ForMeta = (AFn)RT.map(new Object[] { RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern(null, "project"), Symbol.intern(null, "rulesets"), Symbol.intern(null, "file-name")) })), RT.keyword(null, "doc"), "Identifies the custom code health rules for the specific file.\n   \n   Note that this is a new API which separates the rules for app and test code.", RT.keyword(null, "line"), Integer.valueOf(420), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "dranovel/recommendations/code_health/user_configureable_rules.clj" });
  }
  
  // Rethrows any throwable without having to declare checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
    // clause. The cast is erased at run time, so the original throwable is what leaves the method.
    // The declared return type lets the caller write throw in front of the call, which tells the
    // compiler the path ends there.
    throw (T) thrown;
  }
}
