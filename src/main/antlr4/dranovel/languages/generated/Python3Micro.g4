// A micro grammar for Python: classes and functions, with the body of each; lexer and other
// rules are shared with Python3 (src/main/antlr4/imports).
grammar Python3Micro;
import PythonLexing, PythonParsing;

@lexer::members { static final int INDENT = Python3MicroParser.INDENT, DEDENT = Python3MicroParser.DEDENT; }

suite : simple_suite | NEWLINE block ;
simple_suite : simple_stmt ;
