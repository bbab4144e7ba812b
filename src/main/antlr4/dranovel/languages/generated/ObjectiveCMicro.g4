// A micro grammar for Objective-C: it recognises the methods of @implementation blocks, C functions,
// and Kiwi and Specta tests (describe and context blocks, it tests), and skips everything else.
// Specta's own contexts (shared examples, focused and excluded blocks) have a rule of their own.
// Prediction runs in SLL mode: no choice here needs the outer context, and the full-context retry
// that each ambiguous choice between an element and a skipped token would cost is spared.
grammar ObjectiveCMicro;

translationunit
    @init { getInterpreter().setPredictionMode(org.antlr.v4.runtime.atn.PredictionMode.SLL); }
    : (class_declaration | declaration | element | anything)* EOF ;

// Interfaces, protocols and typedefs declare, so nothing in them is a function.
declaration : PROTOCOL name (',' name)* ';'
            | (INTERFACE | PROTOCOL name) ~END* END
            | TYPEDEF (braces | parameters | ~('{' | '}' | '(' | ')' | ';'))* ';'
            ;

class_declaration : IMPLEMENTATION class_name ('(' ID? ')')? (':' ID)? (element | declaration | ~END)* END ;
class_name : ID ;

element : objective_c_method_definition
        | cpp_function_definition
        | kiwi_unit_test_context
        | specta_bdd_test_context
        | kiwi_unit_test
        ;

objective_c_method_definition : ('-' | '+') parameters? (function_name | obj_c_selectors) ';'? function_body ;
obj_c_selectors : obj_c_selector+ (',' ELLIPSIS)? ;
obj_c_selector : obj_c_selector_name? ':' parameters? name ;
obj_c_selector_name : name ;

cpp_function_definition : (name | '*' | '&')* function_name parameters function_body ;
function_name : name ('::' name)* ;
function_body : braces ;

kiwi_unit_test_context : (DESCRIBE | CONTEXT) '(' '@' unit_test_name ',' block ')' ;
specta_bdd_test_context : SPECTA_CONTEXT '(' '@' unit_test_name ',' block ')' ;
kiwi_unit_test : IT '(' '@' unit_test_name ',' '^' ID? parameters? kiwi_unit_test_body ')' ;
kiwi_unit_test_body : braces ;
unit_test_name : STRING ;
block : '^' ID? parameters? '{' (element | braces | ~('{' | '}'))* '}' ;

name : ID | DESCRIBE | CONTEXT | SPECTA_CONTEXT | IT ;
parameters : '(' balanced* ')' ;
braces : '{' balanced* '}' ;
balanced : braces | parameters | ~('{' | '}' | '(' | ')') ;
anything : . ;

IMPLEMENTATION : '@implementation' ;
END : '@end' ;
INTERFACE : '@interface' ;
PROTOCOL : '@protocol' ;
TYPEDEF : 'typedef' ;
DESCRIBE : 'describe' ;
CONTEXT : 'context' ;
SPECTA_CONTEXT : 'sharedExamplesFor' | 'sharedExamples' | 'fdescribe' | 'xdescribe' | 'fcontext'
               | 'xcontext' ;
IT : 'it' | 'fit' | 'xit' ;
CONTROL : 'if' | 'for' | 'while' | 'switch' | 'catch' ;
LBRACE : '{' ;
RBRACE : '}' ;
LPAREN : '(' ;
RPAREN : ')' ;
SCOPE : '::' ;
COLON : ':' ;
MINUS : '-' ;
PLUS : '+' ;
ELLIPSIS : '...' ;
CARET : '^' ;
AT : '@' ;
STAR : '*' ;
AMP : '&' ;
COMMA : ',' ;
SEMI : ';' ;

ID : [\p{L}_$] [\p{L}\p{Nd}_$]* ;
STRING : '"' (~["\\\r\n] | '\\' .)* '"' ;
CHAR : '\'' (~['\\\r\n] | '\\' .)+ '\'' ;
NUMBER : '.'? [0-9] [0-9a-zA-Z_.]* ;
PREPROCESSOR : '#' ('\\' '\r'? '\n' | ~[\r\n])* -> skip ;
BLOCK_COMMENT : '/*' .*? '*/' -> skip ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
WS : [ \t\f\r\n]+ -> skip ;
OTHER : . ;
