/*
 * Lists the available-badges catalogue in its own order, marking each entry with whether the
 * project's stored authorizations include its identifier. One query through
 * get-status-badges-by-project-id gives the authorized identifiers, and collecting them into a set
 * makes each catalogue entry a single lookup.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Every entry of available-badges, with :authorized telling whether the project authorized it.
 */
public final class status_badges_db$all_status_badges extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "set");
    public static final Var const__1 = RT.var("clojure.core", "map");
    public static final Keyword const__2 = RT.keyword(null, "identifier");
    public static final Var const__3 = RT.var("lorvanor.features.project.status-badges-db", "get-status-badges-by-project-id");
    public static final Var const__4 = RT.var("lorvanor.features.project.status-badges-db", "available-badges");
    public static final Var const__5 = RT.var("clojure.core", "conj");
    public static final Var const__6 = RT.var("clojure.core", "assoc");
    public static final Keyword const__7 = RT.keyword(null, "authorized");
    public static final Var const__8 = RT.var("clojure.core", "contains?");

    @Override
    public Object invoke(Object dbSpec, Object projectId) {
        // Rows pass through status-badge->readable, which swaps a known stored string for the
        // catalogue's keyword, so the set holds values of the same kind as catalogue identifiers;
        // a row the catalogue lacks keeps its string and matches no entry.
        Object authorized = ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(const__2,
                ((IFn) const__3.getRawRoot()).invoke(dbSpec, projectId)));
        Object badges = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(const__4.getRawRoot()); s != null; s = s.next()) {
            // contains? on the set gives true or false, so :authorized is always a boolean; conj
            // onto a vector keeps catalogue order.
            badges = ((IFn) const__5.getRawRoot()).invoke(badges, ((IFn) const__6.getRawRoot()).invoke(s.first(),
                    const__7, ((IFn) const__8.getRawRoot()).invoke(authorized, const__2.invoke(s.first()))));
        }
        return badges;
    }
}
