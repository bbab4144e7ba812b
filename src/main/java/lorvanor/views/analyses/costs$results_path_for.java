/*
 * Builds the results folder that every handler in this namespace shares, from a configured root
 * and the two ids.
 */
package lorvanor.views.analyses;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The folder of an analysis' results, root/project-id/analysis-id, where root is the system property
 * lorvanor.results.root or else the environment variable LORVANOR_RESULTS_ROOT; nil without either.
 */
public final class costs$results_path_for extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.io", "file");

    @Override
    public Object invoke(Object projectId, Object analysisId) {
        // getenv is read even when the property is set; the property wins, and the environment
        // variable only serves as its default.
        String root = System.getProperty("lorvanor.results.root", System.getenv("LORVANOR_RESULTS_ROOT"));
        // Both ids are turned into strings, so project 42 and analysis 7 under root /r give the
        // file /r/42/7; a null id becomes the segment null.
        return root == null ? null
                : ((IFn) const__0.getRawRoot()).invoke(root, String.valueOf(projectId), String.valueOf(analysisId));
    }
}
