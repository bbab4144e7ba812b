// A micro grammar for Visual Basic: it recognises classes, structures, and Sub, Function and
// Property declarations with their bodies up to the matching End, and skips everything else.
// A declaration without a body (auto-property, MustOverride, interface member, Declare) has no
// scope, since a body holds no other declaration. A Module is skipped like any other token, so
// it does not qualify names: the listener scopes only classes and structures. Keywords are
// case-insensitive; newlines are tokens, since they end a declaration's header. As in CSharpMicro,
// a Class or Structure keyword that starts no declaration is skipped with the token after it.
grammar VisualBasic;

options { caseInsensitive = true; }

translationunit : (declaration | anything)* EOF ;
declaration : class_declaration | structure_declaration | function_declaration ;
class_declaration : CLASS class_name member* END CLASS ;
structure_declaration : STRUCTURE class_name member* END STRUCTURE ;
class_name : ID ;
member : declaration | END ~(CLASS | STRUCTURE) | ~(END | CLASS | STRUCTURE) | (CLASS | STRUCTURE) ~ID ;

function_declaration : (SUB | FUNCTION) function_name header NL function_scope?
                     | PROPERTY function_name header NL property_scope?
                     ;
function_name : ID ;
header : (parameters | ~(NL | '('))* ;
parameters : '(' (parameters | ~('(' | ')'))* ')' ;
function_scope : statement* END (SUB | FUNCTION) ;
property_scope : statement* END PROPERTY ;
// Lambdas: a multi-line one runs to its own End; a single-line one goes on on its line.
statement : (SUB | FUNCTION) parameters (AS ~NL*)? NL statement* END (SUB | FUNCTION)
          | (SUB | FUNCTION) parameters ~(NL | AS)
          | (EXIT | '.') (SUB | FUNCTION | PROPERTY)
          | END ~(SUB | FUNCTION | PROPERTY)
          | ~(SUB | FUNCTION | PROPERTY | END)
          ;
anything : ~(CLASS | STRUCTURE) | (CLASS | STRUCTURE) ~ID ;

COMMENT : ('\'' | 'rem' [ \t]) ~[\r\n]* -> skip ;
DIRECTIVE : '#' [a-z] ~[\r\n]* -> skip ;
CONTINUATION : [ \t]+ '_' [ \t]* '\r'? '\n' -> skip ;
SUB : 'sub' ;
FUNCTION : 'function' ;
PROPERTY : 'property' ;
CLASS : 'class' ;
STRUCTURE : 'structure' ;
END : 'end' ;
EXIT : 'exit' ;
AS : 'as' ;
ID : [\p{L}_] [\p{L}\p{Nd}_]* | '[' ~[\]\r\n]+ ']' ;
STRING : '$'? '"' (~'"' | '""')* '"' ;
NL : '\n' ;
WS : [ \t\f\r]+ -> skip ;
OTHER : . ;
