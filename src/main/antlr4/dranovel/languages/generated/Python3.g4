// A micro grammar for Python: classes and functions, with the body of each; lexer and other
// rules are shared with Python3Micro (src/main/antlr4/imports).
grammar Python3;
import PythonLexing, PythonParsing;

@lexer::members { static final int INDENT = Python3Parser.INDENT, DEDENT = Python3Parser.DEDENT; }

suite : simple_stmt | NEWLINE block ;
