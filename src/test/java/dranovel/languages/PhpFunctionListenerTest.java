/*
 * Checks that PhpFunctionListener finds free functions and class methods with bodies, prefixes
 * methods of named classes and enums with that name, and marks constructors. Braces in HTML,
 * strings and heredocs must be ignored.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.PHPLexer;
import dranovel.languages.generated.PHPParser;

class PhpFunctionListenerTest {
    /**
     * Parses from translationunit and returns the listener.
     */
    static PhpFunctionListener walk(String source) {
        return Parsing.walk(source, PHPLexer::new, PHPParser::new, PHPParser::translationunit,
                new PhpFunctionListener());
    }

    @Test
    void findsFreeFunctionsAndMethodsQualifiedByTheirClass() {
        PhpFunctionListener listener = walk(String.join("\n",
                "<h1>Don't { panic</h1>",
                "<?php",
                "abstract class Cart extends Base implements \\Countable {",
                "    private array $items = ['{'];",
                "    public function __CONSTRUCT(private int $max) { $this->items = []; }",
                "    abstract protected function total(): int;",
                "    public static function &count(): int",
                "    {",
                "        return count($this->items); // ?",
                "    }",
                "}",
                "function helper($a) { return $a . \"}\"; }",
                ""));

        assertEquals("Cart.__CONSTRUCT:5-5 Cart.count:7-10 helper:12-12",
                Parsing.describe(listener.getFunctions()));
        // __CONSTRUCT in upper case is still recognised as a constructor.
        assertEquals(FunctionDefinition.FunctionTypes.Constructor, listener.getFunctions().get(0).typeOfFunction);
        // A free function is typed Unknown.
        assertEquals(FunctionDefinition.FunctionTypes.Unknown, listener.getFunctions().get(2).typeOfFunction);
        // The body keeps its braces and the quoted brace, with whitespace dropped.
        assertEquals("{return$a.\"}\";}", listener.getFunctions().get(2).body);
    }

    @Test
    void skipsInterfaceMethodsHeredocsHtmlAndClassConstants() {
        PhpFunctionListener listener = walk(String.join("\n",
                "<?php",
                "interface Shape { function area(): float; }",
                "$names = [Cart::class, 'x'];",
                "if (!function_exists('render')) {",
                "    function render() {",
                "        $html = <<<HTML",
                "        <b>{</b>",
                "        HTML;",
                "        ?><p>}</p><?php",
                "    }",
                "}",
                "$shape = new class(2) extends Base { function area() { return 1; } };",
                "#[Pure] enum Suit: string { case A = 'a'; public function label() {} }",
                ""));

        // The interface method has no body. render, declared inside an if block, has no prefix and
        // spans the heredoc and inline HTML with their braces. The anonymous class's area is
        // unprefixed, and Cart::class declares nothing. The enum's label takes Suit as prefix
        // despite the attribute and the case line.
        assertEquals("render:5-10 area:12-12 Suit.label:13-13",
                Parsing.describe(listener.getFunctions()));
    }
}
