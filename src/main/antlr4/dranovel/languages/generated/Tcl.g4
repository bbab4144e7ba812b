// A micro grammar for Tcl: it recognises procs, methods, constructors and destructors, and the
// classes of TclOO (`oo::class create`, `oo::define`) and [incr Tcl] (`itcl::class`, `itcl::body`),
// at any depth, and skips everything else. Newlines are tokens, so bodies keep their line breaks.
// Braces count as Tcl counts them: a quoted string hides them only outside braces, a backslash always.
grammar Tcl;

@lexer::members {
    private int depth;

    // A `#` opens a comment only where a command may start.
    private boolean commandStart() {
        int i = -1;
        while (_input.LA(i) == ' ' || _input.LA(i) == '\t') i--;
        int c = _input.LA(i);
        return c == EOF || c == '\n' || c == ';' || c == '{';
    }
}

translationunit : item* EOF ;
item : procedure | method | constructor | destructor | class_declaration | block | anything ;

procedure : PROC proc_name word proc_body ;
method : (METHOD | ITCL_BODY) proc_name word proc_body ;
constructor : CONSTRUCTOR word word? proc_body ;
destructor : DESTRUCTOR proc_body ;
class_declaration : (OO_CLASS CREATE | ITCL_CLASS | OO_DEFINE) class_name (block | method | constructor | destructor) ;
class_name : ~('{' | '}' | NL | ';') ;
proc_name : ~('{' | '}' | NL | ';') ;
proc_body : block ;

word : block | ~('{' | '}' | NL | ';') ;
block : '{' item* '}' ;
anything : ~('{' | '}') ;

PROC : 'proc' ;
METHOD : 'method' ;
CONSTRUCTOR : 'constructor' ;
DESTRUCTOR : 'destructor' ;
CREATE : 'create' ;
OO_CLASS : '::'? 'oo::class' ;
OO_DEFINE : '::'? 'oo::define' ;
ITCL_CLASS : '::'? 'itcl::class' | 'class' ;
ITCL_BODY : '::'? 'itcl::body' ;
LBRACE : '{' { depth++; } ;
RBRACE : '}' { if (depth > 0) depth--; } ;
SEMI : ';' ;
NL : '\r'? '\n' ;

COMMENT : { commandStart() }? '#' ('\\' '\r'? '\n' | ~[\r\n])* -> skip ;
STRING : { depth == 0 }? '"' (~["\\] | '\\' .)* '"' ;
ESCAPE : '\\' ('\r'? '\n' | .) ;
WORD : ~[ \t\r\n{};"\\] ~[ \t\r\n{};\\]* ;
WS : [ \t]+ -> skip ;
OTHER : . ;
