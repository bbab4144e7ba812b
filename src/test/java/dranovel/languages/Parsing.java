/*
 * Builds the lexer, token stream and parser from the given factories and adds an error listener
 * that throws on the first lexer or parser error. It then runs the start rule and walks the
 * resulting tree with the listener, which is handed back for the caller to read. describe turns
 * the listener's results into one comparable string.
 */
package dranovel.languages;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Lexer;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeWalker;

/**
 * Parses source as a caller does (lexer, token stream, parser, start rule) and walks the tree with
 * a listener. A syntax error fails the test, since a micro grammar must take any real file.
 */
public final class Parsing {
    private Parsing() {
    }

    /**
     * P ties the parser factory to the start rule, so a reference such as
     * GoParser::translationunit fits the parser the factory builds. L gives the caller its own
     * listener type back without a cast.
     */
    public static <P extends Parser, L extends ParseTreeListener> L walk(String source,
            Function<CharStream, ? extends Lexer> lexer, Function<TokenStream, P> parser,
            Function<P, ParseTree> startRule, L listener) {
        Lexer theLexer = lexer.apply(CharStreams.fromString(source));
        P theParser = parser.apply(new CommonTokenStream(theLexer));
        // Throwing from syntaxError stops parsing at the first reported error and carries its line
        // and column into the test failure.
        BaseErrorListener failing = new BaseErrorListener() {
            @Override
            public void syntaxError(Recognizer<?, ?> recognizer, Object symbol, int line, int column,
                    String message, RecognitionException e) {
                throw new IllegalStateException("line " + line + ":" + column + " " + message);
            }
        };
        // Both listeners must be added before startRule.apply, since that call pulls tokens from
        // the lexer and parses. ANTLR's default console listener stays registered and reports
        // before this one throws.
        theLexer.addErrorListener(failing);
        theParser.addErrorListener(failing);
        ParseTreeWalker.DEFAULT.walk(listener, startRule.apply(theParser));
        return listener;
    }

    /** Each function as name:startLine-endLine, in the order found. */
    public static String describe(List<FunctionDefinition> functions) {
        // An empty list gives the empty string, which the Groovy test expects when nothing is
        // found.
        return functions.stream().map(f -> f.name + ":" + f.startLine + "-" + f.endLine)
                .collect(Collectors.joining(" "));
    }
}
