/*
 * Walks the entries of m. Each keyword key that holds a Boolean and whose name lacks a trailing ?
 * is swapped for the same-namespace key with ? appended; all other entries stay.
 */
package ixravan.util;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.IMapEntry;
import clojure.lang.RT;

/** rename-boolean-keys: adds ? to the keyword keys whose values are booleans (:active -> :active?). */
public final class maps$rename_boolean_keys extends AFunction {
    @Override
    public Object invoke(Object m) {
        // The loop reads m while the edits go to renamed, so keys added during the walk are never
        // revisited.
        Object renamed = m;
        for (ISeq s = RT.seq(m); s != null; s = s.next()) {
            IMapEntry entry = (IMapEntry) s.first();
            if (entry.val() instanceof Boolean && entry.key() instanceof Keyword key && !key.getName().endsWith("?")) {
                // If m holds both :active and :active?, the Boolean from :active overwrites
                // :active?.
                renamed = RT.assoc(RT.dissoc(renamed, key), Keyword.intern(key.getNamespace(), key.getName() + "?"),
                        entry.val());
            }
        }
        return renamed;
    }
}
