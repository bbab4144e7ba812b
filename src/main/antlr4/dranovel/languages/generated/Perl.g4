// A micro grammar for Perl: it recognises named subs, in any block but a sub's body, and the
// variables that `my` or `our` declare at the top level of a file or of a `package NAME { }` block,
// and skips everything else. Strings, quote-like operators, regexes, heredocs, POD and comments are
// lexed whole, so the braces in them don't count.
grammar Perl;

@lexer::members {
    private Token before, last;
    private final java.util.List<String> heredocs = new java.util.ArrayList<>();

    @Override
    public Token emit() {
        before = last;
        return last = super.emit();
    }

    private void step() {
        getInterpreter().consume(_input);
    }

    private void skipLine() {
        while (_input.LA(1) != EOF && _input.LA(1) != '\n') step();
        if (_input.LA(1) == '\n') step();
    }

    private boolean lineStart() {
        return _input.LA(-1) == '\n' || _input.LA(-1) == EOF;
    }

    private static final java.util.Set<String> REGEX_WORDS = java.util.Set.of("and", "or", "not", "if", "unless",
            "while", "until", "return", "split", "grep", "map", "join");

    // A slash starts a regex after an operator or one of these words (not a variable so named), and
    // divides after a value.
    private boolean regexAllowed() {
        if (last == null) return true;
        if (last.getType() == ID)
            return REGEX_WORDS.contains(last.getText()) && (before == null || !"$@%&>".contains(before.getText()));
        return last.getType() != NUMBER && ")]}".indexOf(last.getText().charAt(last.getText().length() - 1)) < 0;
    }

    // The delimiter of a quote-like operator; only a bracket may follow after blanks.
    private boolean delimiterNext() {
        int i = 1;
        while (_input.LA(i) == ' ' || _input.LA(i) == '\t') i++;
        return (i == 1 ? "/|!#,~'\"@%^{([<" : "{([<").indexOf(_input.LA(i)) >= 0;
    }

    // Skips the delimited parts of a quote-like operator (two for s, tr and y) and its modifiers.
    private void quote(int parts) {
        int open = 0, close = 0;
        for (int part = 0; part < parts; part++) {
            if (part == 0 || open != close) {
                while (Character.isWhitespace(_input.LA(1))) step();
                open = _input.LA(1);
                int bracket = "([{<".indexOf(open);
                close = bracket < 0 ? open : ")]}>".charAt(bracket);
                step();
            }
            for (int depth = 0; _input.LA(1) != EOF; ) {
                int c = _input.LA(1);
                step();
                if (c == '\\' && _input.LA(1) != EOF) step();
                else if (c == close && depth-- == 0) break;
                else if (c == open && open != close) depth++;
            }
        }
        while (Character.isLetter(_input.LA(1))) step();
    }

    private void pod() {
        do skipLine(); while (_input.LA(1) != EOF && !_input.getText(Interval.of(_input.index(), _input.index() + 3)).equals("=cut"));
        skipLine();
    }

    // After a newline, skips the bodies of the heredocs that the line began.
    private void heredocBodies() {
        for (String label : heredocs) {
            while (_input.LA(1) != EOF && !terminates(label)) skipLine();
            skipLine();
        }
        heredocs.clear();
    }

    private boolean terminates(String label) {
        int i = 1;
        while (_input.LA(i) == ' ' || _input.LA(i) == '\t') i++;
        for (int k = 0; k < label.length(); k++, i++) if (_input.LA(i) != label.charAt(k)) return false;
        return _input.LA(i) == '\n' || _input.LA(i) == '\r' || _input.LA(i) == EOF;
    }
}

@parser::members {
    private boolean statementStart() {
        return _input.LT(-1) == null || ";{}".contains(_input.LT(-1).getText());
    }
}

translationunit : item* EOF ;

item : global_variable
     | PACKAGE ID ~('{' | '}' | ';')? '{' item* '}'
     | code
     ;

global_variable : { statementStart() }? (MY | OUR) (variable | '(' (variable | ',')* ')') ;
variable : ('$' | '@' | '%') global_variable_name ;
global_variable_name : ID ;

code : function_declaration
     | SUB function_scope
     | '{' code* '}'
     | ~('{' | '}')
     ;

function_declaration : SUB function_name ~('{' | '}' | ';')* function_scope ;
function_name : ID ;
function_scope : '{' function_body '}' ;
function_body : (function_scope | ~('{' | '}'))* ;

SUB : 'sub' ;
MY : 'my' ;
OUR : 'our' ;
PACKAGE : 'package' ;
LBRACE : '{' ;
RBRACE : '}' ;
SEMI : ';' ;

DATA : ('__END__' | '__DATA__') { while (_input.LA(1) != EOF) step(); } -> skip ;
POD : { lineStart() }? '=' [a-zA-Z] { pod(); } -> skip ;
QUOTED : { "$@%&*>-".indexOf(_input.LA(-1)) < 0 }? ('m' | 'q' | 'qq' | 'qw' | 'qr' | 'qx' | 's' | 'tr' | 'y') { delimiterNext() }?
         { quote(getText().matches("s|tr|y") ? 2 : 1); } ;
REGEX : { regexAllowed() }? '/' (~[/\\\r\n] | '\\' .)* '/' [a-zA-Z]* ;
DEFINED_OR : '//' ;
HEREDOC : '<<' '~'? (NAME | '"' NAME '"' | '\'' NAME '\'') { heredocs.add(getText().replaceAll("[<~\"']", "")); } ;
// Punctuation variables that would otherwise open a comment, a string or a regex.
SPECIAL : '$' [#'"`/\\] ;
ID : NAME ('::' NAME)* ;
fragment NAME : [a-zA-Z_] [a-zA-Z0-9_]* ;
NUMBER : [0-9] [0-9a-zA-Z_.]* ;
STRING : '\'' (~['\\] | '\\' .)* '\''
       | '"' (~["\\] | '\\' .)* '"'
       | '`' (~[`\\] | '\\' .)* '`'
       ;
COMMENT : '#' ~[\r\n]* -> skip ;
NL : '\n' { heredocBodies(); } -> skip ;
WS : [ \t\r\f]+ -> skip ;
OTHER : . ;
