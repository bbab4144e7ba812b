/*
 * Parses a BrightScript program with BrightScriptFunctionListener and checks the recorded names,
 * line ranges and one body.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.BrightScriptLexer;
import dranovel.languages.generated.BrightScriptParser;

class BrightScriptFunctionListenerTest {
    @Test
    void findsSubsFunctionsAndNamedAnonymousFunctionsInAnyCase() {
        String source = String.join("\n",
                "Sub Main(args as Dynamic)",
                "    handler = function(msg) as Boolean",
                "        return msg <> invalid",
                "    end function",
                "    if handler(args) then print \"end sub\"",
                "End Sub",
                "REM a sum",
                "function Remainder(a as Integer, b = 2 as Integer) as Integer",
                "    return a mod b",
                "endfunction",
                "sayHello = FUNCTION(name as String) as String",
                "    return \"Hello, \" + name",
                "END FUNCTION",
                "");
        BrightScriptFunctionListener listener = Parsing.walk(source, BrightScriptLexer::new,
                BrightScriptParser::new, BrightScriptParser::program, new BrightScriptFunctionListener());

        // Main spans 1-6 without the anonymous handler assigned inside it, endfunction written as
        // one word closes Remainder on 10, and the upper-case FUNCTION assigned to sayHello is
        // named after its variable, on 11-13.
        assertEquals("Main:1-6 Remainder:8-10 sayHello:11-13", Parsing.describe(listener.getFunctions()));
        // Index 1 is Remainder; its body holds only the return statement's tokens joined without
        // spaces, and the parameter list and the as Integer return type stay out of it.
        assertEquals("returnamodb", listener.getFunctions().get(1).body);
    }
}
