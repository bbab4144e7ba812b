// A micro grammar for Scala: it recognises methods (`def f = expr`, `= { }`, `= Wrapper { }`,
// `= ( )` and procedures), classes, objects and traits with a body, and the tests of specs2 and
// ScalaTest, and skips everything else. Newlines are tokens, since an expression body ends at the
// end of its line unless the next line continues it.
grammar Scala;

compilation_unit : statement* EOF ;

statement : top_level_method_scope
          | function_declaration
          | spec2_group
          | bdd_describe
          | bdd_scenario
          | plain_test
          | scala_test_spec
          | group
          | anything
          ;

top_level_method_scope : CLASS class_name ('(' statement* ')' | ~(CLASS | DEF | '=' | STRING | DESCRIBE | IT | TEST | '{' | '}' | '(' | ')'))* block ;
class_name : ID ;

function_declaration : DEF function_name ('(' statement* ')' | '[' statement* ']' | ~(NL | ';' | '=' | '{' | '}' | '(' | ')' | '[' | ']'))*
                       ('=' NL* (function_paren_wrapped expression_part*
                                | function_body_expression_block? function_body_block expression_part*
                                | function_body_expression_block)
                       | function_body_block) ;
function_name : ID | OP | GROUP_WORD | DESCRIBE | IT | TEST | IN ;
function_paren_wrapped : '(' statement* ')' ;
function_body_block : block ;
function_body_expression_block : expression_part+ ;
expression_part : group | NL* DOT | NL* CONTINUATION NL* | (OP | '=') NL*
                | ~(NL | ';' | DOT | CONTINUATION | OP | '=' | '{' | '}' | '(' | ')' | '[' | ']') ;

spec2_group : spec2_group_name GROUP_WORD block ;
spec2_group_name : STRING ;
bdd_describe : DESCRIBE '(' bdd_description_name ')' block ;
bdd_description_name : STRING ;
bdd_scenario : IT '(' bdd_scenario_name ')' function_body ;
bdd_scenario_name : STRING ;
plain_test : TEST '(' plain_test_name ')' function_body ;
plain_test_name : STRING ;
scala_test_spec : ((STRING | ID | IT) GROUP_WORD)? test_description IN function_body ;
test_description : STRING ;
function_body : block ;

group : block | '(' statement* ')' | '[' statement* ']' ;
block : '{' statement* '}' ;
anything : ~('{' | '}' | '(' | ')' | '[' | ']') ;

DEF : 'def' ;
CLASS : 'class' | 'object' | 'trait' ;
CONTINUATION : 'else' | 'catch' | 'finally' | 'yield' | 'match' ;
GROUP_WORD : 'should' | 'must' | 'can' | 'when' ;
DESCRIBE : 'describe' | 'feature' | 'Feature' ;
IT : 'it' | 'they' | 'scenario' | 'Scenario' ;
TEST : 'test' ;
IN : 'in' ;
ASSIGN : '=' ;
DOT : '.' ;
OP : OP_CHAR+ ;
LBRACE : '{' ;
RBRACE : '}' ;
LPAREN : '(' ;
RPAREN : ')' ;
LBRACK : '[' ;
RBRACK : ']' ;
SEMI : ';' ;

STRING : '"""' .*? '"""' '"'* | '"' ('${' TEMPLATE '}' | '\\' . | ~["\\\r\n])* '"' ;
CHAR : '\'' (~['\\\r\n] | '\\' ~[\r\n]+?) '\'' ;
ID : [\p{L}_$] [\p{L}\p{Nd}_$]* ('_' OP_CHAR+)? | '`' ~[`\r\n]+ '`' ;
NL : '\r'? '\n' ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
BLOCK_COMMENT : '/*' (BLOCK_COMMENT | .)*? '*/' -> skip ;
WS : [ \t\f\r]+ -> skip ;
OTHER : . ;

fragment TEMPLATE : (STRING | '{' TEMPLATE '}' | ~[{}"])* ;
fragment OP_CHAR : [!#%&*+\-/:<=>?@\\^|~] ;
