// A micro grammar for PowerShell: it recognises functions (filters and workflows too), script blocks
// assigned to a name, and Pester's Describe/Context scopes, It tests and BeforeAll/BeforeEach/
// AfterEach/AfterAll blocks, at any depth, and skips everything else. Keywords are case-insensitive.
// The quotes of a string are tokens of their own, so a test name comes without them.
grammar PowerShell;

options { caseInsensitive = true; }

@lexer::members { private boolean dq, sq; }

translationunit : item* EOF ;
item : function_declaration | named_script_block | test_fw_scope | unit_test | unit_test_fw_method
     | braces | hashtable | anything ;

function_declaration : (FUNCTION | FILTER | WORKFLOW) SCOPE? function_name parameters? function_body ;
named_script_block : function_name '=' function_body ;
function_name : NAME | VARIABLE ;
function_body : braces ;

test_fw_scope : (DESCRIBE | CONTEXT) QUOTE context_name QUOTE arguments function_body ;
context_name : TEXT ;
unit_test : IT QUOTE unit_test_name QUOTE arguments function_body ;
unit_test_name : TEXT ;
unit_test_fw_method : unit_test_fw_method_name function_body ;
unit_test_fw_method_name : BEFORE_ALL | BEFORE_EACH | AFTER_EACH | AFTER_ALL ;

arguments : (parameters | hashtable | ~('{' | '}' | '@{' | '(' | ')'))* ;
parameters : '(' (parameters | braces | hashtable | ~('(' | ')' | '{' | '}' | '@{'))* ')' ;
braces : '{' item* '}' ;
hashtable : '@{' (braces | hashtable | ~('{' | '}' | '@{'))* '}' ;
anything : ~('{' | '}' | '@{') ;

TEXT : { dq }? (~["`] | '`' . | '""')+
     | { sq }? (~['] | '\'\'')+
     ;
QUOTE : { !sq }? '"' { dq = !dq; }
      | { !dq }? '\'' { sq = !sq; }
      ;
HERE_STRING : { !dq && !sq }? ('@"' .*? '\n"@' | '@\'' .*? '\n\'@') ;
BLOCK_COMMENT : { !dq && !sq }? '<#' .*? '#>' -> skip ;
COMMENT : { !dq && !sq }? '#' ~[\r\n]* -> skip ;

FUNCTION : 'function' ;
FILTER : 'filter' ;
WORKFLOW : 'workflow' ;
DESCRIBE : 'describe' ;
CONTEXT : 'context' ;
IT : 'it' ;
BEFORE_ALL : 'beforeall' ;
BEFORE_EACH : 'beforeeach' ;
AFTER_EACH : 'aftereach' ;
AFTER_ALL : 'afterall' ;
LBRACE : '{' ;
RBRACE : '}' ;
HASH : '@{' ;
LPAREN : '(' ;
RPAREN : ')' ;

VARIABLE : '$' ([a-z0-9_:?^$]+ | '{' ~'}'* '}') ;
// A member name, after `.` or `::`, is no function name.
MEMBER : ('.' | '::') [a-z_] [a-z0-9_]* ;
SCOPE : ('global' | 'script' | 'local' | 'private') ':' ;
NAME : [a-z_] [a-z0-9_\-]* ;
ESCAPE : '`' . ;
WS : [ \t\r\n]+ -> skip ;
OTHER : . ;
