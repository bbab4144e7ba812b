/*
 * Checks that KotlinFunctionListener reports outermost functions prefixed by their enclosing
 * class, together with init blocks, secondary constructors and Spek test blocks. Functions nested
 * inside another function are folded into it.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.KotlinLexer;
import dranovel.languages.generated.KotlinParser;

class KotlinFunctionListenerTest {
    @Test
    void findsOutermostFunctionsInitBlocksConstructorsAndSpekTests() {
        String source = String.join("\n",
                "package shop",
                "class Cart(private val repo: Repo) {",
                "    init { check(repo.ok) }",
                "    constructor() : this(Repo()) {",
                "        println(\"}\")",
                "    }",
                "    fun add(item: Item): Boolean {",
                "        fun log() {}",
                "        fun check(): Boolean {",
                "            return true",
                "        }",
                "        return check()",
                "    }",
                "    fun total() = items",
                "        .sumOf { it.price }",
                "    fun average() = total() /",
                "        items.size",
                "    abstract fun render(): String",
                "    companion object {",
                "        fun empty() = run {",
                "            Cart()",
                "        }",
                "    }",
                "}",
                "object CartSpec : Spek({",
                "    describe(\"a cart\") {",
                "        it(\"adds\") {",
                "            assert(true)",
                "        }",
                "    }",
                "})",
                "");
        KotlinFunctionListener listener = Parsing.walk(source, KotlinLexer::new, KotlinParser::new,
                KotlinParser::kotlinFile, new KotlinFunctionListener());

        // log and check inside add are absent, so add spans 7-13. Expression bodies continue onto
        // their next line, so total ends on 15 and average covers 16-17. The abstract render is
        // skipped, and empty is prefixed by Cart, not by the companion object. The Spek test joins
        // its describe and it labels with a dot, keeping their quotes.
        assertEquals("Cart.init:3-3 Cart.constructor:4-6 Cart.add:7-13 Cart.total:14-15 Cart.average:16-17"
                + " Cart.empty:20-22 \"a cart\".\"adds\":27-29",
                Parsing.describe(listener.getFunctions()));
        // The secondary constructor's body is only its brace block, without the this(...)
        // delegation, and the quoted brace does not close it.
        assertEquals("{println(\"}\")}", listener.getFunctions().get(1).body);
        // For total the stored body is only the lambda block, although its range covers both
        // lines.
        assertEquals("{it.price}", listener.getFunctions().get(3).body);
    }
}
