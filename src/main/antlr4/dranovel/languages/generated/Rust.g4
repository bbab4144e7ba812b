// A micro grammar for Rust: it recognises functions, the impls, traits and modules that contain
// them, test modules (#[cfg(test)] mod name { }) and other top-level brace blocks, and skips
// everything else.
grammar Rust;

crate : item* EOF ;

item : containing_test_module_type
     | containing_type
     | function_declaration
     | top_level_block_statement
     | anything
     ;

containing_test_module_type : CFG_TEST attribute* visibility? MOD containing_type_name '{' item* '}' ;
containing_type : UNSAFE? IMPL generics? type_prefix* path generics? FOR type_prefix* impl_target_name generics? where_clause? '{' item* '}'
                | UNSAFE? IMPL generics? type_prefix* containing_type_name generics? where_clause? '{' item* '}'
                | visibility? UNSAFE? (TRAIT | MOD) containing_type_name generics? (':' ~('{' | ';')*)? where_clause? '{' item* '}'
                ;
containing_type_name : path ;
impl_target_name : path ;
path : '::'? IDENTIFIER ('::' IDENTIFIER)* ;
type_prefix : '&' | LIFETIME | MUT | DYN ;
where_clause : WHERE ~('{' | ';')* ;
generics : '<' (generics | ~('<' | '>'))* '>' ;
attribute : '#' '!'? '[' (attribute_part | ~(']' | '['))* ']' ;
attribute_part : '[' (attribute_part | ~(']' | '['))* ']' ;
visibility : PUB ('(' ~')'* ')')? ;

function_declaration : visibility? (CONST | ASYNC | UNSAFE | EXTERN STRING?)* FN identifier generics?
                       parameters ('->' ~('{' | ';' | WHERE)+)? where_clause? (function_body | ';') ;
identifier : IDENTIFIER ;
parameters : '(' (parameters | ~('(' | ')'))* ')' ;
function_body : '{' balanced* '}' ;

top_level_block_statement : '{' item* '}' ;

balanced : '{' balanced* '}' | ~('{' | '}') ;
anything : ~('{' | '}') ;

CFG_TEST : '#' [ \t]* '[' [ \t]* 'cfg' [ \t]* '(' [ \t]* 'test' [ \t]* ')' [ \t]* ']' ;
FN : 'fn' ;
IMPL : 'impl' ;
FOR : 'for' ;
TRAIT : 'trait' ;
MOD : 'mod' ;
PUB : 'pub' ;
CONST : 'const' ;
ASYNC : 'async' ;
UNSAFE : 'unsafe' ;
EXTERN : 'extern' ;
WHERE : 'where' ;
MUT : 'mut' ;
DYN : 'dyn' ;
ARROW : '->' ;
PATH_SEP : '::' ;
LBRACE : '{' ;
RBRACE : '}' ;
LPAREN : '(' ;
RPAREN : ')' ;
LBRACK : '[' ;
RBRACK : ']' ;
LT : '<' ;
GT : '>' ;
SEMI : ';' ;
RAW_STRING : 'b'? 'r' '#' .*? '"#' | 'b'? 'r"' ~'"'* '"' ;
STRING : 'b'? '"' (~["\\] | '\\' .)* '"' ;
CHAR : 'b'? '\'' (~['\\\r\n] | '\\' ~[\r\n]+?) '\'' ;
LIFETIME : '\'' [a-zA-Z_] [a-zA-Z0-9_]* ;
IDENTIFIER : ('r#')? [\p{L}_] [\p{L}\p{Nd}_]* ;
NUMBER : [0-9] [0-9a-zA-Z_]* ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
BLOCK_COMMENT : '/*' (BLOCK_COMMENT | .)*? '*/' -> skip ;
WS : [ \t\r\n]+ -> skip ;
OTHER : . ;
