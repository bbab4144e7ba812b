/*
 * Parses JavaScript and TypeScript-flavoured sources with EcmaScriptFunctionListener and checks
 * each function's name, range and type. The cases cover declarations, arrows, object and class
 * members, a module-pattern factory, and test hooks.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.ECMAScriptLexer;
import dranovel.languages.generated.ECMAScriptParser;

class EcmaScriptFunctionListenerTest {
    /**
     * Renders each function as name:start-end:type and joins them with spaces, so a single string
     * checks the type as well as the range.
     */
    static String functions(String source) {
        return Parsing.walk(source, ECMAScriptLexer::new, ECMAScriptParser::new, ECMAScriptParser::program,
                new EcmaScriptFunctionListener()).getFunctions().stream()
                .map(f -> f.name + ":" + f.startLine + "-" + f.endLine + ":" + f.typeOfFunction)
                .collect(Collectors.joining(" "));
    }

    @Test
    void findsFunctionsAndClassMembers() {
        assertEquals("total:1-3:StandaloneFn f:5-7:FatArrrowFn exports.p:8-10:ExpressionFn a:11-11:PropertyNameFn"
                + " b:11-11:PropertyNameFn c:11-11:PropertyNameFn Cart.constructor:14-14:MemberFn"
                + " Cart.add:15-16:MemberFn Cart.clear:17-18:MemberFn Cart.render:19-19:MemberFn ready:21-24:StandaloneFn",
                functions("""
        function total(items: Item[]): number { // {
          return items.reduce((s, i) => s + i, 0) / 2;
        }
        const d = (x) => x * 2;
        export const f = async (n: number): Promise<string> => {
          return `${n / 100} {`;
        };
        exports.p = function (t) {
          return t.replace(/["{(]/g, '');
        };
        const o = { a: function () {}, b: () => {}, get c() {} };
        @C({ s: 1 })
        class Cart<T> extends Base<T> {
          constructor(private h: H) {}
          add(i: T): void {
          }
          clear = () => {
          };
          render() { return <a>{x.map(i => <b k={i} />)}</a>; }
        }
        $(document).ready(function () {
          $('#b').on('click', () => {
          });
        });
        """));
    }

    @Test
    void splitsAFactoryFunction() {
        // Twelve empty lines after each inner header give fixed ranges: load runs 3-16 and save
        // runs 17-30.
        String body = "\n".repeat(12);
        assertEquals("S (top-level context):1-2:ExpressionFn S.load:3-16:StandaloneFn S.save:17-30:ExpressionFn",
                functions("var S = (function () {\nvar s;\nfunction load() {\n[].forEach(function (i) {});" + body
                        + "}\nvar save = function () {" + body + "\n};\n})();"));
    }

    @Test
    void findsTestsAndHooks() {
        // The hook is Unknown and named beforeEach. it is named by its quoted description, and
        // test.skip with a template-literal title is a JasmineBddFn. describe keeps its own name
        // over 4-6, and the nested it inside it adds nothing.
        assertEquals("beforeEach:1-1:Unknown 'adds':2-2:FatArrrowFn `parses ${kind}`:3-3:JasmineBddFn"
                + " describe:4-6:FatArrrowFn", functions("""
        beforeEach(() => { reset(); });
        it('adds', () => {});
        test.skip(`parses ${kind}`, async function () {});
        describe('Cart', () => {
          it('is empty', () => {});
        });
        """));
    }
}
