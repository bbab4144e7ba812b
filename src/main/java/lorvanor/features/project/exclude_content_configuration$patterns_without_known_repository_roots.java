/*
 * Collects the last path element of every repo path as a root name. It then keeps each pattern
 * that neither starts with a glob nor has a first slash-separated segment among those names. A
 * non-empty result goes to log-unknown-repositories before it is returned, so the caller gets both
 * the list and the warning from one call.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

/**
 * The patterns whose first path element names none of the project's repositories (the last element
 * of a repo path), logged when there are any. A pattern that starts with a glob has no root to check.
 */
public final class exclude_content_configuration$patterns_without_known_repository_roots extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "repo-paths");
    public static final Var const__1 = RT.var("lorvanor.features.project.exclude-content-configuration", "starts-with-glob?");
    public static final Var const__2 = RT.var("lorvanor.features.project.exclude-content-configuration", "log-unknown-repositories");

    @Override
    public Object invoke(Object patterns, Object projectSpec) {
        Object repoPaths = RT.get(projectSpec, const__0);
        // A missing or empty :repo-paths throws AssertionError instead of reporting every pattern
        // as unknown.
        if (RT.seq(repoPaths) == null) {
            throw new AssertionError("Assert failed: (seq repo-paths)");
        }
        Set<String> roots = new HashSet<>();
        for (ISeq s = RT.seq(repoPaths); s != null; s = s.next()) {
            // Example: /srv/git/backend contributes backend.
            roots.add(Path.of(s.first().toString()).getFileName().toString());
        }
        PersistentVector unknown = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(patterns); s != null; s = s.next()) {
            String pattern = s.first().toString();
            if (!RT.booleanCast(((IFn) const__1.getRawRoot()).invoke(pattern)) && !roots.contains(pattern.split("/")[0])) {
                unknown = unknown.cons(pattern);
            }
        }
        if (unknown.count() > 0) {
            ((IFn) const__2.getRawRoot()).invoke(unknown);
        }
        return unknown;
    }
}
