/*
 * Checks that JavaMethodListener, fed through the JavaMicro grammar, finds methods and
 * constructors that have bodies. In the second test each name carries every enclosing type,
 * outermost first and joined by dots, and typeOfFunction tells constructors from other methods.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.JavaMicroLexer;
import dranovel.languages.generated.JavaMicroParser;

class JavaMethodListenerTest {
    /**
     * Parses from the translationunit rule and returns the listener after the walk, so tests can
     * read both names and bodies.
     */
    static JavaMethodListener walk(String source) {
        return Parsing.walk(source, JavaMicroLexer::new, JavaMicroParser::new,
                JavaMicroParser::translationunit, new JavaMethodListener());
    }

    @Test
    void findsMethodsAndConstructors() {
        JavaMethodListener listener = walk("""
                package shop;

                public class Cart {
                    private final List<Item> items = new ArrayList<>();

                    public Cart() {
                    }

                    @Override
                    public String toString() {
                        return "Cart" + items;
                    }
                }
                """);

        // The field initializer with its generic type does not count as a method, and the empty
        // constructor still spans its two lines.
        assertEquals("Cart:6-7 toString:10-12", Parsing.describe(listener.getFunctions()));
        // The body of toString keeps its braces and the string literal with its quotes, with
        // whitespace removed.
        assertEquals("{return\"Cart\"+items;}", listener.getFunctions().get(1).body);
    }

    @Test
    void qualifiesNestedTypesAndSkipsBodilessAndAnonymousMethods() {
        JavaMethodListener listener = walk("""
                abstract class Shapes {
                    abstract double area();
                    static { System.out.println("} {"); }
                    private final Runnable log = new Runnable() {
                        public void run() { }
                    };
                    interface Visitor {
                        void visit(Shapes s);
                        default void visitAll() { }
                    }
                    enum Kind {
                        ROUND("o") { int corners() { return 0; } };
                        Kind(String symbol) { }
                    }
                    record Point(int x, int y) {
                        Point { assert x >= 0; }
                        Point scaled(int k) throws ArithmeticException { return new Point(x * k, y * k); }
                    }
                    class Outer { class Inner { Inner() { } } }
                }
                """);

        // The abstract method, the interface method without a body, the static initializer with
        // braces in its string, the anonymous Runnable's run and the enum constant's body are all
        // skipped. The compact record constructor is named after the record.
        assertEquals("Shapes.Visitor.visitAll:9-9 Shapes.Kind.Kind:13-13 Shapes.Point.Point:16-16"
                + " Shapes.Point.scaled:17-17 Shapes.Outer.Inner.Inner:19-19",
                Parsing.describe(listener.getFunctions()));
        // The enum constructor, the compact record constructor and Inner's constructor are typed
        // Constructor, and plain methods are typed Unknown.
        assertEquals("Unknown Constructor Constructor Unknown Constructor", listener.getFunctions().stream()
                .map(f -> f.typeOfFunction.name()).collect(Collectors.joining(" ")));
    }
}
