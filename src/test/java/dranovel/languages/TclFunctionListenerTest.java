/*
 * Parses Tcl snippets from translationunit with the generated lexer and parser and walks them with
 * a TclFunctionListener. The tests then compare Parsing.describe output for the procs and class
 * members it records, and check that braces inside comments and strings do not shift where a body
 * ends.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.TclLexer;
import dranovel.languages.generated.TclParser;

class TclFunctionListenerTest {
    /**
     * Shared by both tests, so every snippet gets the same start rule and a fresh listener.
     */
    static TclFunctionListener walk(String source) {
        return Parsing.walk(source, TclLexer::new, TclParser::new, TclParser::translationunit,
                new TclFunctionListener());
    }

    @Test
    void findsProcsAndClassMembersQualifiedByTheirClass() {
        TclFunctionListener listener = walk(String.join("\n",
                "namespace eval util {",
                "    proc clamp {v lo hi} {",
                "        return [expr {min(max($v, $lo), $hi)}]",
                "    }",
                "}",
                "oo::class create Account {",
                "    constructor {{initial 0}} { set balance $initial }",
                "    destructor { puts closing }",
                "    method deposit amount {",
                "        incr balance $amount",
                "    }",
                "}",
                "oo::define Account method withdraw {amount} { incr balance -$amount }",
                "itcl::class Shape {",
                "    method area {}",
                "    constructor {args} { init } { eval configure $args }",
                "    proc count {} { return 0 }",
                "}",
                "itcl::body Shape::area {} { return 0 }",
                ""));

        assertEquals("clamp:2-4 Account.constructor:7-7 Account.destructor:8-8 Account.deposit:9-11 "
                + "Account.withdraw:13-13 Shape.constructor:16-16 Shape.count:17-17 Shape::area:19-19",
                Parsing.describe(listener.getFunctions()));
        // Index 3 is Account.deposit: its body keeps the braces and line breaks but drops spaces
        // and indentation.
        assertEquals("{\nincrbalance$amount\n}", listener.getFunctions().get(3).body);
    }

    @Test
    void bracesCountOnlyAsTclCountsThem() {
        TclFunctionListener listener = walk(String.join("\n",
                "# a top-level comment {",
                "puts \"a top-level string {\"",
                "proc quote {s} {",
                "    regsub -all {\"} $s {\\\"} s ;# a \"quote\"",
                "    return \"\\{$s\"",
                "}",
                "set proc [info procs]; puts #notacomment{}",
                ""));

        assertEquals("quote:3-6", Parsing.describe(listener.getFunctions()));
    }
}
