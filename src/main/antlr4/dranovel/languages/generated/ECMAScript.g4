// A micro grammar for JavaScript and TypeScript (with JSX): it recognises functions (declared,
// assigned, object properties, arrow functions with a block body, anonymous callbacks named by the
// call they are passed to), classes and their members, and BDD tests and hooks, and skips
// everything else. A regular expression literal is told from a division by the token before it.
grammar ECMAScript;

@lexer::members {
private Token last;
// For each template substitution open, the braces opened inside it and not closed yet.
private final org.antlr.v4.runtime.misc.IntegerStack substitutions = new org.antlr.v4.runtime.misc.IntegerStack();

@Override
public Token emit() {
    return last = super.emit();
}

private boolean regexPossible() {
    if (last == null) return true;
    switch (last.getType()) {
        case ID: return last.getText().matches("return|typeof|instanceof|in|of|new|delete|void|throw|case|do|else|yield|await");
        case NUMBER: case STRING: case RPAREN: case RBRACK: case RBRACE: case LT: return false;
        default: return true;
    }
}

private boolean closesSubstitution() {
    return !substitutions.isEmpty() && substitutions.peek() == 0;
}

private void countBrace(int delta) {
    if (!substitutions.isEmpty()) substitutions.push(substitutions.pop() + delta);
}
}

// A construct and the plain tokens that also match it are told apart only at its end; SLL
// prediction picks the construct there without a second, full-context pass.
program
    @init { getInterpreter().setPredictionMode(org.antlr.v4.runtime.atn.PredictionMode.SLL); }
    : element* EOF ;

element : class_block
        | general_bdd_test_declaration
        | jasmine_test_declaration
        | test_setup_tear_down
        | function_declaration
        | brackets
        | anything
        ;
brackets : '{' element* '}' | '(' element* ')' | '[' element* ']' ;

function_declaration
    : FUNCTION '*'? function_name signature function_scope
    | property_label? function_name signature function_scope
    | function_name (type_annotation? ASSIGN | COLON)
      (ID? FUNCTION '*'? ID? signature function_scope | fat_arrow_function | wrapped_function_body)
    | '.'? callback_function_name '(' (argument ',')*
      (ID? FUNCTION '*'? ID? signature function_scope | fat_arrow_function) element* ')'
    ;
function_name : identifier ('.' identifier)* | STRING ;
callback_function_name : (ID | CONTROL) ('.' (ID | CONTROL))* ;
property_label : ID ;
function_scope : '{' element* '}' ;
wrapped_function_body : '(' (lambda_function | fat_arrow_function) ')' '(' element* ')'
                      | '(' lambda_function '(' element* ')' ')'
                      ;
lambda_function : ID? FUNCTION '*'? ID? signature function_scope ;
fat_arrow_function : arrow+ code_body_block ;
arrow : ID? type_parameters? (ID | '(' element* ')') type_annotation? ARROW ;
code_body_block : '{' element* '}' ;
argument : (brackets | ~('{' | '}' | '(' | ')' | '[' | ']' | ',' | FUNCTION | ARROW))+ ;
signature : type_parameters? '(' element* ')' type_annotation? ;
// An object type comes first only, so that a body after the type is never taken for part of it.
type_annotation : ':' ('{' element* '}' | type_part) type_part* ;
type_part : type_parameters | '[' element* ']'
          | ~('{' | '}' | '(' | ')' | '[' | ']' | '<' | '>' | ';' | ',' | ':' | '=' | '=>') ;
type_parameters : '<' (type_parameters | brackets | ~('<' | '>' | '{' | '}' | '(' | ')' | '[' | ']' | ';'))* '>' ;
identifier : ID | TEST | HOOK ;

class_block : CLASS class_name? type_parameters?
              (('extends' | 'implements') ('(' element* ')' | ~('{' | '}' | '(' | ')' | ';' | ':' | '='))*)?
              '{' (member_function | brackets | anything)* '}' ;
class_name : ID ;
member_function : member_function_name
                  (signature function_scope
                  | type_annotation? ASSIGN (ID? FUNCTION '*'? ID? signature function_scope | fat_arrow_function))
                ;
member_function_name : identifier | STRING | '[' element* ']' ;

// describe(...) is a callback like any other: the tests and hooks in it are its nested functions.
general_bdd_test_declaration : TEST ('.' ID)* '(' test_name ',' fat_arrow_function element* ')' ;
jasmine_test_declaration : TEST ('.' ID)* '(' test_name ',' lambda_function element* ')' ;
test_name : STRING | '{' element* '}' ;
test_setup_tear_down : setup_tear_down_name '(' (STRING ',')? (ID? FUNCTION ID? signature | arrow)
                       test_setup_tear_down_body element* ')' ;
setup_tear_down_name : HOOK ;
test_setup_tear_down_body : '{' element* '}' ;

anything : ~('{' | '}' | '(' | ')' | '[' | ']') ;

FUNCTION : 'function' ;
CLASS : 'class' ;
EXTENDS : 'extends' ;
IMPLEMENTS : 'implements' ;
CONTROL : 'if' | 'for' | 'while' | 'switch' | 'catch' | 'with' ;
TEST : 'it' | 'test' | 'fit' | 'xit' | 'xtest' ;
HOOK : ('before' | 'after') ('Each' | 'All')? ;
LBRACE : '{' { countBrace(1); } ;
RBRACE : '}' { countBrace(-1); } ;
LPAREN : '(' ;
RPAREN : ')' ;
LBRACK : '[' ;
RBRACK : ']' ;
DOT : '.' ;
COMMA : ',' ;
SEMI : ';' ;
COLON : ':' ;
ARROW : '=>' ;
ASSIGN : '=' ;
STAR : '*' ;
LT : '<' ;
GT : '>' ;
OPERATOR : ([=!<>+\-*/%&|^] | '**' | '<<' | '>>' '>'? | '&&' | '||' | '??' | [=!] '=') '=' ;

ID : [\p{L}_$#] [\p{L}\p{Nd}_$]* ;
NUMBER : [0-9] [0-9a-zA-Z_.]* ;
// A template literal with substitutions comes as braces around them: its head is a '{', its tail
// a '}' and the text between two substitutions a string.
STRING : '"' (~["\\\r\n] | '\\' .)* '"'
       | '\'' (~['\\\r\n] | '\\' .)* '\''
       | '`' TEMPLATE_CHAR* '`'
       | {closesSubstitution()}? '}' TEMPLATE_CHAR* '${'
       ;
TEMPLATE_HEAD : '`' TEMPLATE_CHAR* '${' { substitutions.push(0); setType(LBRACE); } ;
TEMPLATE_TAIL : {closesSubstitution()}? '}' TEMPLATE_CHAR* '`' { substitutions.pop(); setType(RBRACE); } ;
fragment TEMPLATE_CHAR : ~[`\\$] | '\\' . | '$' {_input.LA(1) != '{'}? ;
REGEX : {regexPossible()}? '/' (~[*/\\[\r\n] | REGEX_PART) (~[/\\[\r\n] | REGEX_PART)* '/' [\p{L}]* ;
fragment REGEX_PART : '\\' ~[\r\n] | '[' (~[\]\\\r\n] | '\\' ~[\r\n])* ']' ;
BLOCK_COMMENT : '/*' .*? '*/' -> skip ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
WS : [ \t\r\n\f\u00A0\uFEFF\u2028\u2029]+ -> skip ;
OTHER : . ;
