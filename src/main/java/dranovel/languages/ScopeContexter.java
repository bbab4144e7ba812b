/*
 * Qualifies names by the scopes that enclose them. Callers extend when entering a scope and shrink
 * when leaving, in matching order, and scope joins the stack with the separator. With separator
 * "." after extend("A") and extend("B"), scope("f") gives "A.B.f".
 */
package dranovel.languages;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

/**
 * A stack of nested scope names, used to qualify a name by the scopes it is declared in.
 */
public class ScopeContexter {
    private final String separator;
    private final Deque<String> scopes = new ArrayDeque<>();

    public ScopeContexter(String separator) {
        this.separator = separator;
    }

    public void extend(String name) {
        // push adds at the head, so peek and poll work on the innermost scope.
        scopes.push(name);
    }

    /**
     * Pops the innermost scope; does nothing when there is none.
     */
    public void shrink() {
        scopes.poll();
    }

    /**
     * The name qualified by every scope, outermost first, or the name alone outside any scope.
     */
    public String scope(String name) {
        StringBuilder qualified = new StringBuilder();
        // The descending iterator walks from the first pushed scope to the last.
        for (Iterator<String> outermostFirst = scopes.descendingIterator(); outermostFirst.hasNext(); ) {
            qualified.append(outermostFirst.next()).append(separator);
        }
        return qualified.append(name).toString();
    }

    public int depth() {
        return scopes.size();
    }

    public String currentTopScope() {
        // Returns null when no scope is open.
        return scopes.peek();
    }
}
