/*
 * Checks that RustFunctionListener names functions with bodies by their trait, impl type or
 * module. It also tags trait implementations and tests in each function's metadata.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.RustLexer;
import dranovel.languages.generated.RustParser;

class RustFunctionListenerTest {
    @Test
    void scopesFunctionsByTheirContainerAndTagsTraitImplsAndTests() {
        String source = String.join("\n",
                "pub trait Shape {",
                "    fn area(&self) -> f64;",
                "    fn name(&self) -> String { String::from(\"shape\") }",
                "}",
                "impl<T: Copy> Point<T> {",
                "    pub(crate) fn new(x: T, y: T) -> Self {",
                "        Point { x, y }",
                "    }",
                "}",
                "impl fmt::Display for Point<i32> {",
                "    fn fmt(&self, f: &mut fmt::Formatter<'_>) -> fmt::Result { write!(f, \"{}\", '{') }",
                "}",
                "const _: () = {",
                "    fn hidden() {}",
                "};",
                "#[cfg(test)]",
                "mod tests {",
                "    #[test]",
                "    fn adds() {",
                "        assert_eq!(1 + 1, 2);",
                "    }",
                "}",
                "");
        RustFunctionListener listener = Parsing.walk(source, RustLexer::new, RustParser::new,
                RustParser::crate, new RustFunctionListener());

        // The trait's area has no body and is skipped. The generic impl is named Point without its
        // parameters, the Display impl is also named by Point, and the fn inside the const block
        // does not appear.
        assertEquals("Shape.name:3-3 Point.new:6-8 Point.fmt:11-11 tests.adds:19-21",
                Parsing.describe(listener.getFunctions()));
        // metadata prints as a map. It is empty for the trait default and the inherent method,
        // holds OverriddenMethod for the trait impl method, and holds TestCode for the #[test]
        // function inside the #[cfg(test)] module.
        assertEquals("[] [] [OverriddenMethod=true] [TestCode=true]", listener.getFunctions().stream()
                .map(f -> f.metadata.toString()).collect(Collectors.joining(" ")));
    }
}
