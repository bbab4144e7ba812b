// A micro grammar for Clojure: it recognises the named definitions at the top level of a file and
// the methods inside defrecord forms, and reads every other form as plain data.
grammar ClojureNamedElements;

file : (defrecord_form | defined_top_level_element | form)* EOF ;

defined_top_level_element : '(' DEF metadata* name forms ')' ;
defrecord_form : '(' DEFRECORD metadata* name (implemented_method | form)* ')' ;
implemented_method : '(' name implemented_method_forms ')' ;
implemented_method_forms : form+ ;
forms : form* ;
name : ATOM ;
metadata : '^' form ;

form : OPEN_LIST form* ')'
     | '(' form* ')'
     | '[' form* ']'
     | OPEN_MAP form* '}'
     | '{' form* '}'
     | DISCARD form
     | ~(')' | ']' | '}' | DISCARD)
     ;

DEF : (ATOM_START ATOM_PART* '/')? ('def' | 'defn' | 'defn-' | 'defmacro' | 'defmulti' | 'defmethod' | 'defonce'
    | 'defprotocol' | 'deftype' | 'definterface' | 'defstruct' | 'deftest') ;
DEFRECORD : 'defrecord' ;
OPEN_LIST : '#(' | '#?(' | '#?@(' ;
OPEN_MAP : '#{' ;
DISCARD : '#_' ;
LPAREN : '(' ;
RPAREN : ')' ;
LBRACK : '[' ;
RBRACK : ']' ;
LBRACE : '{' ;
RBRACE : '}' ;
CARET : '^' ;
STRING : '#'? '"' (~["\\] | '\\' .)* '"' ;
CHARACTER : '\\' ([a-zA-Z0-9]+ | .) ;
ATOM : ATOM_START ATOM_PART* ;
fragment ATOM_START : ~[ \t\r\n,()[\]{}"\\;^] ;
fragment ATOM_PART : ~[ \t\r\n,()[\]{}"\\;] ;
COMMENT : ';' ~[\r\n]* -> skip ;
WS : [ \t\r\n,]+ -> skip ;
