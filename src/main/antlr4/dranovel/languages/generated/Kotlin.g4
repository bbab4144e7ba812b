// A micro grammar for Kotlin: it recognises functions (block bodies, `= wrapper { }` and expression
// bodies), classes, objects and interfaces with a body, init blocks, secondary constructors,
// properties of files and classes, and Spek groups and tests, and skips everything else. Newlines
// are tokens, since an expression body ends at the end of its line.
grammar Kotlin;

kotlinFile : member* EOF ;

member : property | init_function | constructor_function | statement ;
statement : class_block
          | function_declaration
          | guarded_function_expression
          | function_expression
          | spek_group
          | spek_test
          | full_body
          | parameters
          | '[' statement* ']'
          | anything
          ;

class_block : CLASS class_name? (parameters | ',' NL* | ~(NL | ';' | ',' | '{' | '}' | '(' | ')' | '[' | ']'))* '{' member* '}' ;
class_name : name ;

function_declaration : FUN type_parameters? receiver* function_name function_scope ;
guarded_function_expression : FUN type_parameters? receiver* function_name parameters type_part* '=' NL* expression_part*
                              full_body ('{' statement* '}' | expression_part)* ;
function_expression : FUN type_parameters? receiver* function_name parameters type_part* '=' expression_body ;
function_name : name ;
function_scope : parameters type_part* full_body ;
full_body : '{' statement* '}' ;
expression_body : NL* expression_part+ ;
expression_part : parameters | '[' statement* ']' | NL* (DOT | JOIN) NL* | BINARY NL*
                | ~(NL | ';' | DOT | JOIN | BINARY | '{' | '}' | '(' | ')' | '[' | ']') ;
parameters : '(' member* ')' ;
type_part : parameters | ~(NL | ';' | '=' | '{' | '}' | '(' | ')' | '[' | ']') ;
type_parameters : '<' (type_parameters | ~('<' | '>'))* '>' ;
receiver : name type_parameters? DOT ;

init_function : INIT function_body ;
constructor_function : CONSTRUCTOR function_scope ;
function_body : full_body ;

spek_group : GROUP '(' group_name ')' full_body ;
group_name : STRING ;
spek_test : IT '(' spek_test_name ')' function_body ;
spek_test_name : STRING ;

property : (VAL | VAR) type_parameters? receiver* property_name ;
property_name : name ;

name : ID | INIT | CONSTRUCTOR | GROUP | IT ;
anything : ~('{' | '}' | '(' | ')' | '[' | ']') ;

FUN : 'fun' ;
VAL : 'val' ;
VAR : 'var' ;
CLASS : 'class' | 'interface' | 'object' ;
CLASS_LITERAL : '::class' ;
INIT : 'init' ;
CONSTRUCTOR : 'constructor' ;
GROUP : 'describe' | 'context' ;
IT : 'it' ;
DOT : '.' | '?.' ;
JOIN : '?:' | '&&' | '||' | 'else' ;
BINARY : [-+*/%] | '==' | '!=' | '===' | '!==' | '<=' | '>=' ;
INCREMENT : '++' | '--' ;
ARROW : '->' ;
ASSIGN : '=' ;
LT : '<' ;
GT : '>' ;
LBRACE : '{' ;
RBRACE : '}' ;
LPAREN : '(' ;
RPAREN : ')' ;
LBRACK : '[' ;
RBRACK : ']' ;
COMMA : ',' ;
SEMI : ';' ;

STRING : '"""' .*? '"""' '"'* | '"' ('${' TEMPLATE '}' | '\\' . | ~["\\\r\n])* '"' ;
CHAR : '\'' (~['\\\r\n] | '\\' ~[\r\n]+?) '\'' ;
ID : [\p{L}_] [\p{L}\p{Nd}_]* | '`' ~[`\r\n]+ '`' ;
NL : '\r'? '\n' ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
BLOCK_COMMENT : '/*' (BLOCK_COMMENT | .)*? '*/' -> skip ;
WS : [ \t\f\r]+ -> skip ;
OTHER : . ;

fragment TEMPLATE : (STRING | '{' TEMPLATE '}' | ~[{}"])* ;
