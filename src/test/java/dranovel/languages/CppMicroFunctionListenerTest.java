/*
 * Runs CppMicroFunctionListener over C++ sources and checks names, line ranges, types and bodies.
 * The cases cover member and out-of-class definitions, preprocessor branches that split functions,
 * and test macros named by their suites.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import dranovel.languages.FunctionDefinition.FunctionTypes;
import dranovel.languages.generated.CppMicroLexer;
import dranovel.languages.generated.CppMicroParser;

class CppMicroFunctionListenerTest {
    static List<FunctionDefinition> functionsOf(String source) {
        return Parsing.walk(source, CppMicroLexer::new, CppMicroParser::new, CppMicroParser::translationunit,
                new CppMicroFunctionListener()).getFunctions();
    }

    @Test
    void findsFunctionsMemberFunctionsAndConstructors() {
        List<FunctionDefinition> fs = functionsOf("""
                class Calc : public Base {
                    explicit Calc(int p) : Base(p), p_{p} { log("}"); } // void f() {
                    int twice(int x) const override { return 2 * x; }
                    virtual ~Calc() = default;
                };
                template <typename T>
                std::vector<T> Calc::add(T a, T b) const {
                    return {a, b};
                }
                """);

        // The destructor is absent, twice is named without its const override qualifiers, and the
        // out-of-class template definition is named Calc::add. Its range, 6-9, starts at the
        // template line.
        assertEquals("Calc:2-2 twice:3-3 Calc::add:6-9", Parsing.describe(fs));
        // The body is the brace block with whitespace removed, so the braced return {a, b} becomes
        // {a,b}.
        assertEquals("{return{a,b};}", fs.get(2).body);
        // The out-of-class definition Calc::add is typed MemberFn.
        assertEquals(FunctionTypes.MemberFn, fs.get(2).typeOfFunction);
    }

    @Test
    void readsFunctionsSplitByPreprocessorBlocks() {
        // open has two headers under #ifdef/#else sharing one body, and log has one header with
        // two alternative bodies. In wait, each branch opens a while loop, so counting both
        // branches would leave one brace unclosed.
        List<FunctionDefinition> fs = functionsOf("""
                #ifdef UNICODE
                int open(const wchar_t* p)
                #else
                int open(const char* p)
                #endif
                { }
                void log(int x)
                #if VERBOSE
                { a(x); }
                #else
                { }
                #endif
                int wait(int fd) {
                #ifdef _WIN32
                    while (poll(fd)) {
                #elif POSIX
                    while (select(fd)) {
                #endif
                    }
                }
                """);

        // Each range runs from the first header line to the #endif or final brace: open 1-6, log
        // 7-12 and wait 13-20.
        assertEquals("open:1-6 log:7-12 wait:13-20", Parsing.describe(fs));
        // log's body joins both alternative blocks, {a(x);} and {}, so the text of every
        // preprocessor branch is kept.
        assertEquals("{a(x);}{}", fs.get(1).body);
    }

    @Test
    void namesUnitTestsByTheirSuites() {
        // TEST_F is named TEST:suite:case. TEST_METHOD inside TEST_CLASS and the
        // [TestMethod]-marked Adds get their class prefix, with Adds's range 8-9 including its
        // attribute line. The plain helper inside TEST_CLASS stays unqualified.
        assertEquals("TEST:Calc:Adds:1-1 Calc.TEST_METHOD(Adds):3-3 helper:4-4 Calc.TestMethod(Adds):8-9",
                Parsing.describe(functionsOf("""
                        TEST_F(Calc, Adds) { EXPECT_EQ(4, add(2, 2)); }
                        TEST_CLASS(Calc) {
                            TEST_METHOD(Adds) { }
                            void helper() { }
                        };
                        [TestClass]
                        public ref class Calc {
                            [TestMethod]
                            void Adds() { }
                        };
                        """)));
    }
}
