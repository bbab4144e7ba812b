/*
 * Parses Dart sources with Dart2FunctionListener and Dart2CohesionPropertiesListener and checks
 * the recorded functions, their types, their scopes and the fields found. POINT is shared so that
 * both listeners are checked against the same class.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import dranovel.languages.cohesion.Dart2CohesionPropertiesListener;
import dranovel.languages.generated.Dart2Lexer;
import dranovel.languages.generated.Dart2Parser;

class Dart2FunctionListenerTest {
    /**
     * Lines: constructors on 5, 6-8 and 9, a getter on 10, an operator on 11-13, an abstract draw
     * on 14 and a top-level add on 16. Fields are declared static, final with two names, and var
     * with a map literal and an interpolated initializer.
     */
    static final String POINT = String.join("\n",
            "class Point<T extends num> extends Shape implements Comparable<Point<T>> {",
            "  static const int dimensions = 2;",
            "  final T x, y;",
            "  var cache = <String, int>{'a': 1}, label = 'p(${x + y})';",
            "  Point(this.x, this.y);",
            "  Point.fromList(List<T> xs) : x = xs[0], y = xs[1] {",
            "    print(xs);",
            "  }",
            "  factory Point.origin() => Point(0, 0);",
            "  double get length => x * x + y * y;",
            "  Point<T> operator +(Point<T> o) {",
            "    return Point(x + o.x, y + o.y);",
            "  }",
            "  void draw();",
            "}",
            "int add(int a, int b) => a + b;",
            "");

    @Test
    void findsMembersScopedByClassWithConstructorsTypedAndBodilessOnesSkipped() {
        Dart2FunctionListener listener = Parsing.walk(POINT, Dart2Lexer::new, Dart2Parser::new,
                Dart2Parser::compilationUnit, new Dart2FunctionListener());

        assertEquals("Point.Point:6-8 Point.Point:9-9 Point.length:10-10 Point.+:11-13 add:16-16",
                Parsing.describe(listener.getFunctions()));
        // Both named constructors, the factory included, are typed Constructor; the getter, the
        // operator and the top-level function are Unknown.
        assertEquals("Constructor Constructor Unknown Unknown Unknown", listener.getFunctions().stream()
                .map(f -> f.typeOfFunction.name()).collect(Collectors.joining(" ")));
    }

    @Test
    void recordsTestsScopedByTheirGroupsInsteadOfTheFunctionHoldingThem() {
        String source = String.join("\n",
                "void main() {",
                "  group('Point', () {",
                "    setUp(() { print('setup'); });",
                "    test('adds', () async {",
                "      expect(add(1, 2), 3);",
                "    }, skip: false);",
                "  });",
                "}",
                "");
        Dart2FunctionListener listener = Parsing.walk(source, Dart2Lexer::new, Dart2Parser::new,
                Dart2Parser::compilationUnit, new Dart2FunctionListener());

        // The hook and the test are scoped by the group's quoted name 'Point', with the quotes
        // kept; the test is named by its quoted description. main and the group closure are not
        // listed.
        assertEquals("'Point'.setUp:3-3 'Point'.'adds':4-6", Parsing.describe(listener.getFunctions()));
    }

    @Test
    void cohesionFindsEveryFieldOfStaticPlainAndTypedDeclarations() {
        Dart2CohesionPropertiesListener listener = Parsing.walk(POINT, Dart2Lexer::new, Dart2Parser::new,
                Dart2Parser::compilationUnit, new Dart2CohesionPropertiesListener());

        // Fields come from all three declaration lines in source order, with two names from each
        // multi-name line; the braces of the map literal and the interpolation in label's
        // initializer add none.
        assertEquals("dimensions x y cache label",
                listener.getFields().stream().map(f -> f.name).collect(Collectors.joining(" ")));
        // The cohesion listener finds the same five functions with the same ranges, but names them
        // without the class scope.
        assertEquals("Point:6-8 Point:9-9 length:10-10 +:11-13 add:16-16",
                Parsing.describe(listener.getFunctions()));
    }
}
