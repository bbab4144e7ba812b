/*
 * Runs CSharpMethodMicroListener over C# sources and checks names, line ranges, function types and
 * bodies. functionsOf wraps the parse and walk, so each test passes only source text and reads
 * back the list in source order.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.CSharpMicroLexer;
import dranovel.languages.generated.CSharpMicroParser;

class CSharpMethodMicroListenerTest {
    static List<FunctionDefinition> functionsOf(String source) {
        return Parsing.walk(source, CSharpMicroLexer::new, CSharpMicroParser::new,
                CSharpMicroParser::translationunit, new CSharpMethodMicroListener()).getFunctions();
    }

    @Test
    void findsMethodsConstructorsAndLocalFunctionsQualifiedByTheirFunctions() {
        // Traps in the source include a base(id) call after a constructor header, an abstract
        // method with no body, an interpolated string with an escaped }}, two local functions, and
        // a string literal holding {.
        List<FunctionDefinition> functions = functionsOf("""
                namespace Shop
                {
                    public class Order : Entity
                    {
                        public Order(int id) : base(id) { }
                        public abstract void Check();
                        public override string ToString() => $"Order {Id} }}";
                        public decimal Tax(string region)
                        {
                            int Round(decimal d) => (int)d;
                            decimal Rate(string r)
                            {
                                return r == "{" ? 0.2m : 0m;
                            }
                            Validate(this);
                            return Round(Rate(region));
                        }
                    }
                }
                """);

        assertEquals("Order:5-5 ToString:7-7 Tax:8-17 Tax.Rate:11-14", Parsing.describe(functions));
        // The base(id) initializer does not stop Order from being found, and it is typed
        // Constructor.
        assertEquals(FunctionDefinition.FunctionTypes.Constructor, functions.get(0).typeOfFunction);
        // The expression body keeps the arrow and the final semicolon, and the braces inside the
        // interpolated string, including }}, stay inside the literal instead of ending the body.
        assertEquals("=>$\"Order {Id} }}\";", functions.get(1).body);
    }

    @Test
    void readsEveryShapeOfHeaderAndTakesNoStatementForADeclaration() {
        List<FunctionDefinition> functions = functionsOf("""
                record Point(int X, int Y)
                {
                    public (int a, int b) Pair() => (X, Y);
                    int IComparable<Point>.CompareTo(Point other) { return 0; }
                    public IEnumerable<T> Map<T>(Func<Point, T> f) where T : class, new()
                    {
                        if (X > 0) { } else if (Y > 0) { Run(static async () => { await Wait(); }); }
                        var p = new Point(1, 2) { X = 3 };
                        try { } catch when (X > 0) { }
                        yield return f(this);
                    }
                    public class Inner { public Inner() { } }
                }
                """);

        // CompareTo is named without its interface prefix. The lambda, the object initializer, the
        // catch when clause and the yield return inside Map all stay within its range 5-11 and add
        // no functions.
        assertEquals("Pair:3-3 CompareTo:4-4 Map:5-11 Inner:12-12", Parsing.describe(functions));
        // Map is an ordinary method, so it is typed Unknown rather than Constructor.
        assertEquals(FunctionDefinition.FunctionTypes.Unknown, functions.get(2).typeOfFunction);
        // The nested class's constructor is typed Constructor and listed under its bare name,
        // Inner.
        assertEquals(FunctionDefinition.FunctionTypes.Constructor, functions.get(3).typeOfFunction);
    }
}
