/*
 * Loads the IDE and remote MCP schema namespaces once, then checks their data by evaluating
 * Clojure forms given as strings, so each assertion compares plain Clojure values and not Java
 * objects. The forms pick out schema heads, property keys and property option maps by position.
 */
package lorvanor.event_tracking.schemas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import clojure.java.api.Clojure;
import clojure.lang.IFn;

class EventSchemasTest {
    /**
     * The eval helper below runs read-string first and then eval on the result, so qualified
     * symbols in a form resolve only after load has required their namespaces.
     */
    static final IFn EVAL = Clojure.var("clojure.core", "eval");

    @BeforeAll
    static void load() {
        // Must run before any test: without the require, evaluating the fully qualified schema
        // vars fails because their namespaces were never loaded.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("lorvanor.event-tracking.schemas.ide-events"),
                Clojure.read("lorvanor.event-tracking.schemas.remote-mcp-events"));
    }

    static Object eval(String form) {
        return EVAL.invoke(Clojure.var("clojure.core", "read-string").invoke(form));
    }

    @Test
    void genericIdeEventHasTheUserTheCommonAndAllEventSpecificProperties() {
        // The let splits the schema into its head, a skipped second element and the property
        // entries. ks holds each entry's key, so indices 0, 1, 9 and 10 and the last key pin the
        // order: user, common, then event-specific properties.
        assertEquals(Clojure.read("[:map :user-id :editor-type :git-author-email :trace-id :category]"), eval(
                "(let [[m _ & props] lorvanor.event-tracking.schemas.ide-events/generic-ide-event"
                        + "      ks (mapv first props)]"
                        + "  [m (ks 0) (ks 1) (ks 9) (ks 10) (peek ks)])"));
        assertEquals(Clojure.read("{}"), eval("lorvanor.event-tracking.schemas.ide-events/event-schemas"));
    }

    @Test
    void remoteMcpEventsAreKeyedByTypeAndDescribeTheirProperties() {
        // For each schema in event-schemas, element 7 is a property entry whose first is its key.
        // Its second, the options map, is compared only for the first schema.
        assertEquals(Clojure.read("[[:tool-name :prompt-name] {:description \"Name of the tool the agent called.\""
                + " :example \"code-health-review\"}]"), eval(
                "(let [schemas (vals lorvanor.event-tracking.schemas.remote-mcp-events/event-schemas)]"
                        + "  [(mapv #(first (nth % 7)) schemas) (second (nth (first schemas) 7))])"));
    }

    @Test
    void optionalPropertiesAreMarkedAndHashedOnesToo() {
        // Dropping the first two elements leaves only property entries, and juxt first second maps
        // each key to its options. select-keys keeps :optional and :hashed, so a required property
        // yields {}.
        assertEquals(Clojure.read("[{:optional true :hashed true} {:optional true} {}]"), eval(
                "(let [props (into {} (map (juxt first second))"
                        + "                (rest (rest lorvanor.event-tracking.schemas.ide-events/generic-ide-event)))]"
                        + "  (mapv #(select-keys (props %) [:optional :hashed]) [:git-author-email :trace-id :editor-type]))"));
    }
}
