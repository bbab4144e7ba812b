/*
 * Parses a Swift snippet with the generated lexer and parser, starting at top_level, and walks the
 * tree with a SwiftFunctionListener through Parsing.walk. The recorded functions are then rendered
 * by Parsing.describe and compared as one string.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.SwiftLexer;
import dranovel.languages.generated.SwiftParser;

class SwiftFunctionListenerTest {
    @Test
    void findsFunctionsAndInitializersWithBodiesScopedByTheirType() {
        String source = String.join("\n",
                "protocol Store {",
                "    func save(_ item: Item)",
                "    init(name: String)",
                "}",
                "struct Item {",
                "    static func == (a: Item, b: Item) -> Bool { a.name == b.name }",
                "}",
                "class Cart: NSObject {",
                "    init(owner: String) {",
                "        super.init()",
                "    }",
                "    func add(_ item: Item) -> Bool {",
                "        let label = \"\\(item.name(\"}\"))\"",
                "        return true",
                "    }",
                "    class func empty() -> Cart { Cart(owner: \"\") }",
                "    enum State { case open; func next() -> State { .open } }",
                "}",
                "extension Cart.State {",
                "    func load<T>(_ x: T)",
                "        where T: Store",
                "    {",
                "    }",
                "}",
                "");
        SwiftFunctionListener listener = Parsing.walk(source, SwiftLexer::new, SwiftParser::new,
                SwiftParser::top_level, new SwiftFunctionListener());

        assertEquals("Item.==:6-6 Cart.init:9-11 Cart.add:12-15 Cart.empty:16-16 Cart.State.next:17-17"
                + " Cart.State.load:20-23", Parsing.describe(listener.getFunctions()));
        // Index 1 is Cart.init, since Item.== comes first; its body keeps the braces but loses all
        // whitespace.
        assertEquals("{super.init()}", listener.getFunctions().get(1).body);
    }
}
