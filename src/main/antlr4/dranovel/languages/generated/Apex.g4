// A micro grammar for Apex: it recognises the methods, constructors and properties with a get/set
// block declared in classes, interfaces and enums, and skips everything else (triggers and
// anonymous blocks hold no declarations). Apex is case insensitive.
grammar Apex;

options { caseInsensitive = true; }

translationunit : (type_declaration | braces | anything)* EOF ;

type_declaration : (CLASS | INTERFACE | ENUM) ID ~('{' | '}' | ';')* '{' member* '}' ;
member : type_declaration
       | annotation
       | function_declaration
       | braces
       | anything
       ;

function_declaration : prefix* function_name ('(' balanced* ')' function_body | getters_and_or_setter) ;
function_name : ID ;
function_body : braces ;
getters_and_or_setter : '{' (ID* (';' | braces))+ '}' ;
prefix : annotation | ID | type_arguments | '.' | '[' | ']' ;
annotation : '@' ID ('(' balanced* ')')? ;
type_arguments : '<' (type_arguments | ~('<' | '>' | ';' | '{' | '}' | '(' | ')'))* '>' ;

braces : '{' balanced* '}' ;
balanced : braces | '(' balanced* ')' | ~('{' | '}' | '(' | ')') ;
anything : ~('{' | '}') ;

CLASS : 'class' ;
INTERFACE : 'interface' ;
ENUM : 'enum' ;

ID : [a-z_] [a-z0-9_]* ;
STRING : '\'' (~['\\\r\n] | '\\' .)* '\'' ;
BLOCK_COMMENT : '/*' .*? '*/' -> skip ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
WS : [ \t\r\n\f]+ -> skip ;
OTHER : . ;
