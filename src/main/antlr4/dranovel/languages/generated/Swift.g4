// A micro grammar for Swift: it recognises functions and initializers (with or without a body, as
// in protocols) and the classes, structs, enums and extensions that contain them, and skips
// everything else. Newlines are tokens, since a bodiless declaration ends at the end of its line.
grammar Swift;

top_level : statement* EOF ;

statement : class_block
          | function_declaration
          | init_declaration
          | '{' statement* '}'
          | '(' statement* ')'
          | '[' statement* ']'
          | anything
          ;

class_block : TYPE class_name ~(FUNC | INIT | VAR | '{' | '}')* '{' statement* '}' ;
class_name : ID MEMBER* ;

function_declaration : FUNC function_name signature* (NL* function_scope)? ;
function_name : ID | OP ;
init_declaration : INIT signature* (NL* function_scope)? ;
signature : '(' statement* ')' | '[' statement* ']' | NL+ WHERE | ~(NL | '{' | '}' | '(' | ')' | '[' | ']') ;
function_scope : '{' statement* '}' ;

anything : ~('{' | '}' | '(' | ')' | '[' | ']') ;

TYPE : 'class' | 'struct' | 'enum' | 'extension' ;
FUNC : 'func' ;
INIT : 'init' ;
VAR : 'var' | 'let' ;
WHERE : 'where' ;
MEMBER : '.' [\p{L}_] [\p{L}\p{Nd}_]* ;
OP : [-/=+!*%<>&|^~?]+ ;
LBRACE : '{' ;
RBRACE : '}' ;
LPAREN : '(' ;
RPAREN : ')' ;
LBRACK : '[' ;
RBRACK : ']' ;

STRING : '"""' .*? '"""' | '"' ('\\(' TEMPLATE ')' | '\\' . | ~["\\\r\n])* '"' ;
ID : [\p{L}_] [\p{L}\p{Nd}_]* | '`' ~[`\r\n]+ '`' ;
NL : '\r'? '\n' ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
BLOCK_COMMENT : '/*' (BLOCK_COMMENT | .)*? '*/' -> skip ;
WS : [ \t\f\r]+ -> skip ;
OTHER : . ;

fragment TEMPLATE : (STRING | '(' TEMPLATE ')' | ~[()"])* ;
