/*
 * Checks that PowerShellFunctionListener finds function and filter definitions and script blocks
 * assigned to plain variables. It also names Pester blocks by their enclosing Describe and Context
 * labels.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.PowerShellLexer;
import dranovel.languages.generated.PowerShellParser;

class PowerShellFunctionListenerTest {
    /**
     * Parses from translationunit and returns the listener.
     */
    static PowerShellFunctionListener walk(String source) {
        return Parsing.walk(source, PowerShellLexer::new, PowerShellParser::new,
                PowerShellParser::translationunit, new PowerShellFunctionListener());
    }

    @Test
    void findsFunctionsAndNamedScriptBlocks() {
        PowerShellFunctionListener listener = walk(String.join("\n",
                "<# braces { in a block comment #>",
                "FUNCTION global:Get-Greeting([string]$Name = \"{\", $Opts = @{ Loud = $true })",
                "{",
                "    \"Hello, $Name }\" # a comment {",
                "}",
                "filter Select-Even { if ($_ % 2 -eq 0) { $_ } }",
                "$Validate = { param($x) $x -gt 0 }",
                "$size = @{ Name = 'Size'; Expression = { $_.Length } }",
                "$timer.Elapsed = { 'tick' }",
                "$text = @\"",
                "it's { \"here\"",
                "\"@",
                ""));

        // The upper-case keyword and the global: scope are accepted and dropped from the name.
        // Braces in default values, strings, comments and the here-string are skipped. Only
        // $Validate counts as a named block, not a hashtable entry or a block assigned to a
        // property.
        assertEquals("Get-Greeting:2-5 Select-Even:6-6 $Validate:7-7",
                Parsing.describe(listener.getFunctions()));
        // The body keeps its braces and the string with its inner brace, while the trailing
        // comment is gone.
        assertEquals("{\"Hello, $Name }\"}", listener.getFunctions().get(0).body);
    }

    @Test
    void namesPesterTestsAndHooksByTheirScopes() {
        PowerShellFunctionListener listener = walk(String.join("\n",
                "Describe \"Math\" -Tag 'unit' {",
                "    beforeall { $x = 1 }",
                "    context 'adding' {",
                "        It \"adds \"\"two\"\"\" { 1 + 1 | Should -Be 2 }",
                "        It 'handles <a>' -TestCases @( @{ a = 1 } ) {",
                "            param($a)",
                "        }",
                "        AfterEach { }",
                "    }",
                "    It \"subtracts\" { }",
                "}",
                ""));

        // Labels lose their outer quotes but keep doubled inner quotes as written, and hooks are
        // named by their keyword as spelled. The -Tag and -TestCases arguments are ignored, and
        // each test starts on its It line.
        assertEquals("Math.beforeall:2-2 Math.adding.adds \"\"two\"\":4-4 Math.adding.handles <a>:5-7 "
                + "Math.adding.AfterEach:8-8 Math.subtracts:10-10",
                Parsing.describe(listener.getFunctions()));
    }
}
