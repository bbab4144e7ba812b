// The lexer of the Python grammars (Python3, Python3Micro), imported by both. Newlines inside
// brackets, blank lines and comment lines vanish; a logical line ends with NEWLINE, and the column
// of the first token of the next line opens a block with INDENT or closes blocks with DEDENT.
// INDENT and DEDENT are parser tokens (imports/PythonParsing.g4), so each grammar hands their
// types to its lexer.
lexer grammar PythonLexing;

@lexer::members {
private final java.util.Deque<Token> pending = new java.util.ArrayDeque<>();
private final java.util.Deque<Integer> indents = new java.util.ArrayDeque<>();
private Token last;
private int opened;

@Override
public Token nextToken() {
    while (pending.isEmpty()) {
        Token token = super.nextToken();
        boolean eof = token.getType() == EOF;
        if (last != null && last.getType() != NEWLINE && (eof || token.getType() == NEWLINE && opened == 0)) {
            add(eof ? synthetic(NEWLINE, last.getLine()) : token);
        }
        if (token.getType() == NEWLINE) {
            continue;
        }
        if (last == null || last.getType() == NEWLINE) {
            int column = eof ? 0 : token.getCharPositionInLine();
            for (; !indents.isEmpty() && indents.peek() > column; indents.pop()) {
                add(synthetic(DEDENT, last.getLine()));
            }
            if (column > (indents.isEmpty() ? 0 : indents.peek())) {
                indents.push(column);
                add(synthetic(INDENT, token.getLine()));
            }
        }
        add(token);
    }
    return pending.poll();
}

private void add(Token token) {
    pending.add(token);
    last = token;
}

// Empty text, never null; a DEDENT takes the line of the statement it follows, so a block ends
// on its last statement whatever blank lines come after it.
private static Token synthetic(int type, int line) {
    CommonToken token = new CommonToken(type, "");
    token.setLine(line);
    return token;
}
}

DEF : 'def' ;
CLASS : 'class' ;
NAME : [\p{L}_] [\p{L}\p{Nd}_]* ;
STRING : [a-zA-Z]? [a-zA-Z]? ( '\'\'\'' ('\\' . | .)*? '\'\'\'' | '"""' ('\\' . | .)*? '"""'
                             | '\'' ('\\' . | ~['\\\r\n])* '\'' | '"' ('\\' . | ~["\\\r\n])* '"' ) ;
OPEN : [([{] {opened++;} ;
CLOSE : [)\]}] {opened--;} ;
COLON : ':' ;
NEWLINE : '\r'? '\n' ;
COMMENT : '#' ~[\r\n]* -> skip ;
LINE_JOIN : '\\' '\r'? '\n' -> skip ;
WS : [ \t\f\r]+ -> skip ;
OTHER : . ;
