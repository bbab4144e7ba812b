// A micro grammar for Groovy: it recognises classes, interfaces, traits and enums, the methods and
// constructors with a body declared in them, and the def or typed functions of a script, and skips
// everything else. Newlines are tokens, since a declaration is on one line: `x = y` on one line and
// `foo(z) { ... }` on the next are two statements. A call with a closure, `foo(z) { ... }`, is no
// function in a script, though a constructor in a class looks the same; nor is `a.b(z) { ... }`.
grammar Groovy;

translationunit : (ID '(' balanced* ')' | member)* EOF ;

member : class_declaration
       | annotation
       | function_declaration
       | initializer (NL | ';')
       | braces
       | anything
       ;

class_declaration : (CLASS | '@'? INTERFACE | TRAIT | ENUM) class_name ~('{' | '}' | ';')* class_body ;
class_name : ID ;
class_body : '{' member* '}' ;

function_declaration : prefix* function_name '(' balanced* ')' (THROWS (ID | '.' | ',')*)? NL* function_body ;
function_name : ID | STRING ;
function_body : braces ;
prefix : annotation | ID ('.' ID)* | type_arguments | '[' ']' ;
annotation : '@' ID ('.' ID)* ('(' balanced* ')')? ;
type_arguments : '<' (type_arguments | ~('<' | '>' | NL | '{' | '}' | '(' | ')'))* '>' ;
initializer : '=' (braces | '(' balanced* ')' | '[' balanced* ']' | ~(NL | ';' | '{' | '}' | '(' | ')' | '[' | ']'))* ;

braces : '{' balanced* '}' ;
balanced : braces | '(' balanced* ')' | '[' balanced* ']' | ~('{' | '}' | '(' | ')' | '[' | ']') ;
anything : ~('{' | '}') ;

CLASS : 'class' ;
INTERFACE : 'interface' ;
TRAIT : 'trait' ;
ENUM : 'enum' ;
THROWS : 'throws' ;
KEYWORD : 'new' | 'if' | 'return' ;

ID : [\p{L}_$] [\p{L}\p{Nd}_$]* ;
STRING : '"""' ('\\' . | .)*? '"""'
       | '\'\'\'' ('\\' . | .)*? '\'\'\''
       | '"' (~["\\\r\n] | '\\' .)* '"'
       | '\'' (~['\\\r\n] | '\\' .)* '\''
       ;
NL : '\r'? '\n' ;
BLOCK_COMMENT : '/*' .*? '*/' -> skip ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
WS : [ \t\f]+ -> skip ;
OTHER : . ;
