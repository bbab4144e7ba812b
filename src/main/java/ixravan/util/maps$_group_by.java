/*
 * Adds one item to a nested grouping map with one level for each function in fns. At each level
 * the item's key is (f it), and deeper levels recurse on the value already stored under that key.
 * The last level stores (acc-fn old item), with the keys in remove-keys dissoc'ed from the item. A
 * level that does not exist yet is made by calling acc-init with that level's function; fns must
 * hold at least one function.
 */
package ixravan.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * -group-by: adds the item it to acc, the nested map of the functions f and more, under the key
 * (f it) and so on; the leaf is (acc-fn leaf it-without-remove-keys), a missing level (acc-init f).
 */
public final class maps$_group_by extends AFunction {
    public static final Keyword const__0 = Keyword.intern("acc-fn");
    public static final Keyword const__1 = Keyword.intern("acc-init");
    public static final Keyword const__2 = Keyword.intern("remove-keys");
    public static final Var const__3 = RT.var("clojure.core", "apply");
    public static final Var const__4 = RT.var("clojure.core", "dissoc");

    @Override
    public Object invoke(Object fns, Object opt, Object acc, Object it) {
        Object f = RT.first(fns);
        ISeq more = RT.next(fns);
        // A nil acc means this level does not exist yet; acc-init gets the level's function, so it
        // can return a different empty collection for each level.
        Object level = acc == null ? ((IFn) RT.get(opt, const__1)).invoke(f) : acc;
        Object key = ((IFn) f).invoke(it);
        Object old = RT.get(level, key);
        // Example: fns [:t :k], item {:t 1 :k 2 :v 3}, remove-keys [:t], acc-fn conj, acc-init (fn
        // [_] {}) and acc {} give {1 {2 ({:k 2 :v 3})}}, because level 2 is created as {} and conj
        // on nil makes a list.
        return RT.assoc(level, key, more != null ? invoke(more, opt, old, it)
                : ((IFn) RT.get(opt, const__0)).invoke(old,
                        ((IFn) const__3.getRawRoot()).invoke(const__4.getRawRoot(), it, RT.get(opt, const__2))));
    }
}
