/*
 * Turns a parse-tree region into start and end line and column values. It descends to the first
 * and last tokens that are neither EOF nor whitespace-only. It then works out where the end
 * token's text finishes, allowing for tokens that span several lines. Each factory returns null
 * for null input or when no such token is found.
 */
package dranovel.languages;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * A source range spanning from the first to the last non-blank token of a region.
 */
public final class SourceRange {

    public final int startLine;
    public final int startColumn;
    public final int endLine;
    public final int endColumn;
    
    private SourceRange(Token start, Token end) {
        startLine = start.getLine();
        startColumn = start.getCharPositionInLine();
        
        String text = end.getText();
        int lineBreaks = (int) text.chars().filter(c -> c == '\n').count();
        this.endLine = end.getLine() + lineBreaks;
        this.endColumn = lineBreaks == 0 ?
                end.getCharPositionInLine() + text.length() :
                text.length() - text.lastIndexOf('\n') - 1;
    }

    public static SourceRange between(Token start, Token end) {
        return start == null || end == null ? null : new SourceRange(start, end);
    }
    
    public static SourceRange of(ParserRuleContext ctx) {
        // Uses one context as both ends, so the range covers its first through last real token.
        return ctx == null ? null :  SourceRange.between(ctx, ctx);
    }
    
    public static SourceRange between(ParserRuleContext start, ParserRuleContext end) {
        if (start == null || end == null) {
            return null;
        }
        // Either search can return null, for example for a region holding only whitespace or EOF,
        // and then the range is null.
        Token startToken = firstRealToken(start);
        Token endToken = lastRealToken(end);
        return SourceRange.between(startToken, endToken);
    }

    private static Token firstRealToken(ParseTree ctx) {
        return realToken(ctx, false);
    }

    private static Token lastRealToken(ParseTree ctx) {
        return realToken(ctx, true);
    }

    /**
     * Depth-first search, visiting children left to right or right to left. The first real
     * terminal found wins, and a rule with no children yields null.
     */
    private static Token realToken(ParseTree ctx, boolean reverse) {
        if (ctx instanceof TerminalNode) {
            Token token = ((TerminalNode) ctx).getSymbol();
            return isReal(token) ? token : null;
        }
        int childCount = ctx.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ParseTree child = ctx.getChild(reverse ? childCount - 1 - i : i);
            Token result = realToken(child, reverse);
            if (result != null) return result;
        }
        return null;
    }

    private static boolean isReal(Token token) {
        // The type test comes first, so EOF is rejected regardless of its text.
        return token.getType() != Token.EOF && !token.getText().trim().isEmpty();
    }
}
