// A micro grammar for C and C++: it recognises function definitions (free and member functions,
// constructors with initialiser lists, operators), Google Test tests, MS test classes and methods
// (TEST_CLASS, TEST_METHOD and kin) and managed C++ ones ([TestClass], [TestMethod] and kin), and
// skips everything else. #if, #else/#elif and #endif lines are tokens: a signature may sit in
// #if ... #else ... #endif with the body after the block, or a signature may have one body per
// branch. Inside a body an #else/#elif branch is skipped whole, so that braces opened in each
// branch count once. Other preprocessor lines are skipped. A namespace's head is skipped whole, so
// that a macro in it is no function.
// Prediction runs in SLL mode: no choice here needs the outer context, and the full-context retry
// that each ambiguous choice between an element and a skipped token would cost is spared.
grammar CppMicro;

translationunit
    @init { getInterpreter().setPredictionMode(org.antlr.v4.runtime.atn.PredictionMode.SLL); }
    : (element | namespace_head | anything)* EOF ;

element : function_declaration
        | google_unit_test
        | ms_unit_test_suite
        | ms_unit_test
        | mc_unit_test_suite
        | mc_unit_test
        ;

function_declaration : plain_function_declaration
                     | plain_function_in_preproc_block_if function_body
                     | declaration_specifier* function_name signature
                       PP_IF function_body (PP_ELSE function_body)+ PP_ENDIF
                     ;
plain_function_declaration : plain_function_declaration_start function_body ;
plain_function_in_preproc_block_if : PP_IF plain_function_declaration_start skipped_branch ;
plain_function_declaration_start : declaration_specifier* function_name signature ;
function_name : (name_part '::')* (name_part | OPERATOR) ;
signature : parameters trailing* (':' initialiser (',' initialiser)*)? ;
initialiser : qualified (parameters | braces) ;
function_body : braces ;

declaration_specifier : qualified | CLASS_KEY | '*' | '&' | SPECIFIER parameters? | '[' '[' ~']'* ']' ']' ;
trailing : qualified | '*' | '&' | ARROW | SPECIFIER parameters? ;
qualified : name_part ('::' name_part)* ;
name_part : '~'? ID template_arguments? ;
template_arguments : '<' (template_arguments | parameters | ~('<' | '>' | '(' | ')' | '{' | '}' | ';'))* '>' ;

google_unit_test : GOOGLE_TEST '(' test_case_name ',' test_name ')' function_body ;
test_case_name : ID ;
test_name : ID ;

ms_unit_test_suite : TEST_CLASS '(' ms_unit_test_suite_name ')' block ;
ms_unit_test_suite_name : ID ;
ms_unit_test : ms_type_of_test_method '(' ms_unit_test_suite_name ')' function_body ;
ms_type_of_test_method : MS_TEST_METHOD ;

mc_unit_test_suite : '[' MC_TEST_CLASS ']' ACCESS? ID? CLASS_KEY mc_unit_test_suite_name block ;
mc_unit_test_suite_name : ID ;
mc_unit_test : '[' mc_type_of_test_method ('(' ')')? ']'
               declaration_specifier* mc_unit_test_suite_name parameters function_body ;
mc_type_of_test_method : MC_TEST_METHOD ;

block : '{' (element | block | ~('{' | '}'))* '}' ;
parameters : '(' balanced* ')' ;
braces : '{' balanced* '}' ;
balanced : braces | parameters | skipped_branch | ~('{' | '}' | '(' | ')' | PP_ELSE) ;
skipped_branch : PP_ELSE skipped* PP_ENDIF ;
skipped : PP_IF skipped* PP_ENDIF | ~(PP_IF | PP_ENDIF) ;
namespace_head : NAMESPACE ~('{' | ';' | '}')* ('{' | ';' | '}') ;
anything : ~NAMESPACE ;

PP_IF : '#' [ \t]* 'if' PP_REST ;
PP_ELSE : '#' [ \t]* ('else' | 'elif') PP_REST ;
PP_ENDIF : '#' [ \t]* 'endif' PP_REST ;
PP_OTHER : '#' PP_REST -> skip ;
fragment PP_REST : ('\\' '\r'? '\n' | ~[\r\n])* ;

GOOGLE_TEST : 'TEST' | 'TEST_F' | 'TEST_P' | 'TYPED_TEST' | 'TYPED_TEST_P' ;
TEST_CLASS : 'TEST_CLASS' ;
MS_TEST_METHOD : 'TEST_METHOD' | 'TEST_METHOD_INITIALIZE' | 'TEST_METHOD_CLEANUP' | 'TEST_CLASS_INITIALIZE'
               | 'TEST_CLASS_CLEANUP' | 'TEST_MODULE_INITIALIZE' | 'TEST_MODULE_CLEANUP' ;
MC_TEST_CLASS : 'TestClass' ;
MC_TEST_METHOD : 'TestMethod' | 'TestInitialize' | 'TestCleanup' | 'ClassInitialize' | 'ClassCleanup'
               | 'AssemblyInitialize' | 'AssemblyCleanup' ;
OPERATOR : 'operator' ([ \t]* ('(' [ \t]* ')' | '[' [ \t]* ']' | [-+*/%^&|~!=<>,]+)
                     | ([ \t]+ [a-zA-Z_:<>*&[\]]+)+)? ;
SPECIFIER : 'noexcept' | 'throw' | 'decltype' | 'requires' | 'alignas' | '__attribute__' | '__declspec' ;
CLASS_KEY : 'class' | 'struct' | 'union' | 'enum' ;
NAMESPACE : 'namespace' ;
ACCESS : 'public' | 'protected' | 'private' ;
CONTROL : 'if' | 'for' | 'while' | 'switch' | 'catch' ;
LBRACE : '{' ;
RBRACE : '}' ;
LPAREN : '(' ;
RPAREN : ')' ;
LBRACK : '[' ;
RBRACK : ']' ;
LT : '<' ;
GT : '>' ;
SCOPE : '::' ;
COLON : ':' ;
ARROW : '->' ;
TILDE : '~' ;
STAR : '*' ;
AMP : '&' ;
COMMA : ',' ;
SEMI : ';' ;

ID : [\p{L}_$] [\p{L}\p{Nd}_$]* ;
STRING : [uUL8]* ('"' (~["\\\r\n] | '\\' .)* '"' | 'R"' [a-zA-Z0-9_]* '(' .*? ')' [a-zA-Z0-9_]* '"') ;
CHAR : [uUL8]* '\'' (~['\\\r\n] | '\\' .)+ '\'' ;
NUMBER : '.'? [0-9] ([0-9a-zA-Z_.] | '\'' [0-9a-fA-F])* ;
BLOCK_COMMENT : '/*' .*? '*/' -> skip ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
WS : [ \t\f\r\n]+ -> skip ;
OTHER : . ;
