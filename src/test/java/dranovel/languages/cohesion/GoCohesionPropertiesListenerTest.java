/*
 * Parses a Go file with the generated Go grammar and walks it with a GoCohesionPropertiesListener.
 * The test checks the fields it collects from package-level variables and struct declarations, and
 * the functions it records.
 */
package dranovel.languages.cohesion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import dranovel.languages.Parsing;
import dranovel.languages.generated.GoLexer;
import dranovel.languages.generated.GoParser;

class GoCohesionPropertiesListenerTest {
    @Test
    void findsStructFieldsPackageVariablesAndFunctions() {
        String source = String.join("\n",
                "package counter",
                "",
                "var (",
                "\tdefaultStep = 1",
                "\tlimit int",
                ")",
                "",
                "var verbose = false",
                "",
                "type Counter struct {",
                "\tsync.Mutex",
                "\tcount, step int",
                "\tname string `json:\"name\"`",
                "}",
                "",
                "func (c *Counter) Inc() {",
                "\tvar local = c.step",
                "\tc.count += local",
                "}",
                "");
        GoCohesionPropertiesListener listener = Parsing.walk(source, GoLexer::new, GoParser::new,
                GoParser::translationunit, new GoCohesionPropertiesListener());

        // Fields keep source order: the two names in the grouped var block, the single var, then
        // the struct fields. The embedded sync.Mutex and the local variable in Inc add none, and
        // the struct tag leaves the name alone.
        assertEquals("defaultStep limit verbose count step name",
                listener.getFields().stream().map(f -> f.name).collect(Collectors.joining(" ")));
        // The method is recorded by its bare name without its receiver type; joining with no
        // separator works only because exactly one function is expected.
        assertEquals("Inc:16-19", listener.getFunctions().stream()
                .map(f -> f.name + ":" + f.startLine + "-" + f.endLine).collect(Collectors.joining()));
    }
}
