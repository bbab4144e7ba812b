/*
 * Checks that ScalaMethodListener names methods with bodies by their trait or class and handles
 * block and expression bodies over several lines. It also names tests written in three styles by
 * their labels.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.ScalaLexer;
import dranovel.languages.generated.ScalaParser;

class ScalaMethodListenerTest {
    @Test
    void findsMethodsScopedByTheirTypeAndTestsJoinedByTheirGroups() {
        String source = String.join("\n",
                "trait Shape {",
                "  def area: Double",
                "  def label(): String = s\"${name(\"}\")} shape\"",
                "}",
                "class Cart(repo: Repo)",
                "    extends Base {",
                "  def add(item: Item): Boolean = {",
                "    true",
                "  }",
                "  def load() = Future {",
                "    repo.fetch()",
                "  }.map(_.size)",
                "  def pair = (1, 2)",
                "  def total =",
                "    items.map(_.price)",
                "      .sum",
                "}",
                "class CartSpec extends Specification {",
                "  \"A cart\" should {",
                "    \"adds\" in { ok }",
                "  }",
                "  describe(\"empty\") {",
                "    it(\"has no items\") { assert(true) }",
                "  }",
                "  test(\"total\") {}",
                "}",
                "");
        ScalaMethodListener listener = Parsing.walk(source, ScalaLexer::new, ScalaParser::new,
                ScalaParser::compilation_unit, new ScalaMethodListener());

        assertEquals("Shape.label:3-3 Cart.add:7-9 Cart.load:10-12 Cart.pair:13-13 Cart.total:14-16"
                + " \"A cart\" >> \"adds\":20-20 \"empty\" >> \"has no items\":23-23 \"total\":25-25",
                Parsing.describe(listener.getFunctions()));
        FunctionDefinition load = listener.getFunctions().get(2);
        assertEquals("Future{repo.fetch()} 10-12", load.body + " " + load.bodyRanges.get(0).startLine
                + "-" + load.bodyRanges.get(0).endLine);
        // An expression body without braces is stored as its tokens, here the tuple.
        assertEquals("(1,2)", listener.getFunctions().get(3).body);
    }
}
