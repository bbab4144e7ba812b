/*
 * Folds coll into nested grouping maps by passing each element, with fns, an option map and the
 * accumulator so far, to -group-by. The option map holds the leaf accumulator, an acc-init that
 * makes each level's empty map, and the keys to remove. The top-level map comes from acc-init
 * applied to the first grouping function, before any element is folded.
 */
package ixravan.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * group-by*: nested maps of coll grouped by each function of fns in turn; the options acc-fn,
 * fn->comp and dissoc-keys? are as the docstring tells.
 */
public final class maps$group_by_STAR_ extends AFunction {
    public static final Keyword const__0 = Keyword.intern("acc-fn");
    public static final Keyword const__1 = Keyword.intern("fn->comp");
    public static final Keyword const__2 = Keyword.intern("dissoc-keys?");
    public static final Keyword const__3 = Keyword.intern("acc-init");
    public static final Keyword const__4 = Keyword.intern("remove-keys");
    public static final Var const__5 = RT.var("ixravan.util.maps", "-group-by");
    public static final Var const__6 = RT.var("clojure.core", "sorted-map-by");

    @Override
    public Object invoke(Object fns, Object options, Object coll) {
        Object accFn = RT.get(options, const__0);
        // fn->comp may be absent; then every level starts as an empty array map.
        IFn fnToComp = (IFn) RT.get(options, const__1);
        IFn accInit = new AFunction() {
            @Override
            public Object invoke(Object f) {
                Object comparator = fnToComp == null ? null : fnToComp.invoke(f);
                // If fn->comp returns a comparator for a grouping function, that level becomes
                // (sorted-map-by comparator); a nil comparator gives an unsorted empty map.
                return comparator == null ? PersistentArrayMap.EMPTY
                        : ((IFn) const__6.getRawRoot()).invoke(comparator);
            }
        };
        // Without :acc-fn, leaves collect elements in vectors: the first x on a nil leaf gives
        // [x], and the next y gives [x y].
        Object opt = RT.mapUniqueKeys(const__0, accFn != null ? accFn : new AFunction() {
            @Override
            public Object invoke(Object leaf, Object x) {
                return RT.conj(leaf == null ? PersistentVector.EMPTY : (IPersistentCollection) leaf, x);
            }
        }, const__3, accInit, const__4, RT.booleanCast(RT.get(options, const__2)) ? fns : null);
        // With empty fns, acc-init gets nil; an empty coll returns this initial map unchanged.
        Object acc = accInit.invoke(RT.first(fns));
        for (ISeq s = RT.seq(coll); s != null; s = s.next()) {
            acc = ((IFn) const__5.getRawRoot()).invoke(fns, opt, acc, s.first());
        }
        return acc;
    }
}
