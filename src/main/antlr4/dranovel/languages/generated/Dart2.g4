// A micro grammar for Dart: it recognises top-level functions, classes (and mixins, extensions,
// enums) with their methods, constructors, getters, setters, operators and fields, and the tests,
// groups, setUp and tearDown of package:test; it skips everything else.
grammar Dart2;

compilationUnit : (classDefinition | topLevelFunctionDeclaration | anything)* EOF ;

topLevelFunctionDeclaration : functionSignature functionBody ;
functionSignature : type? identifier typeArguments? formalParameters ;
functionBody : (ASYNC '*'? | SYNC '*')? (block | '=>' expression ';') ;
formalParameters : '(' (formalParameters | ~('(' | ')'))* ')' ;
type : (VOID | IDENTIFIER ('.' IDENTIFIER)* typeArguments?) '?'? ;
typeArguments : '<' (typeArguments | ~('<' | '>' | '{' | ';'))* '>' ;

classDefinition : (CLASS | MIXIN | EXTENSION | ENUM) identifier? ~('{' | ';')* '{' classMember* '}' ;
classMember : classMemberFunction | declaration | block | ~('{' | '}') ;
classMemberFunction : methodSignature initializers? (functionBody | ('=' ~';'*)? ';') ;
methodSignature : EXTERNAL? (FACTORY factoryConstructorSignature
                            | constructorSignature
                            | STATIC? functionSignature
                            | STATIC? getterSignature
                            | STATIC? setterSignature
                            | operatorSignature) ;
constructorSignature : CONST? identifier ('.' identifier)? formalParameters ;
factoryConstructorSignature : identifier ('.' identifier)? formalParameters ;
getterSignature : type? GET identifier ;
setterSignature : type? SET identifier formalParameters ;
operatorSignature : type? OPERATOR operator_ formalParameters ;
operator_ : ~'('+ ;
initializers : ':' (formalParameters | ~('{' | ';' | '=>' | '(' | ')'))+ ;

declaration : static_member_declaration | plain_member_declaration | complex_member_declaration ;
static_member_declaration : STATIC (CONST | FINAL | LATE FINAL?)? type? staticFinalDeclarationList ';' ;
staticFinalDeclarationList : staticFinalDeclaration (',' staticFinalDeclaration)* ;
staticFinalDeclaration : identifier ('=' expression)? ;
plain_member_declaration : LATE? (FINAL | CONST | VAR) type? initializedIdentifierList ';' ;
complex_member_declaration : COVARIANT? LATE? type initializedIdentifierList ';' ;
initializedIdentifierList : initializedIdentifier (',' initializedIdentifier)* ;
initializedIdentifier : identifier ('=' expression)? ;
expression : (block | formalParameters | typeArguments | '[' ~']'* ']' | ~(',' | ';' | '{' | '}' | '(' | ')'))+ ;

identifier : IDENTIFIER | GET | SET | OPERATOR | FACTORY | ASYNC | SYNC | MIXIN | EXTENSION | LATE
           | COVARIANT | EXTERNAL | TEST | GROUP | SET_UP | TEAR_DOWN ;

block : '{' (unit_test | unit_test_setup | unit_test_teardown | test_group | block | ~('{' | '}'))* '}' ;
unit_test : TEST '(' unit_test_name ',' closure function_block_body ~')'* ')' ;
unit_test_name : STRING ;
unit_test_setup : SET_UP '(' closure function_block_body ')' ;
unit_test_teardown : TEAR_DOWN '(' closure function_block_body ')' ;
test_group : GROUP '(' group_name ',' closure function_block_body ~')'* ')' ;
group_name : STRING ;
closure : '(' ')' ASYNC? ;
function_block_body : block ;

anything : . ;

CLASS : 'class' ;
MIXIN : 'mixin' ;
EXTENSION : 'extension' ;
ENUM : 'enum' ;
VOID : 'void' ;
ASYNC : 'async' ;
SYNC : 'sync' ;
GET : 'get' ;
SET : 'set' ;
OPERATOR : 'operator' ;
FACTORY : 'factory' ;
EXTERNAL : 'external' ;
STATIC : 'static' ;
CONST : 'const' ;
FINAL : 'final' ;
LATE : 'late' ;
VAR : 'var' ;
COVARIANT : 'covariant' ;
TEST : 'test' ;
GROUP : 'group' ;
SET_UP : 'setUp' | 'setUpAll' ;
TEAR_DOWN : 'tearDown' | 'tearDownAll' ;
ARROW : '=>' ;
LBRACE : '{' ;
RBRACE : '}' ;
LPAREN : '(' ;
RPAREN : ')' ;
LT : '<' ;
GT : '>' ;
SEMI : ';' ;
IDENTIFIER : [a-zA-Z_$] [a-zA-Z0-9_$]* ;
STRING : 'r'? ('\'\'\'' .*? '\'\'\'' | '"""' .*? '"""')
       | 'r\'' ~['\r\n]* '\'' | 'r"' ~["\r\n]* '"'
       | SINGLE_QUOTED | DOUBLE_QUOTED
       ;
fragment SINGLE_QUOTED : '\'' (~['\\\r\n$] | '\\' . | INTERPOLATION | '$')* '\'' ;
fragment DOUBLE_QUOTED : '"' (~["\\\r\n$] | '\\' . | INTERPOLATION | '$')* '"' ;
fragment INTERPOLATION : '${' BRACED_CONTENT '}' ;
fragment BRACED_CONTENT : (~[{}'"] | SINGLE_QUOTED | DOUBLE_QUOTED | '{' BRACED_CONTENT '}')* ;
NUMBER : [0-9] [0-9a-zA-Z_.]* ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
BLOCK_COMMENT : '/*' (BLOCK_COMMENT | .)*? '*/' -> skip ;
WS : [ \t\r\n]+ -> skip ;
OTHER : . ;
