// The parser rules of the Python grammars (Python3, Python3Micro), imported by both; each grammar
// adds its own suite. A statement is a class, a function (after any `async`) or a logical line
// with the indented block that follows it.
parser grammar PythonParsing;

tokens { INDENT, DEDENT }

file_input : stmt* EOF ;
stmt : piece* (funcdef | classdef) | simple_stmt block? ;
funcdef : DEF NAME piece* COLON suite ;
classdef : CLASS NAME piece* COLON suite ;
block : INDENT stmt+ DEDENT ;
simple_stmt : (piece | COLON)+ NEWLINE ;
piece : OPEN (piece | COLON)* CLOSE | ~(OPEN | CLOSE | COLON | NEWLINE | INDENT | DEDENT | DEF | CLASS) ;
