/*
 * Copies each repository's rule sets without :compiled-matching-content-path. It returns a map of
 * repository to vector, which persist-within prints as EDN.
 */
package dranovel.recommendations.code_health;

import clojure.lang.AFunction;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import java.util.Map;

/** internal-format->persistable: the rule sets by repository without their compiled path matchers. */
public final class user_configureable_rules$internal_format__GT_persistable extends AFunction {
    public static final Keyword const__0 = RT.keyword(null, "compiled-matching-content-path");

    @Override
    public Object invoke(Object rulesets) {
        Object persistable = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(rulesets); s != null; s = s.next()) {
            IPersistentVector repoRulesets = PersistentVector.EMPTY;
            for (ISeq r = RT.seq(((Map.Entry) s.first()).getValue()); r != null; r = r.next()) {
                // PathMatcher objects have no readable EDN form, so they are dropped before
                // printing. Order within each repository is kept.
                repoRulesets = repoRulesets.cons(RT.dissoc(r.first(), const__0));
            }
            persistable = RT.assoc(persistable, ((Map.Entry) s.first()).getKey(), repoRulesets);
        }
        return persistable;
    }
}
