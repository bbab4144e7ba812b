// A micro grammar for Elixir: it recognises def/defp/defmacro functions with a do-block or a `do:`
// body, ExUnit tests and ~H""" templates, and skips everything else with do/end, fn/end and
// brackets balanced. Newlines are tokens, since a `do:` body ends at the end of its line.
grammar Elixir;

@lexer::members { private boolean inTemplate = false; }

file : item* EOF ;

item : function
     | unit_test
     | heex_template
     | DO item* END
     | FN item* END
     | '(' item* ')'
     | '[' item* ']'
     | '{' item* '}'
     | ~(DO | FN | END | '(' | ')' | '[' | ']' | '{' | '}')
     ;

function : DEF function_name ('(' item* ')')? (WHEN (bracketed | ~(DO | KEYWORD_DO | NL | ','))+)? (','? NL* body)? ;
function_name : IDENTIFIER ;
unit_test : TEST unit_test_name (',' (bracketed | ~(DO | NL))*)? body? ;
unit_test_name : STRING ;
body : DO item* END
     | KEYWORD_DO (bracketed | FN item* END | ~(NL | DO | FN | END | '(' | ')' | '[' | ']' | '{' | '}'))+
     ;
bracketed : '(' item* ')' | '[' item* ']' | '{' item* '}' ;
heex_template : TEMPLATE_START ~TEMPLATE_END* TEMPLATE_END ;

TEMPLATE_START : '~H"""' { inTemplate = true; } ;
TEMPLATE_END : {inTemplate}? '"""' { inTemplate = false; } ;
HEREDOC : {!inTemplate}? ('"""' .*? '"""' | '\'\'\'' .*? '\'\'\'') ;
SIGIL : '~' [a-zA-Z] ('"' (~["\\] | '\\' .)* '"' | '(' ~')'* ')' | '[' ~']'* ']' | '{' ~'}'* '}'
      | '/' (~[/\\] | '\\' .)* '/' | '|' ~'|'* '|' | '<' ~'>'* '>') [a-zA-Z]* ;
DEF : 'def' | 'defp' | 'defmacro' | 'defmacrop' ;
TEST : 'test' ;
KEYWORD_DO : 'do:' ;
DO : 'do' ;
FN : 'fn' ;
END : 'end' ;
WHEN : 'when' ;
LPAREN : '(' ;
RPAREN : ')' ;
LBRACK : '[' ;
RBRACK : ']' ;
LBRACE : '{' ;
RBRACE : '}' ;
COMMA : ',' ;
IDENTIFIER : [a-zA-Z_] [a-zA-Z0-9_]* [?!]? ;
ATOM : ':' ([a-zA-Z_] [a-zA-Z0-9_@]* [?!]? | '"' (~["\\] | '\\' .)* '"') ;
STRING : '"' (~["\\] | '\\' .)* '"' ;
CHARLIST : '\'' (~['\\\r\n] | '\\' .)* '\'' ;
CHAR : '?' ('\\' . | ~[ \t\r\n]) ;
NL : '\r'? '\n' ;
COMMENT : '#' ~[\r\n]* -> skip ;
WS : [ \t\r]+ -> skip ;
OTHER : . ;
