/*
 * Checks that ObjectiveCMicroMethodListener, using the ObjectiveCMicro grammar, finds C functions
 * and methods in implementation blocks. It also names Kiwi and Specta test blocks by the chain of
 * their describe and context labels.
 */
package dranovel.languages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import dranovel.languages.generated.ObjectiveCMicroLexer;
import dranovel.languages.generated.ObjectiveCMicroParser;

class ObjectiveCMicroMethodListenerTest {
    /**
     * Parses from translationunit and returns only the list of found functions.
     */
    static List<FunctionDefinition> functionsOf(String source) {
        return Parsing.walk(source, ObjectiveCMicroLexer::new, ObjectiveCMicroParser::new,
                ObjectiveCMicroParser::translationunit, new ObjectiveCMicroMethodListener()).getFunctions();
    }

    @Test
    void findsMethodsBySelectorAndCFunctionsButNoDeclarations() {
        List<FunctionDefinition> fs = functionsOf("""
                #import "Calc.h" // @implementation X
                @protocol CalcDelegate;
                typedef NS_ENUM(NSInteger, CalcMode) { CalcModeBasic };
                static NSInteger Clamp(NSInteger v) { return v; }
                @interface Calc () {
                    NSInteger _count;
                }
                - (void)reset;
                @end
                @implementation Calc
                - (instancetype)init { return [super init]; }
                - (NSInteger)add:(NSInteger)a to:(NSInteger)b {
                    return a + b;
                }
                + (void)load:(void (^)(NSError *e))done :(id)x { done(@"#{"); }
                @end
                """);

        // Clamp has no prefix, while methods take the implementation class name and a full
        // selector whose keywords end with colons. An unlabeled second argument therefore gives
        // load::. The @implementation text inside the comment, the class extension's declarations
        // and its ivar block do not count.
        assertEquals("Clamp:4-4 Calc.init:11-11 Calc.add:to:12-14 Calc.load::15-15",
                Parsing.describe(fs));
        // The third entry, add:to:, keeps braces and drops whitespace in its body.
        assertEquals("{returna+b;}", fs.get(2).body);
    }

    @Test
    void namesKiwiAndSpectaTestsByTheirContexts() {
        List<FunctionDefinition> fs = functionsOf("""
                SPEC_BEGIN(CalcSpec)
                describe(@"Calc", ^{
                    beforeEach(^{ calc = [Calc new]; });
                    context(@"when adding", ^{
                        it(@"adds", ^{ [[theValue(4) should] equal:theValue(4)]; });
                    });
                    it(@"exists", ^{ });
                });
                sharedExamplesFor(@"a shape", ^(NSDictionary *data) {
                    it(@"draws", ^{
                    });
                });
                SPEC_END
                """);

        // Labels keep their quotes and are joined by >>. beforeEach does not appear, and
        // sharedExamplesFor acts as a context for its it block, which spans 10-11.
        assertEquals("\"Calc\">>\"when adding\">>\"adds\":5-5 \"Calc\">>\"exists\":7-7 "
                + "\"a shape\">>\"draws\":10-11", Parsing.describe(fs));
        // The first test's body is the block literal's braces with the nested message sends
        // inside.
        assertEquals("{[[theValue(4)should]equal:theValue(4)];}", fs.get(0).body);
    }
}
