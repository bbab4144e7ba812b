/*
 * Checks that GroovyMethodListener finds script-level functions, class methods and constructors,
 * and prefixes class members with their enclosing class names. Calls taking closures and other
 * brace blocks must yield nothing.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.GroovyLexer;
import dranovel.languages.generated.GroovyParser;

class GroovyMethodListenerTest {
    /**
     * Parses from the translationunit rule and returns the found functions in the name:start-end
     * form of Parsing.describe.
     */
    static String functionsOf(String source) {
        return Parsing.describe(Parsing.walk(source, GroovyLexer::new, GroovyParser::new,
                GroovyParser::translationunit, new GroovyMethodListener()).getFunctions());
    }

    @Test
    void findsScriptFunctionsAndClassMethods() {
        assertEquals("greet:3-5 Greeter:8-9 toString:12-15 Greeter.Polite.\"says please\":17-17", functionsOf("""
                def names = ['a', 'b']

                def greet(String name) {
                    println "Hello ${name} {"
                }

                class Greeter {
                    Greeter(String name) {
                    }

                    @Override
                    String toString()
                    {
                        'Greeter'
                    }
                    static class Polite {
                        def "says please"() { 'please' }
                    }
                }
                """));
    }

    @Test
    void callsWithClosuresAndBodilessMethodsAreNoFunctions() {
        // A call with a trailing closure, an if-else chain, a method in an anonymous class and an
        // abstract method without a body must together give an empty description.
        assertEquals("", functionsOf("""
                x = names
                withRetry(3) {
                    println 'trying'
                }
                tasks.named('x').configure(y) {
                }
                if (names) {
                } else if (x) {
                }
                class Job {
                    def task = new Runnable() {
                        void run() { }
                    }
                    abstract void start()
                }
                """));
    }
}
