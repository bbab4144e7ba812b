// A micro grammar for Erlang: it recognises functions, each clause with its name, arguments, guard
// and body, and skips attributes (records, macros, specs) and everything else.
grammar Erlang;

forms : (attribute | function | anything)* EOF ;

attribute : '-' ~END* END ;

function : functionClause (';' functionClause)* END ;
functionClause : tokAtom clauseArgs clauseGuard? '->' clauseBody ;
tokAtom : ATOM ;
clauseArgs : '(' expression* ')' ;
clauseGuard : WHEN ~'->'+ ;
clauseBody : expression+ ;

expression : block
           | '(' expression* ')'
           | '[' expression* ']'
           | '{' expression* '}'
           | ~(END | ';' | BLOCK_END | '(' | ')' | '[' | ']' | '{' | '}')
           ;
block : (BEGIN_BLOCK | FUN VARIABLE? '(' expression* ')') (expression | ';')* BLOCK_END ;

anything : . ;

// A full stop ends a form only when blank space or a comment follows it, as in R#rec.field
// the dot does not.
END : '.' { _input.LA(1) == EOF || Character.isWhitespace(_input.LA(1)) || _input.LA(1) == '%' }? ;
BEGIN_BLOCK : 'case' | 'if' | 'receive' | 'try' | 'begin' | 'maybe' ;
BLOCK_END : 'end' ;
FUN : 'fun' ;
WHEN : 'when' ;
ARROW : '->' ;
MINUS : '-' ;
SEMI : ';' ;
LPAREN : '(' ;
RPAREN : ')' ;
LBRACK : '[' ;
RBRACK : ']' ;
LBRACE : '{' ;
RBRACE : '}' ;
ATOM : [a-z] [a-zA-Z0-9_@]* | '\'' (~['\\] | '\\' .)* '\'' ;
VARIABLE : [A-Z_] [a-zA-Z0-9_@]* ;
STRING : '"' (~["\\] | '\\' .)* '"' ;
CHAR : '$' ('\\' . | .) ;
NUMBER : [0-9] [0-9a-zA-Z_#]* ('.' [0-9] [0-9eE_\-+]*)? ;
COMMENT : '%' ~[\r\n]* -> skip ;
WS : [ \t\r\n]+ -> skip ;
OTHER : . ;
