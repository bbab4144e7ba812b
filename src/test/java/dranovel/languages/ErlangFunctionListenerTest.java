/*
 * Checks that ErlangFunctionListener, walked over a small module through Parsing.walk, reports
 * every function clause as its own entry and ignores the module, define, record and spec
 * attributes.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.ErlangLexer;
import dranovel.languages.generated.ErlangParser;

class ErlangFunctionListenerTest {
    @Test
    void recordsEachClausePastAttributesRecordsAndNestedBlocks() {
        String source = String.join("\n",
                "-module(shapes).",
                "-define(PI, 3.14159).",
                "-record(point, {x = 0.0 :: float(), y = 0.0}).",
                "-spec area(term()) -> number().",
                "area({circle, R}) ->",
                "    ?PI * R * R;",
                "area(#point{} = P) when P#point.x > 0; P#point.y > 0 ->",
                "    P#point.x * P#point.y.",
                "classify(N) ->",
                "    F = fun(X) -> case X of 0 -> zero; _ -> other end end,",
                "    F(N).",
                "");
        ErlangFunctionListener listener = Parsing.walk(source, ErlangLexer::new, ErlangParser::new,
                ErlangParser::forms, new ErlangFunctionListener());

        // Both area clauses appear separately under the same name. The fun and case inside
        // classify add no entries, so classify spans 9-11.
        assertEquals("area:5-6 area:7-8 classify:9-11", Parsing.describe(listener.getFunctions()));
        // The second clause's body starts at its argument list and keeps the guard, with
        // whitespace dropped. The expected text holds no arrow and no closing dot.
        assertEquals("(#point{}=P)whenP#point.x>0;P#point.y>0P#point.x*P#point.y",
                listener.getFunctions().get(1).body);
    }
}
