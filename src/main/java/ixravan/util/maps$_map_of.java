/*
 * Builds a map of forms keyed by name: ->sym finds each form's symbol, keyword turns it into a
 * keyword, and keyXf transforms that key. With identity, the forms x and (inc y) give {:x x, :y
 * (inc y)}.
 */
package ixravan.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** -map-of: a map form from each form's symbol, as a keyword passed through key-xf, to the form. */
public final class maps$_map_of extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "keyword");
    public static final Var const__1 = RT.var("ixravan.util.maps", "->sym");

    @Override
    public Object invoke(Object keyXf, Object forms) {
        IPersistentMap map = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(forms); s != null; s = s.next()) {
            Object key = ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(s.first()));
            // A form that gives the same key as an earlier one overwrites it, so the last form
            // wins; a form with no symbol is keyed by keyXf of nil, because keyword of nil is nil.
            map = map.assoc(((IFn) keyXf).invoke(key), s.first());
        }
        return map;
    }
}
