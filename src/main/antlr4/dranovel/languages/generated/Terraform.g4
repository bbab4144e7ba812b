// A micro grammar for Terraform (HCL): it recognises blocks, `TYPE "label"* { ... }`, nested ones
// too, and skips everything else. Newlines are tokens, so block bodies keep their line breaks, and
// the quotes of a string are tokens of their own, so a label comes without its quotes.
grammar Terraform;

@lexer::members { private boolean inString = false; }

config : (block | anything)* EOF ;

block : type labels? block_body ;
type : IDENTIFIER ;
labels : (QUOTE label QUOTE | label)+ ;
label : STRING_CONTENT | IDENTIFIER ;
block_body : '{' (block | braces | anything)* '}' ;

braces : '{' (braces | anything)* '}' ;
anything : ~('{' | '}') ;

STRING_CONTENT : {inString}? (~["\\] | '\\' .)+ ;
LBRACE : '{' ;
RBRACE : '}' ;
QUOTE : '"' { inString = !inString; } ;
IDENTIFIER : [a-zA-Z_] [a-zA-Z0-9_\-]* ;
NL : '\r'? '\n' ;
COMMENT : {!inString}? ('#' | '//') ~[\r\n]* -> skip ;
BLOCK_COMMENT : {!inString}? '/*' .*? '*/' -> skip ;
WS : [ \t\r]+ -> skip ;
OTHER : . ;

