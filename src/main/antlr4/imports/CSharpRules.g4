// The rules of the C# micro grammar CSharpMicro, which CSharpCohesion imports too: it recognises
// classes, structs, interfaces and records, methods and constructors with a block or an expression
// body, and local functions in method bodies, and skips everything else (bodiless members,
// properties, operators). A declaration needs a type or a modifier before its name, so a call such
// as `Validate(item);` is none. A class keyword that starts no class (`where T : class`, a variable
// `record`) is skipped with the token after it, so that no class can be read both ways (which would
// make the parser look ahead over whole classes).
grammar CSharpRules;

translationunit : (class_declaration | function_declaration | anything)* EOF ;

class_declaration : CLASS CLASS? class_name ~('{' | '}' | ';')* (class_body | ';') ;
class_name : ID ;
class_body : '{' member* '}' ;
member : class_declaration | function_declaration | braces | ~('{' | '}' | CLASS) | CLASS (braces | ~(ID | CLASS | '{' | '}')) ;

function_declaration : type_ref (ID type_args? '.')* function_name type_args? parameters
                       (':' ID parameters | WHERE ~('{' | '}' | ';' | '=>')*)? full_method_definition ;
function_name : ID ;
full_method_definition : function_body | expression_body_definition ;
function_body : '{' (function_declaration | function_body | ~('{' | '}'))* '}' ;
expression_body_definition : '=>' (braces | ~('{' | '}' | ';'))* ';' ;

type_ref : (ID | '(' type_ref ID? (',' type_ref ID?)+ ')') (type_args | '.' ID | '[' ','* ']' | '?' | '*')* ;
type_args : '<' (type_args | '(' balanced* ')' | ID | '.' | ',' | '?' | '[' | ']')* '>' ;
parameters : '(' balanced* ')' ;
braces : '{' balanced* '}' ;
balanced : braces | '(' balanced* ')' | ~('{' | '}' | '(' | ')') ;
anything : ~CLASS | CLASS ~(ID | CLASS) ;

WHERE : 'where' ;
CLASS : 'class' | 'struct' | 'interface' | 'record' ;
KEYWORD : 'if' | 'for' | 'foreach' | 'while' | 'switch' | 'using' | 'lock' | 'fixed' | 'catch'
        | 'new' | 'async' | 'operator' | 'enum' | 'in' | 'is' | 'as' ;
ID : '@'? [\p{L}_] [\p{L}\p{Nd}_]* ;
STRING : '$'* '"""' .*? '"""'
       | '"' (~["\\\r\n] | '\\' .)* '"'
       | '@"' (~'"' | '""')* '"'
       | '$"' (~["\\{\r\n] | '\\' . | '{{' | HOLE)* '"'
       | ('$@' | '@$') '"' (~["{] | '""' | '{{' | HOLE)* '"'
       ;
fragment HOLE : '{' (HOLE | STRING | CHAR | ~[{}"'])* '}' ;
CHAR : '\'' (~['\\\r\n] | '\\' ~[\r\n] ~['\r\n]*) '\'' ;
DIRECTIVE : '#' ~[\r\n]* -> skip ;
BLOCK_COMMENT : '/*' .*? '*/' -> skip ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
WS : [ \t\f\r\n]+ -> skip ;
OTHER : . ;
