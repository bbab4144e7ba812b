// A micro grammar for BrightScript: it recognises subs, functions, and anonymous functions bound to
// a name at the top level, and skips everything else. Keywords are case-insensitive.
grammar BrightScript;

options { caseInsensitive = true; }

program : (global_anonymous_function | sub_routine_declaration | function_declaration | anything)* EOF ;

global_anonymous_function : global_anonymous_function_variable_name '=' anonymous_function ;
global_anonymous_function_variable_name : IDENTIFIER ('.' IDENTIFIER)* ;
anonymous_function : FUNCTION parameters return_type? function_body END_FUNCTION ;

sub_routine_declaration : sub_routine_header sub_body END_SUB ;
sub_routine_header : SUB function_name parameters return_type? ;
sub_body : statement* ;

function_declaration : function_header function_body END_FUNCTION ;
function_header : FUNCTION function_name parameters return_type? ;
function_body : statement* ;

function_name : IDENTIFIER ;
parameters : '(' (parameters | ~('(' | ')'))* ')' ;
return_type : AS . ;

statement : FUNCTION parameters return_type? statement* END_FUNCTION
          | SUB parameters return_type? statement* END_SUB
          | ~(FUNCTION | SUB | END_FUNCTION | END_SUB)
          ;
anything : . ;

COMMENT : ('\'' ~[\r\n]* | 'rem' ([ \t] ~[\r\n]*)?) -> skip ;
FUNCTION : 'function' ;
SUB : 'sub' ;
END_FUNCTION : 'end' [ \t]* 'function' ;
END_SUB : 'end' [ \t]* 'sub' ;
AS : 'as' ;
IDENTIFIER : [a-z_] [a-z0-9_]* [$%!#&]? ;
STRING : '"' (~["\r\n] | '""')* '"' ;
NUMBER : [0-9] [0-9a-z.&]* ;
WS : [ \t\r\n]+ -> skip ;
OTHER : . ;
