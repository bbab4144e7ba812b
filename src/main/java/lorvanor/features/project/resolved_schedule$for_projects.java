/*
 * Resolves schedule settings for a batch of projects with one call to in-effect rather than one
 * call per project. A first pass builds a map from each project's :id to its columns-of value.
 * in-effect turns db and that map into resolved settings keyed the same way. A second pass
 * attaches each project's entry through with-resolved, collecting the projects into a new vector
 * in input order.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The projects as they are where the Reborn configuration is off; where it is on, each with the settings
 * the resolver has in effect over its columns, by its :id, from one read of the store.
 */
public final class resolved_schedule$for_projects extends AFunction {
    public static final Var const__0 = RT.var("lorvanor.features.project.settings-resolver", "reborn-configuration?");
    public static final Var const__1 = RT.var("lorvanor.features.project.settings-resolver", "in-effect");
    public static final Var const__2 = RT.var("clojure.core", "assoc");
    public static final Keyword const__3 = RT.keyword(null, "id");
    public static final Var const__4 = RT.var("lorvanor.features.project.resolved-schedule", "columns-of");
    public static final Var const__5 = RT.var("lorvanor.features.project.resolved-schedule", "with-resolved");
    public static final Var const__6 = RT.var("clojure.core", "conj");

    @Override
    public Object invoke(Object ff, Object db, Object projects) {
        // The feature check takes only ff; when it is off, the input comes back unchanged and is
        // not copied into a vector, so the caller gets whatever collection it passed, nil
        // included.
        if (!RT.booleanCast(((IFn) const__0.getRawRoot()).invoke(ff))) {
            return projects;
        }
        IFn assoc = (IFn) const__2.getRawRoot(), conj = (IFn) const__6.getRawRoot();
        Object below = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(projects); s != null; s = s.next()) {
            // Projects sharing an :id collapse to the last one's columns, and a project without
            // :id is keyed under nil.
            below = assoc.invoke(below, const__3.invoke(s.first()), ((IFn) const__4.getRawRoot()).invoke(s.first()));
        }
        Object resolved = ((IFn) const__1.getRawRoot()).invoke(db, below);
        Object result = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(projects); s != null; s = s.next()) {
            // A project whose :id has no entry in resolved gets nil from RT.get, so with-resolved
            // sets both of its keys to nil.
            result = conj.invoke(result, ((IFn) const__5.getRawRoot()).invoke(s.first(), RT.get(resolved, const__3.invoke(s.first()))));
        }
        return result;
    }
}
