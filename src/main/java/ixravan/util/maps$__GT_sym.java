/*
 * Searches a form depth-first for a name to use as a key. A symbol is returned as it is, and a
 * list starting with a keyword, such as (:id m), gives the symbol id. Otherwise the elements of a
 * collection are searched in order, skipping the head of a list, so (inc x) gives x.
 */
package ixravan.util;

import clojure.lang.AFunction;
import clojure.lang.IPersistentCollection;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;

/**
 * ->sym: the first symbol of the form that is not a function name in call position, or the name of
 * a keyword in call position; nil when the form has neither.
 */
public final class maps$__GT_sym extends AFunction {
    @Override
    public Object invoke(Object form) {
        if (form instanceof Symbol) {
            return form;
        }
        if (form instanceof ISeq && RT.first(form) instanceof Keyword) {
            return Symbol.intern(((Keyword) RT.first(form)).getName());
        }
        if (form instanceof IPersistentCollection) {
            // Lists skip their first element, the function being called; vectors, maps and sets
            // are searched from the start, and map entries give the key before the value.
            for (ISeq s = form instanceof ISeq ? RT.next(form) : RT.seq(form); s != null; s = s.next()) {
                // The search stops at the first non-nil answer; numbers and strings give nil.
                Object sym = invoke(s.first());
                if (sym != null) {
                    return sym;
                }
            }
        }
        return null;
    }
}
