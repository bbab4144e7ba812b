/*
 * Calls the exclude-content-configuration vars directly, with SPEC listing two repository roots.
 * valid-content-filter? splits a semicolon-separated filter and returns a [valid? message] pair.
 * Its message names the patterns reported by the two helper checks, which are also tested on their
 * own.
 */
package lorvanor.features.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import clojure.java.api.Clojure;
import clojure.lang.IFn;

class ExcludeContentConfigurationTest {
    static final String NS = "lorvanor.features.project.exclude-content-configuration";
    /**
     * The trailing slash on one repo path checks that roots match whether or not the path ends in
     * a slash.
     */
    static final Object SPEC = Clojure.read("{:repo-paths [\"/repos/backend\" \"/repos/web-app/\"]}");

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
    }

    static IFn fn(String name) {
        return Clojure.var(NS, name);
    }

    @Test
    void validContentFilterAcceptsKnownRootsAndGlobsAndNamesWhatIsWrong() {
        IFn valid = fn("valid-content-filter?");
        // Spaces after a semicolon are accepted, and an empty filter is valid with an empty
        // message.
        assertEquals(Clojure.read("[true \"\"]"), valid.invoke(SPEC, "backend/test/**; web-app/*.min.js;**/generated/**"));
        assertEquals(Clojure.read("[true \"\"]"), valid.invoke(SPEC, ""));
        assertEquals(Clojure.read("[false \"Each exclusion pattern must start with the name of one of the project's"
                + " repositories, but these don't: mobile/src/**\"]"), valid.invoke(SPEC, "backend/a/**;mobile/src/**"));
        // Only the folder pattern is named. web-app/x has no wildcard but does not end in a slash,
        // so it is not treated as a folder exclusion.
        assertEquals(Clojure.read("[false \"A folder exclusion needs a wildcard to exclude what is under it, e.g."
                + " repo/test/** instead of repo/test/: backend/test/\"]"), valid.invoke(SPEC, "backend/test/;web-app/x"));
    }

    @Test
    void patternsWithoutKnownRootsNeedRepoPathsAndFolderExclusionsNeedAWildcard() {
        IFn unknown = fn("patterns-without-known-repository-roots");
        assertEquals(Clojure.read("[\"mobile/**\"]"), unknown.invoke(Clojure.read("[\"web-app/**\" \"mobile/**\" \"*/x\"]"), SPEC));
        // An empty :repo-paths fails a Clojure precondition or assert, which reaches Java as
        // java.lang.AssertionError.
        assertThrows(AssertionError.class, () -> unknown.invoke(Clojure.read("[\"a/**\"]"), Clojure.read("{:repo-paths []}")));
        assertEquals(Clojure.read("[\"a/b/\"]"), fn("invalid-folder-exclusions").invoke(Clojure.read("[\"a/b/\" \"a/c/**\"]")));
    }
}
