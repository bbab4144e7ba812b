/*
 * Turns a map of repository name to rule sets into one flat vector of presentation rows.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.Map;

/** flatten-rulesets: the presentation of each rule set that changes a weight, by repository name. */
public final class user_configureable_rules$flatten_rulesets extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "sort-by");
    public static final Var const__1 = RT.var("clojure.core", "key");
    public static final Var const__2 = RT.var("hotspots-x-ray.recommendations.code-health.user-configureable-rules", "repo-rules->presentation");
    public static final Keyword const__3 = RT.keyword(null, "rules");

    @Override
    public Object invoke(Object rules) {
        IPersistentVector rows = PersistentVector.EMPTY;
        // Sorting entries by key makes the rows come out in repository-name order, whatever the
        // map's own order.
        for (ISeq s = RT.seq(((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), rules)); s != null;
                s = s.next()) {
            for (ISeq r = RT.seq(((Map.Entry) s.first()).getValue()); r != null; r = r.next()) {
                // repo-rules->presentation receives the repository name together with each rule
                // set.
                Object row = ((IFn) const__2.getRawRoot()).invoke(((Map.Entry) s.first()).getKey(), r.first());
                // A row whose :rules is empty or nil is left out, so a rule set with nothing to
                // show adds no row.
                if (RT.seq(RT.get(row, const__3)) != null) {
                    rows = rows.cons(row);
                }
            }
        }
        return rows;
    }
}
