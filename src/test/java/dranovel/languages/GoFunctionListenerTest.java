/*
 * Checks that GoFunctionListener lists functions and methods from a Go file in source order, and
 * skips a declaration that has no body.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.GoLexer;
import dranovel.languages.generated.GoParser;

class GoFunctionListenerTest {
    static final String SOURCE = String.join("\n",
            "package shapes",
            "",
            "import \"math\"",
            "",
            "type Circle struct {",
            "\tRadius float64",
            "}",
            "",
            "func (c *Circle) Area() float64 {",
            "\treturn math.Pi * c.Radius * c.Radius",
            "}",
            "",
            "func asmSqrt(x float64) float64",
            "",
            "func Map[T any](xs []T, f func(T) T) []T {",
            "\tfor i := range xs {",
            "\t\txs[i] = f(xs[i])",
            "\t}",
            "\treturn xs",
            "}",
            "");

    @Test
    void findsFunctionsAndMethodsButNotBodilessDeclarations() {
        GoFunctionListener listener = Parsing.walk(SOURCE, GoLexer::new, GoParser::new,
                GoParser::translationunit, new GoFunctionListener());

        // The method Area is named without its receiver type, and the generic Map keeps its plain
        // name. Each range runs from the func line to the closing brace.
        assertEquals("Area:9-11 Map:15-20", Parsing.describe(listener.getFunctions()));
        // The body keeps its braces and drops all whitespace between tokens.
        assertEquals("{returnmath.Pi*c.Radius*c.Radius}", listener.getFunctions().get(0).body);
    }
}
