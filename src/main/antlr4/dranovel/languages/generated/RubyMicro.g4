// A micro grammar for Ruby: classes and modules, methods (plain, setter, singleton, endless),
// fibers, and BDD contexts and tests; everything else is skipped. A block runs from the keyword
// that opens it to its `end`, so the lexer makes a name of what follows `def` or a dot (a keyword,
// an operator, `name=`) and of a modifier `if`, `unless`, `while` or `until` (one that follows a
// value); it lexes heredocs, strings and regexes whole, and gives the `do` of a fiber, a context
// or a test its own type, so that their rules need no lookahead past their first line. Newlines
// are tokens, but not after a dot, a comma, `and` or `or`, where the statement goes on.
grammar RubyMicro;

tokens { NAMED_DO }

@lexer::members {
private static final java.util.regex.Pattern VALUE = java.util.regex.Pattern.compile(
        "(?s)(?!(do|then|else|elsif|when|and|or|not|in|if|unless|while|until|begin|case)$).*[\\w)\\]}\"'`/.]|.+[?!]");
private static final String QUOTED = "(\"(\\\\.|[^\"\\\\])*\"|'(\\\\.|[^'\\\\])*')";
// The text of a statement up to a `do` that makes it a fiber, a context or a test, as their rules
// read it.
private static final java.util.regex.Pattern NAMED = java.util.regex.Pattern.compile(
        "(?s)\\s*([a-z_]\\w*\\s*=\\s*Fiber\\.new(\\([^()]*\\))?|((RSpec\\.)?(describe|context)\\b\\s*([A-Z]\\w*(::[A-Z]\\w*)*|"
        + QUOTED + ")|it\\b\\s*" + QUOTED + ")(\\s*,.*)?)\\s*");
private Token last;
private int statementStart;
private final java.util.List<String> heredocs = new java.util.ArrayList<>();

@Override
public Token nextToken() {
    last = super.nextToken();
    if (java.util.Set.of(NL, SEMI, DO, RubyMicroParser.NAMED_DO).contains(last.getType())) {
        statementStart = _input.index();
    }
    return last;
}

private boolean after(int type) {
    return last != null && last.getType() == type;
}

// After a value, `if` is a modifier and `/` or `%` is an operator.
private boolean afterValue() {
    return after(SYMBOL) || after(VAR) || last != null && VALUE.matcher(last.getText()).matches();
}

// After a name, `/` or `%` that touches what follows starts a literal argument: `puts /x/`.
private boolean argumentAfterName() {
    return after(ID) && _input.LA(-2) == ' ' && _input.LA(1) != ' ';
}

// The rest of a percent literal, to the delimiter that closes the one just read.
private void percentLiteral() {
    int open = _input.LA(-1), close = "([{<".indexOf(open) < 0 ? open : ")]}>".charAt("([{<".indexOf(open));
    for (int depth = 1; depth > 0 && _input.LA(1) != EOF; getInterpreter().consume(_input)) {
        if (_input.LA(1) == '\\') {
            getInterpreter().consume(_input);
        } else if (_input.LA(1) == close) {
            depth--;
        } else if (_input.LA(1) == open) {
            depth++;
        }
    }
}

private void keyword() {
    if (after(DOT) || after(SCOPE) || after(DEF) || getText().matches("if|unless|while|until") && afterValue()) {
        setType(ID);
    } else if (getText().equals("do") && NAMED.matcher(_input.getText(Interval.of(statementStart, _tokenStartCharIndex - 1))).matches()) {
        setType(RubyMicroParser.NAMED_DO);
    }
}

// The bodies of the heredocs opened on the line this newline ends, up to their terminators.
private void heredocBodies() {
    for (String terminator : heredocs) {
        String line;
        do {
            StringBuilder text = new StringBuilder();
            while (_input.LA(1) != EOF && text.indexOf("\n") < 0) {
                text.append((char) _input.LA(1));
                getInterpreter().consume(_input);
            }
            line = text.toString().trim();
        } while (!line.equals(terminator) && _input.LA(1) != EOF);
    }
    heredocs.clear();
}
}

program : statement* EOF ;
statement : class_declaration | function_definition | singleton_definition | endless_method
          | fiber_creation | bdd_context | bdd_named_test | block | anything ;
body : statement* ;

class_declaration : class_header body END ;
class_header : (CLASS | MODULE) class_name ;
class_name : SCOPE? ID (SCOPE ID)* ;

function_definition : function_definition_header function_definition_body END ;
function_definition_header : DEF (setter_function_name | function_name) parens? ;
setter_function_name : SETTER ;
function_name : ID ;
function_definition_body : (~(EQ | LPAREN | DOT | SCOPE | END | CLASS | MODULE | DEF | DO | OPEN | LOOP) statement*)? ;
singleton_definition : singleton_definition_header function_definition_body END ;
singleton_definition_header : DEF receiver function_name parens? ;
receiver : (SELF | ID | VAR) (DOT | SCOPE) ;
endless_method : endless_function_definition_header EQ NL*
                 (block | parens | ~(NL | SEMI | END | CLASS | MODULE | DEF | DO | OPEN | LOOP | LPAREN | RPAREN))+
                 (NL | SEMI | EOF) ;
endless_function_definition_header : DEF receiver? endless_function_name parens? ;
endless_function_name : ID ;

fiber_creation : function_name EQ FIBER_NEW parens? NAMED_DO fiber_body END ;
fiber_body : statement* ;

bdd_context : DESCRIBE bdd_context_name (COMMA ~(NAMED_DO | NL)*)? NAMED_DO bdd_actual_test_body END ;
bdd_context_name : STRING | class_name ;
bdd_named_test : IT bdd_test_name (COMMA ~(NAMED_DO | NL)*)? NAMED_DO bdd_actual_test_body END ;
bdd_test_name : STRING ;
bdd_actual_test_body : statement* ;

block : (OPEN | DO) body END
      | LOOP (OPEN body END | ~(NL | SEMI | END | CLASS | MODULE | DEF | DO | NAMED_DO | OPEN | LOOP))* (NL | SEMI | DO) body END
      | CLASS SHIFT body END
      ;
parens : LPAREN (parens | ~(LPAREN | RPAREN))* RPAREN ;
anything : ~(END | CLASS | MODULE | DEF | DO | NAMED_DO | OPEN | LOOP) ;

CLASS : 'class' {keyword();} ;
MODULE : 'module' {keyword();} ;
DEF : 'def' {keyword();} ;
END : 'end' {keyword();} ;
DO : 'do' {keyword();} ;
OPEN : ('begin' | 'case' | 'if' | 'unless') {keyword();} ;
LOOP : ('while' | 'until' | 'for') {keyword();} ;
DESCRIBE : 'RSpec.'? ('describe' | 'context') {keyword();} ;
IT : 'it' {keyword();} ;
FIBER_NEW : 'Fiber.new' ;
SELF : 'self' ;
SETTER : NAME '=' {(after(DEF) || after(DOT) || after(SCOPE)) && "=~>".indexOf(_input.LA(1)) < 0}? {if (!after(DEF)) setType(ID);} ;
LABEL : NAME [?!]? ':' {_input.LA(1) != ':'}? ;
ID : NAME [?!]? ;
VAR : '@' '@'? NAME | '$' (NAME | ~[\r\n]) ;
SYMBOL : ':' (NAME [?!=]? | [-+*/%<=>!~^&|]+ | '[]' '='?) ;
NL : '\r'? '\n' {heredocBodies(); if (last != null && last.getText().matches("[.,]|and|or")) skip();} ;
OPERATOR_NAME : [-+*/%<=>!~^&|[\]]+ '@'? {after(DEF) || after(DOT)}? -> type(ID) ;
HEREDOC : '<<' (([~-] [a-zA-Z_] | [A-Z_]) [a-zA-Z_0-9]* | [~-]? ('\'' ~['\n]+ '\'' | '"' ~["\n]+ '"'))
          {heredocs.add(getText().replaceAll("^<<[~-]?['\"]?|['\"]$", ""));} ;
STRING : '"' ('\\' . | '#{' CODE* '}' | ~["\\])* '"' | '\'' ('\\' . | ~['\\])* '\'' | '`' ('\\' . | ~[`\\])* '`'
       | '?' {!afterValue()}? ('\\' . | ~[ \t\r\n])
       | '%' {!afterValue() || argumentAfterName()}? [qQwWiIrsx]? ~[a-zA-Z0-9= \t\r\n] {percentLiteral();}
       ;
REGEX : '/' {!afterValue()}? ('\\' . | ~[/\\])* '/' [a-z]*
      | '/' {argumentAfterName()}? ('\\' . | ~[/\\\r\n])* '/' [a-z]*
      ;
SCOPE : '::' ;
SHIFT : '<<' ;
LPAREN : '(' ;
RPAREN : ')' ;
DOT : '.' ;
SEMI : ';' ;
COMMA : ',' ;
EQ : '=' ;
COMMENT : '#' ~[\r\n]* -> skip ;
BLOCK_COMMENT : '=begin' {_tokenStartCharPositionInLine == 0}? .*? '\n=end' ~[\r\n]* -> skip ;
DATA : '__END__' {_tokenStartCharPositionInLine == 0}? ('\r'? '\n' .*? EOF)? -> skip ;
LINE_CONTINUATION : '\\' '\r'? '\n' -> skip ;
WS : [ \t\f\r]+ -> skip ;
OTHER : . ;

fragment NAME : [\p{L}_] [\p{L}\p{Nd}_]* ;
fragment CODE : STRING | '{' CODE* '}' | ~[{}"'] ;
