/*
 * Enriches a stored badge row with its catalogue entry from available-badges, looked up by
 * identifier.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * A stored badge row merged with its entry in available-badges (the entry's keyword :identifier
 * replaces the stored string); a row whose identifier has no entry stays as it is.
 */
public final class status_badges_db$status_badge__GT_readable extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "merge");
    public static final Var const__1 = RT.var("clojure.core", "zipmap");
    public static final Var const__2 = RT.var("clojure.core", "map");
    public static final Keyword const__3 = RT.keyword(null, "identifier");
    public static final Var const__4 = RT.var("lorvanor.features.project.status-badges-db", "available-badges");
    public static final Var const__5 = RT.var("clojure.core", "keyword");

    @Override
    public Object invoke(Object badge) {
        Object badges = const__4.getRawRoot();
        // zipmap pairs each entry's :identifier with the entry itself and is rebuilt on every
        // call; when two entries share an identifier, the later one wins.
        Object byIdentifier = ((IFn) const__1.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(const__3, badges), badges);
        // keyword turns the stored "foo" into :foo to match the catalogue keys, and merge lets the
        // entry's keys override the row's; a failed lookup merges nil and leaves the row as it
        // was. Example: row {:identifier "foo"} with entry {:identifier :foo} gives :foo.
        return ((IFn) const__0.getRawRoot()).invoke(badge,
                RT.get(byIdentifier, ((IFn) const__5.getRawRoot()).invoke(const__3.invoke(badge))));
    }
}
