/*
 * Writes the resolved settings over a project map for for-projects.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The project with :analysisplan and :analysis-timezone as resolved has the settings
 * :analysis-schedule and :analysis-timezone.
 */
public final class resolved_schedule$with_resolved extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "assoc");
    public static final Keyword const__1 = RT.keyword(null, "analysisplan");
    public static final Keyword const__2 = RT.keyword(null, "analysis-schedule");
    public static final Keyword const__3 = RT.keyword(null, "analysis-timezone");

    @Override
    public Object invoke(Object project, Object resolved) {
        // The resolved :analysis-schedule is stored under :analysisplan, while :analysis-timezone
        // keeps its own key; a nil resolved map overwrites both with nil instead of keeping the
        // project's old values, because keyword lookup on nil gives nil.
        return ((IFn) const__0.getRawRoot()).invoke(project, const__1, const__2.invoke(resolved), const__3, const__3.invoke(resolved));
    }
}
