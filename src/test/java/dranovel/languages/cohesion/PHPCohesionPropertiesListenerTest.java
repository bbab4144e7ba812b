/*
 * Parses a PHP file with the generated grammar and walks it with a PHPCohesionPropertiesListener.
 * The test checks the properties it collects, the class-qualified and global functions it records,
 * and an extra entry that gathers the code outside any function.
 */
package dranovel.languages.cohesion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import dranovel.languages.Parsing;
import dranovel.languages.generated.PHPLexer;
import dranovel.languages.generated.PHPParser;

class PHPCohesionPropertiesListenerTest {
    @Test
    void findsPropertiesFunctionsAndTheTopLevelCode() {
        String source = String.join("\n",
                "<?php",
                "namespace App;",
                "class Counter {",
                "    public const START = 0;",
                "    private static int $count = 0, $step;",
                "    var $legacy;",
                "    public function __construct(protected readonly ?Log $log, $plain = null) {}",
                "    public function inc(): int { return self::$count += $this->step; }",
                "}",
                "function reset() { Counter::$count = 0; }",
                "echo reset();",
                "");
        PHPCohesionPropertiesListener listener = Parsing.walk(source, PHPLexer::new, PHPParser::new,
                PHPParser::translationunit, new PHPCohesionPropertiesListener());

        // Each name is expected with a backslash before its dollar sign. The constant START is not
        // a property, and the promoted constructor parameter $log is one while $plain is not.
        assertEquals("\\$count \\$step \\$legacy \\$log",
                listener.getFields().stream().map(f -> f.name).collect(Collectors.joining(" ")));
        // Methods are qualified by their class and reset stays bare. A fourth entry named <global>
        // is expected with the span 0-1.
        assertEquals("Counter.__construct:7-7 Counter.inc:8-8 reset:10-10 <global>:0-1",
                listener.getFunctions().stream()
                .map(f -> f.name + ":" + f.startLine + "-" + f.endLine).collect(Collectors.joining(" ")));
        // The global entry's body is the top-level tokens outside the class and function, each
        // separated by one space, starting after the opening tag.
        assertEquals("namespace App ; echo reset ( ) ;", listener.getFunctions().get(3).body);
    }
}
