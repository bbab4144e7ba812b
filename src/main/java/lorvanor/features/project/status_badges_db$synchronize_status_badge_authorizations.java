/*
 * Reconciles a project's stored badge authorizations with a wanted list, running all reads and
 * writes through one db-transaction* call on dbSpec. The inner function receives the transaction
 * connection tx, reads the stored identifiers, then deletes and inserts through
 * deauthorize-status-badge and insert-status-badge, all on tx, so the reads and the writes see the
 * same transaction.
 */
package lorvanor.features.project;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * In one transaction, makes the project's authorized badges exactly badge-identifiers (keywords or
 * strings): deauthorizes the stored ones not among them and inserts the missing ones.
 */
public final class status_badges_db$synchronize_status_badge_authorizations extends AFunction {
    public static final Var const__0 = RT.var("clojure.java.jdbc", "db-transaction*");
    public static final Var const__1 = RT.var("clojure.core", "set");
    public static final Var const__2 = RT.var("clojure.core", "map");
    public static final Var const__3 = RT.var("clojure.core", "name");
    public static final Keyword const__4 = RT.keyword(null, "identifier");
    public static final Var const__5 = RT.var("lorvanor.features.project.status-badges-db", "select-status-badges");
    public static final Var const__6 = RT.var("clojure.core", "remove");
    public static final Var const__7 = RT.var("lorvanor.features.project.status-badges-db", "deauthorize-status-badge");
    public static final Var const__8 = RT.var("lorvanor.features.project.status-badges-db", "insert-status-badge");

    @Override
    public Object invoke(Object dbSpec, Object projectId, Object badgeIdentifiers) {
        return ((IFn) const__0.getRawRoot()).invoke(dbSpec, new AFunction() {
            @Override
            public Object invoke(Object tx) {
                IFn set = (IFn) const__1.getRawRoot(), map = (IFn) const__2.getRawRoot(), remove = (IFn) const__6.getRawRoot();
                // Wanted becomes a set of strings through name, so :foo and "foo" compare equal
                // with the raw stored :identifier strings, which insert writes as names; duplicate
                // identifiers in the input collapse.
                Object wanted = set.invoke(map.invoke(const__3.getRawRoot(), badgeIdentifiers));
                Object stored = set.invoke(map.invoke(const__4, ((IFn) const__5.getRawRoot()).invoke(tx, projectId)));
                // remove with a set as predicate drops that set's members, which leaves the stored
                // identifiers that are not wanted, and each one is deleted. Example: wanted {a b}
                // and stored {b c} delete c here, then insert a below.
                for (ISeq s = RT.seq(remove.invoke(wanted, stored)); s != null; s = s.next()) {
                    ((IFn) const__7.getRawRoot()).invoke(tx, projectId, s.first());
                }
                // Inserts come after deletes, for identifiers wanted but not yet stored.
                for (ISeq s = RT.seq(remove.invoke(stored, wanted)); s != null; s = s.next()) {
                    ((IFn) const__8.getRawRoot()).invoke(tx, projectId, s.first());
                }
                // The whole call returns nil; an exception in any step propagates out of
                // db-transaction*, so none of the changes are kept.
                return null;
            }
        });
    }
}
