/*
 * Renames a keyword or symbol for database use: camel-snake-kebab's ->snake_case converts it,
 * every ? is removed from the name, and the result is rebuilt as the same kind with the namespace
 * that ->snake_case returned.
 */
package ixravan.util;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** ->db-name: the keyword or symbol in snake case, without ? (:is-active? -> :is_active). */
public final class maps$__GT_db_name extends AFunction {
    public static final Var const__0 = RT.var("camel-snake-kebab.core", "->snake_case");

    @Override
    public Object invoke(Object kwOrSym) {
        Named snake = (Named) ((IFn) const__0.getRawRoot()).invoke(kwOrSym);
        String name = snake.getName().replace("?", "");
        // Any result that is not a Keyword is rebuilt as a Symbol, so 'is-valid? becomes
        // 'is_valid.
        return snake instanceof Keyword ? Keyword.intern(snake.getNamespace(), name)
                : Symbol.intern(snake.getNamespace(), name);
    }
}
