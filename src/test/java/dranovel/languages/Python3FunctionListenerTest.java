/*
 * Checks that Python3FunctionListener, with the full Python 3 grammar, finds outermost functions
 * prefixed by their enclosing classes and ends each on its last statement. SOURCE and FUNCTIONS
 * are read by the micro grammar test as well.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.Python3Lexer;
import dranovel.languages.generated.Python3Parser;

class Python3FunctionListenerTest {
    // No trailing newline: the lexer ends the last line and closes the blocks at the end of input.
    static final String SOURCE = """
            import os


            class Shop:
                \"""Not code: def fake(): pass\"""

                class Item:
                    def __init__(self, name,
                                 price=0):
                        self.name = name

                @property
                def total(self): return sum(self.prices)

                async def load(self, path):
                    def load(line):
                        return line
                    def parse(line):
                        return load(line).split(":")
                    with open(path) as f:
                        return [parse(l) for l in f]

                    # a comment after the last statement


            def main():
                Shop().load(os.getcwd())""";

    /**
     * Both Python test classes compare against these names and ranges, so the two grammars must
     * agree.
     */
    static final String FUNCTIONS = "Shop.Item.__init__:8-10 Shop.total:13-13 Shop.load:15-21 main:26-27";

    @Test
    void findsOutermostFunctionsQualifiedByClassesEndingOnTheirLastStatement() {
        Python3FunctionListener listener = Parsing.walk(SOURCE, Python3Lexer::new, Python3Parser::new,
                Python3Parser::file_input, new Python3FunctionListener());

        assertEquals(FUNCTIONS, Parsing.describe(listener.getFunctions()));
        // The one-line def keeps only the statement after the colon, with whitespace removed.
        assertEquals("returnsum(self.prices)", listener.getFunctions().get(1).body);
    }
}
