// A micro grammar for PHP: it recognises free functions, classes (interfaces, traits, enums and
// anonymous classes too) with their methods and properties, and skips everything else. Text outside
// <?php ... ?> is skipped; strings, heredocs and comments are lexed whole. Keywords are
// case-insensitive.
grammar PHP;

options { caseInsensitive = true; }

@lexer::members {
    private boolean php;

    // Skips the text before `<?`; `?>` turns php off again.
    @Override
    public Token nextToken() {
        while (!php && _input.LA(1) != EOF) {
            if (_input.LA(1) == '<' && _input.LA(2) == '?') php = true;
            else step();
        }
        return super.nextToken();
    }

    private void step() {
        getInterpreter().consume(_input);
    }

    // Skips a heredoc's body, from the end of its opening line up to its closing label.
    private void heredoc(String label) {
        int end;
        do {
            while (_input.LA(1) != EOF && _input.LA(1) != '\n') step();
            if (_input.LA(1) == EOF) return;
            step();
        } while ((end = labelEnd(label)) == 0);
        while (end-- > 0) step();
    }

    // The length of the blanks and the label that start this line, or 0 if the label doesn't.
    private int labelEnd(String label) {
        int i = 1;
        while (_input.LA(i) == ' ' || _input.LA(i) == '\t') i++;
        for (int k = 0; k < label.length(); k++, i++) if (_input.LA(i) != label.charAt(k)) return 0;
        return Character.isLetterOrDigit(_input.LA(i)) || _input.LA(i) == '_' ? 0 : i - 1;
    }
}

translationunit : (function_declaration | class_block | global_anything)* EOF ;

function_declaration : FUNCTION '&'? function_name parameters ~('{' | '}' | ';')* function_scope ;
function_name : ID ;

class_block : (ABSTRACT | FINAL | READONLY)* (CLASS | INTERFACE | TRAIT | ENUM) class_name? parameters?
              ((EXTENDS | IMPLEMENTS | ':') (ID | ENUM | '\\' | ',')+)*
              '{' (member_function | variable_field | braces | ~('{' | '}'))* '}' ;
class_name : ID | ENUM ;
member_function : (ABSTRACT | FINAL | PUBLIC | PROTECTED | PRIVATE | STATIC)* FUNCTION '&'? member_function_name
                  parameters ~('{' | '}' | ';')* (function_scope | ';') ;
member_function_name : ID ;
variable_field : PARAMETER_NAME ;

// Constructor parameters with a visibility are properties too.
parameters : '(' ((PUBLIC | PROTECTED | PRIVATE | READONLY)+ ~(PARAMETER_NAME | '(' | ')' | ',')* variable_field
                 | parameters | ~('(' | ')'))* ')' ;
function_scope : braces ;
braces : '{' (braces | ~('{' | '}'))* '}' ;
global_anything : . ;

OPEN_TAG : '<?' ('php' | '=')? -> skip ;
CLOSE_TAG : '?>' { php = false; } -> channel(HIDDEN) ;
FUNCTION : 'function' ;
CLASS : 'class' ;
INTERFACE : 'interface' ;
TRAIT : 'trait' ;
ENUM : 'enum' ;
EXTENDS : 'extends' ;
IMPLEMENTS : 'implements' ;
ABSTRACT : 'abstract' ;
FINAL : 'final' ;
PUBLIC : 'public' ;
PROTECTED : 'protected' ;
PRIVATE : 'private' ;
STATIC : 'static' ;
READONLY : 'readonly' ;
LBRACE : '{' ;
RBRACE : '}' ;
LPAREN : '(' ;
RPAREN : ')' ;
SEMI : ';' ;

PARAMETER_NAME : '$' NAME ;
ID : NAME ;
fragment NAME : [a-z_\u0080-\uffff] [a-z0-9_\u0080-\uffff]* ;
STRING : '\'' (~['\\] | '\\' .)* '\''
       | '"' (~["\\] | '\\' .)* '"'
       | '`' (~[`\\] | '\\' .)* '`'
       ;
HEREDOC : '<<<' [ \t]* ['"]? NAME ['"]? { heredoc(getText().replaceAll("[<'\" \t]", "")); } ;
NUMBER : [0-9] [0-9a-z_.]* ;
BLOCK_COMMENT : '/*' .*? '*/' -> skip ;
// `#[` opens an attribute, and `?>` ends a line comment too.
LINE_COMMENT : ('//' | '#' { _input.LA(1) != '[' }?) (~[\r\n?] | '?' { _input.LA(1) != '>' }?)* -> skip ;
WS : [ \t\r\n]+ -> skip ;
OTHER : . ;
