// The tokens of the Java micro grammars, JavaMicro and JavaCohesion.
lexer grammar JavaLexicon;

PACKAGE : 'package' ;
IMPORT : 'import' ;
CLASS : 'class' ;
INTERFACE : 'interface' ;
ENUM : 'enum' ;
RECORD : 'record' ;
THROWS : 'throws' ;
STATIC : 'static' ;
DEFAULT : 'default' ;

ID : [\p{L}_$] [\p{L}\p{Nd}_$]* ;
STRING : '"""' ('\\' . | .)*? '"""'
       | '"' (~["\\\r\n] | '\\' .)* '"'
       ;
CHAR : '\'' (~['\\\r\n] | '\\' ~[\r\n] ~['\r\n]*) '\'' ;
BLOCK_COMMENT : '/*' .*? '*/' -> skip ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
WS : [ \t\r\n\f]+ -> skip ;
OTHER : . ;
