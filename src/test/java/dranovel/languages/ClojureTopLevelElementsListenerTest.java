/*
 * Parses a Clojure file with ClojureTopLevelElementsListener and checks which top-level forms it
 * names, with their line ranges and one body.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.ClojureNamedElementsLexer;
import dranovel.languages.generated.ClojureNamedElementsParser;

class ClojureTopLevelElementsListenerTest {
    @Test
    void findsTopLevelDefinitionsAndRecordMethodsButNotDiscardedOrNestedForms() {
        // The character literal \( and the string "(" in label must not open a form. The comment
        // block and the #_-discarded defn each hold a defn that must not be recorded.
        String source = String.join("\n",
                "(ns shapes (:require [clojure.string :as str]))",
                "(def ^:private pi Math/PI)",
                "(defn- label [s] (str/upper-case (str s \\( \"(\")))",
                "(defrecord Circle [r]",
                "  Shape",
                "  (area [_]",
                "    (* pi r r)))",
                "(comment (defn not-top-level [] 1))",
                "#_(defn discarded [] 2)",
                "(defmacro unless [c & body]",
                "  `(if ~c nil (do ~@body)))",
                "");
        ClojureTopLevelElementsListener listener = Parsing.walk(source, ClojureNamedElementsLexer::new,
                ClojureNamedElementsParser::new, ClojureNamedElementsParser::file,
                new ClojureTopLevelElementsListener());

        // ns is not listed, and def with metadata and defn- keep their plain names. The record
        // method is qualified as Circle.area on 6-7, and the defmacro's syntax-quoted body keeps
        // unless on 10-11.
        assertEquals("pi:2-2 label:3-3 Circle.area:6-7 unless:10-11",
                Parsing.describe(listener.getFunctions()));
        // A record method's body starts at its argument vector, without the name area, with
        // whitespace removed.
        assertEquals("[_](*pirr)", listener.getFunctions().get(2).body);
    }
}
