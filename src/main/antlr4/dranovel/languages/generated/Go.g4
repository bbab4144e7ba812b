// A micro grammar for Go: it recognises function and method declarations, struct fields and
// package-level variables, and skips everything else. Newlines are tokens, since they end a
// bodiless declaration, a struct field and a variable.
grammar Go;

translationunit : toplevel* EOF ;

toplevel : function_declaration
         | type_declaration
         | var_declaration
         | anything
         ;

function_declaration : FUNC parameters? function_name type_parameters? parameters result? function_scope? ;
function_name : ID ;
type_parameters : '[' balanced* ']' ;
parameters : '(' balanced* ')' ;
result : result_part+ ;
result_part : parameters | '[' balanced* ']' | ID | '.' | '*' | MAP | CHAN | ARROW
            | INTERFACE braces | STRUCT braces | FUNC parameters ;
function_scope : braces ;

type_declaration : TYPE struct_spec
                 | TYPE '(' (struct_spec | balanced)* ')'
                 ;
struct_spec : ID type_parameters? STRUCT struct_body ;
struct_body : '{' (struct_field | braces | ~('{' | '}'))* '}' ;
struct_field : variable_name (',' variable_name)* ~(NL | ';' | '{' | '}' | '.' | ',') on_line* ;

var_declaration : VAR var_spec
                | VAR '(' (var_spec | NL | ';')* ')'
                ;
var_spec : variable_name (',' variable_name)* on_line* ;
variable_name : ID ;

on_line : braces | '(' balanced* ')' | '[' balanced* ']' | ~(NL | ';' | '{' | '}' | '(' | ')' | '[' | ']') ;
braces : '{' balanced* '}' ;
balanced : braces | '(' balanced* ')' | '[' balanced* ']' | ~('{' | '}' | '(' | ')' | '[' | ']') ;
anything : . ;

FUNC : 'func' ;
TYPE : 'type' ;
VAR : 'var' ;
STRUCT : 'struct' ;
INTERFACE : 'interface' ;
MAP : 'map' ;
CHAN : 'chan' ;
ARROW : '<-' ;
LBRACE : '{' ;
RBRACE : '}' ;
LPAREN : '(' ;
RPAREN : ')' ;
LBRACK : '[' ;
RBRACK : ']' ;
DOT : '.' ;
STAR : '*' ;
COMMA : ',' ;
SEMI : ';' ;

ID : [\p{L}_] [\p{L}\p{Nd}_]* ;
STRING : '"' (~["\\\r\n] | '\\' .)* '"'
       | '`' ~'`'* '`'
       ;
RUNE : '\'' (~['\\\r\n] | '\\' ~[\r\n] ~['\r\n]*)  '\'' ;
NUMBER : [0-9] [0-9a-zA-Z_.]* ;
NL : '\r'? '\n' ;
BLOCK_COMMENT : '/*' .*? '*/' -> skip ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
WS : [ \t\f\r]+ -> skip ;
OTHER : . ;
