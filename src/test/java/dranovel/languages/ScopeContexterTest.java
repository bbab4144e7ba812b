/*
 * Checks that ScopeContexter qualifies names by a stack of scopes, outermost first, using the
 * separator given to its constructor. shrink pops the innermost scope.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ScopeContexterTest {
    @Test
    void qualifiesByEveryScopeOutermostFirstAndUnwinds() {
        ScopeContexter scoper = new ScopeContexter("::");
        // With no scope pushed, scope returns the name unchanged.
        assertEquals("run", scoper.scope("run"));
        scoper.extend("Outer");
        scoper.extend("Inner");
        assertEquals("Outer::Inner::run", scoper.scope("run"));
        assertEquals("Inner", scoper.currentTopScope());
        assertEquals(2, scoper.depth());
        scoper.shrink();
        assertEquals("Outer::run", scoper.scope("run"));
    }

    @Test
    void shrinkingAnEmptyStackDoesNothing() {
        ScopeContexter scoper = new ScopeContexter(".");
        // shrink on an empty stack leaves depth at 0, and a later extend still works.
        scoper.shrink();
        assertEquals(0, scoper.depth());
        scoper.extend("A");
        assertEquals("A.f", scoper.scope("f"));
    }
}
