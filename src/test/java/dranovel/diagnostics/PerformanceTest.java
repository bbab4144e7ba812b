/*
 * Checks that the timing macro evaluates its body exactly once and passes the body's value
 * through.
 */
package dranovel.diagnostics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import clojure.java.api.Clojure;

class PerformanceTest {
    @Test
    void timedExpressionRunsOnceAndGivesItsValue() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("dranovel.diagnostics.performance"));
        // An atom counts how often the body runs, and the vector pairs the macro's result with
        // that count, so [42 1] fails if the body ran twice or its value was lost.
        Object form = Clojure.var("clojure.core", "read-string").invoke("(let [runs (atom 0)]"
                + " [(hotspots-x-ray.diagnostics.performance/with-timbre-exe-time-info (do (swap! runs inc) 42)) @runs])");
        assertEquals(Clojure.read("[42 1]"), Clojure.var("clojure.core", "eval").invoke(form));
    }
}
