/*
 * Drives a Clojure namespace of code-health rules from JUnit through Clojure's Java API. It
 * evaluates Clojure forms in which r/ is rewritten to the NS prefix and passes them a report
 * function that stores every message, so each test can count and search the reports. Tests write
 * rule JSON files into a fresh temporary directory, and one commits them into a git repository
 * first. They then check the rule sets read back, how invalid entries are repaired or dropped and
 * reported, the persist, read and delete round trip, and which rule set applies to a given file.
 */
package dranovel.recommendations.code_health;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.IFn;

class UserConfigureableRulesTest {
    /**
     * Prefix that fn substitutes for every r/ in a form.
     */
    static final String NS = "hotspots-x-ray.recommendations.code-health.user-configureable-rules";
    /**
     * JUnit supplies a new directory for each test; rule files, the git repository under g and
     * persisted rules are all written inside it.
     */
    @TempDir
    Path dir;
    /**
     * Messages in the order they were reported; an instance field, so it starts empty for every
     * test under JUnit's default per-method lifecycle.
     */
    final List<Object> reports = new ArrayList<>();
    /**
     * One-argument Clojure function that forms receive as their report parameter; it returns
     * List.add's result, which is always true for an ArrayList.
     */
    final IFn report = new AFunction() {
        @Override
        public Object invoke(Object message) {
            return reports.add(message);
        }
    };

    @BeforeAll
    static void load() {
        // Runs once for the class; clojure.java.shell is required as well because the git test's
        // form calls clojure.java.shell/sh.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("dranovel.recommendations.code-health.user-configureable-rules"),
                Clojure.read("clojure.java.shell"));
    }

    /** Evaluates a form in which r/ names the Vars of the namespace. */
    static IFn fn(String form) {
        // The lookbehind rewrites r/ only when it is not preceded by a word character or a hyphen,
        // so (r/rules-for gets the prefix while a symbol such as user/x stays untouched. Every
        // form must evaluate to a function, or the cast to IFn fails.
        return (IFn) Clojure.var("clojure.core", "eval").invoke(
                Clojure.var("clojure.core", "read-string").invoke(form.replaceAll("(?<![\\w-])r/", NS + "/")));
    }

    static void assertClj(String expected, Object actual) {
        // Reading the expected text as Clojure data makes the comparison use Clojure equality, so
        // 0.0 and 0 differ just as a Double and a Long do.
        assertEquals(Clojure.read(expected), actual);
    }

    void write(String file, String text) throws IOException {
        // Creating the parents first lets callers write paths such as
        // a/.ixravan/code-health-rules.json in one call.
        Files.createDirectories(dir.resolve(file).getParent());
        Files.writeString(dir.resolve(file), text);
    }

    void git(String... args) throws Exception {
        // The identity is set per command so commits succeed without any git configuration on the
        // machine.
        List<String> command = new ArrayList<>(List.of("git", "-c", "user.name=t", "-c", "user.email=t@t"));
        command.addAll(List.of(args));
        // Every command runs in the g repository and must exit with 0, so a failing git step fails
        // the test right here.
        assertEquals(0, new ProcessBuilder(command).directory(dir.resolve("g").toFile()).inheritIO().start().waitFor());
    }

    @Test
    void theTemplateIsPrettyJsonThatReadsBackAsValidRules() throws IOException {
        Files.createDirectories(dir.resolve("repo/.ixravan"));
        // The first argument is passed as nil; the only input the template needs here is the
        // target path.
        fn("r/json-template-to").invoke(null, dir.resolve("repo/.ixravan/code-health-rules.json").toString());
        // Six spaces of indentation before matching_content_path show the file is pretty-printed
        // and not on one line.
        assertTrue(Files.readString(dir.resolve("repo/.ixravan/code-health-rules.json"))
                .contains("\n      \"matching_content_path\": \"**\",\n"));
        // Read back for a file in repo, the template yields one rule set matching everything, with
        // the six rules at weight 1.0 and the five thresholds.
        assertClj("""
                {:code-health-rule-matching-path "**"
                 :code-health-config {"Large Function" 1.0 "Complex Function" 1.0 "Deep Nesting" 1.0
                                      "Many Function Arguments" 1.0 "Code Duplication" 1.0 "Low Cohesion" 1.0}
                 :code-health-thresholds {"function_max_loc" 70 "function_max_arguments" 4 "file_max_loc" 1000
                                          "function_max_nesting_depth" 4 "function_max_cyclomatic_complexity" 9}}""",
                fn("(fn [report dir] (r/rules-for {} (r/known-rule-sets report {:repo-paths [(str dir \"/repo\")]}) \"repo/a.go\"))")
                        .invoke(report, dir.toString()));
        // A valid template produces no reports.
        assertEquals(List.of(), reports);
    }

    @Test
    void knownRuleSetsRepairOrDropWhatIsInvalidAndReportIt() throws IOException {
        // The first set holds an unknown rule and an out-of-range weight, the second a list of
        // paths with a content filter, the third a numeric path, and the fourth a content filter
        // of docs.
        write("a/.ixravan/code-health-rules.json", """
                {"rule_sets": [
                  {"matching_content_path": "src/**", "thresholds": [{"name": "function_max_loc", "value": 100}],
                   "rules": [{"name": "Large Function", "weight": 0.5}, {"name": "Unknown", "weight": 0.5},
                             {"name": "Deep Nesting", "weight": 2}]},
                  {"matching_content_path": ["test/**", "spec/**"], "content_filter": "test_code",
                   "rules": [{"name": "Code Duplication", "weight": 0}]},
                  {"matching_content_path": 42},
                  {"matching_content_path": "**", "content_filter": "docs"}]}""");
        // A repository without a rules file contributes nothing and is not reported.
        write("b/README.md", "no rules here");
        // Truncated JSON, so reading c must report invalid JSON and skip it.
        write("c/.ixravan/code-health-rules.json", "{\"rule_sets\": [");
        IFn known = fn("""
                (fn [report dir disabled]
                  (let [rs (r/known-rule-sets report {:repo-paths (map #(str dir "/" %) ["a" "b" "c"])
                                                      :disable-code-health-custom-rules disabled})]
                    [(keys rs) (dissoc (r/rules-for {} rs "a/src/x/Main.java") :code-health-rule-matching-path)
                     (:code-health-config (r/rules-for {} rs "a/spec/a_spec.rb" :content-filter "test_code"))]))""");
        assertClj("""
                [("a") {:code-health-config {"Large Function" 0.5} :code-health-thresholds {"function_max_loc" 100}}
                 {"Code Duplication" 0.0}]""", known.invoke(report, dir.toString(), false));
        String all = String.join("\n", reports.stream().map(String::valueOf).toList());
        // One message for each problem: the unknown rule, the weight of 2, the list of paths, the
        // numeric path, the unusable docs set, and the invalid JSON in c.
        for (String told : List.of("rule {\"name\":\"Unknown\"", "\"weight\":2}", "[\"test/**\",\"spec/**\"]",
                "matching_content_path 42", "for ** in " + dir + "/a: its thresholds or content_filter", "invalid JSON")) {
            assertTrue(all.contains(told), all);
        }
        // Exactly six, so no problem is reported twice.
        assertEquals(6, reports.size(), all);
        // With custom rules disabled, no keys are returned and both lookups yield nil.
        assertClj("[nil nil nil]", known.invoke(report, dir.toString(), true));
    }

    @Test
    void knownRuleSetsAtRevReadTheRulesOfThatRevision() throws Exception {
        write("g/README.md", "no rules yet");
        // The first commit holds no rules, which gives HEAD~1 something to read that has no rule
        // file.
        git("init", "-q");
        git("add", "-A");
        git("commit", "-qm", "start");
        String rules = "{\"rule_sets\": [{\"matching_content_path\": \"*.go\", \"rules\": [{\"name\": \"Low Cohesion\", \"weight\": %s}]}]}";
        write("g/.ixravan/code-health-rules.json", rules.formatted(0.25));
        git("add", "-A");
        git("commit", "-qm", "rules");
        // The working copy now differs from HEAD, so only a read at the revision can yield 0.25.
        write("g/.ixravan/code-health-rules.json", rules.formatted(0.75));
        IFn atRev = fn("""
                (fn [report rev repo]
                  (let [git (fn [repo args] (apply clojure.java.shell/sh "git" (concat args [:dir repo])))]
                    (:code-health-config (r/rules-for {} (r/known-rule-sets-at-rev report git rev repo) "g/main.go"))))""");
        // HEAD holds the committed weight 0.25, not the 0.75 on disk.
        assertClj("{\"Low Cohesion\" 0.25}", atRev.invoke(report, "HEAD", dir.resolve("g").toString()));
        // The first commit has no rules file, so nothing matches and the lookup yields nil.
        assertEquals(null, atRev.invoke(report, "HEAD~1", dir.resolve("g").toString()));
        assertEquals(List.of(), reports);
    }

    @Test
    void ruleSetsToInternalFormatKeepTheValidRulesByRepositoryName() {
        // Rule sets are keyed by the last segment of the repository path. Unknown keys such as
        // :note and :why are dropped, weight 1 becomes 1.0 and the threshold list becomes a map.
        // lib's only set holds just an unknown threshold and disappears, key and all, and the
        // compiled path is stripped before the comparison.
        assertClj("""
                {"app" [{:matching-content-path "src/**" :rules [{:name "Large Function" :weight 1.0}]
                         :thresholds {"file_max_loc" 500}}]}""", fn("""
                (fn [report]
                  (update-vals (r/rule-sets->internal-format {} report
                                 [{:repo-path "/work/app" :rulesets [{:matching-content-path "src/**" :note "mine"
                                                                      :rules [{:name "Large Function" :weight 1 :why "x"}]
                                                                      :thresholds [{:name "file_max_loc" :value 500}]}]}
                                  {:repo-path "/work/lib" :rulesets [{:matching-content-path "**"
                                                                      :thresholds [{:name "none" :value 1}]}]}])
                               (partial mapv #(dissoc % :compiled-matching-content-path))))""").invoke(report));
        // One report, for the unknown threshold in lib.
        assertEquals(1, reports.size(), reports.toString());
    }

    @Test
    void persistedRulesReadBackAndShowTheChangedWeights() throws IOException {
        assertClj("""
                ["shared" {"Low Cohesion" 0.5 "Deep Nesting" 1.0}
                 [{:repo "shared" :matching-content-path "**/*.go" :rules [{:name "Low Cohesion" :weight 0.5}]}]
                 {:code-health-custom-rules {} :global-code-health-custom-rules nil} []]""", fn("""
                (fn [report dir]
                  (let [path #(str dir "/" %)
                        rs (r/rule-sets->internal-format {} report
                             [{:repo-path "/work/shared" :rulesets [{:matching-content-path "**/*.go"
                                                                    :rules [{:name "Low Cohesion" :weight 0.5}
                                                                            {:name "Deep Nesting" :weight 1}]}]}])
                        _ (r/persist-within {:global-code-health-custom-rules "shared"}
                                            {:analysis-path-fn path :code-health-custom-rules rs})
                        {:keys [code-health-custom-rules global-code-health-custom-rules]} (r/read-from path)
                        shown (r/read-human-presentable-from path)]
                    (r/delete-persisted-custom-rules! path)
                    [global-code-health-custom-rules
                     (:code-health-config (r/rules-for {:global-code-health-custom-rules global-code-health-custom-rules}
                                                       code-health-custom-rules "app/cmd/main.go"))
                     shown (r/read-from path) (r/read-human-presentable-from path)]))""").invoke(report, dir.toString()));
        try (var files = Files.list(dir)) {
            // The delete leaves nothing at all in the temporary directory.
            assertEquals(0, files.count());
        }
    }

    @Test
    void rulesForTakeTheFirstMatchOfTheRepositoryThenOfTheGlobalOne() {
        // app gets three sets in order: Java files under src at 0.5, anything under src at 0.25,
        // and anything under src with the test_code filter at 0. shared has one set matching
        // everything at 0.75. With :v2, the form maps rules-v2-for's result to configs; otherwise
        // it returns the Low Cohesion weight from rules-for.
        IFn rules = fn("""
                (fn [report project file & opts]
                  (let [rule-set (fn [path weight & [content-filter]]
                                   (cond-> {:matching-content-path path :rules [{:name "Low Cohesion" :weight weight}]}
                                     content-filter (assoc :content-filter content-filter)))
                        rs (r/rule-sets->internal-format {} report
                             [{:repo-path "app" :rulesets [(rule-set "src/**/*.java" 0.5) (rule-set "src/**" 0.25)
                                                           (rule-set "src/**" 0 "test_code")]}
                              {:repo-path "shared" :rulesets [(rule-set "**" 0.75)]}])]
                    (if (= opts [:v2])
                      (update-vals (r/rules-v2-for project rs file) :code-health-config)
                      (get-in (apply r/rules-for project rs file opts) [:code-health-config "Low Cohesion"]))))""");
        Object global = Clojure.read("{:global-code-health-custom-rules \"shared\"}");
        assertEquals(0.5, rules.invoke(report, null, "app/src/a/B.java"));
        assertEquals(0.25, rules.invoke(report, null, "app/src/a/b.js"));
        assertEquals(0.0, rules.invoke(report, null, "app/src/a/b.js", Clojure.read(":content-filter"), "test_code"));
        // No repository set matches and no global is named, so the result is nil.
        assertEquals(null, rules.invoke(report, null, "app/docs/x.md"));
        // With shared named as global, its set answers when the repository has no match.
        assertEquals(0.75, rules.invoke(report, global, "app/docs/x.md"));
        // A repository match takes precedence over the global set.
        assertEquals(0.25, rules.invoke(report, global, "app/src/a/b.js"));
        // One v2 call gives both the app-code and the test-code config for the same file.
        assertClj("{:app-code {\"Low Cohesion\" 0.25} :test-code {\"Low Cohesion\" 0.0}}",
                rules.invoke(report, null, "app/src/a/b.js", Clojure.read(":v2")));
        // No match and no global gives an empty map, not nil.
        assertClj("{}", rules.invoke(report, null, "app/docs/x.md", Clojure.read(":v2")));
    }
}
