/*
 * Runs the Python3Micro grammar and its listener over the full grammar test's source and expects
 * identical names, ranges and body text.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.Python3MicroLexer;
import dranovel.languages.generated.Python3MicroParser;

class Python3MicroFunctionListenerTest {
    @Test
    void findsOutermostFunctionsQualifiedByClassesEndingOnTheirLastStatement() {
        // Reusing SOURCE and FUNCTIONS keeps the two tests in step, so a change to either
        // expectation applies to both grammars.
        Python3MicroFunctionListener listener = Parsing.walk(Python3FunctionListenerTest.SOURCE,
                Python3MicroLexer::new, Python3MicroParser::new, Python3MicroParser::file_input,
                new Python3MicroFunctionListener());

        assertEquals(Python3FunctionListenerTest.FUNCTIONS, Parsing.describe(listener.getFunctions()));
        assertEquals("returnsum(self.prices)", listener.getFunctions().get(1).body);
    }
}
