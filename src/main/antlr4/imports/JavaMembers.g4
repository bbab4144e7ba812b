// The rules that the Java micro grammars, JavaMicro and JavaCohesion, share: a file is a sequence
// of members; methods and constructors with a body are recognised, and method bodies, field
// initializers and everything else are skipped as balanced brackets. A grammar that imports this
// one says what a member is, annotations before methods, so that a method starts at its first
// modifier. A compact constructor of a record has no parameters, and `static` is a token so that
// a static initializer is none.
parser grammar JavaMembers;

translationunit : ((PACKAGE | IMPORT) ~';'* ';' | module_declaration | member)* EOF ;
module_declaration : ID+ ('.' ID)* braces ;

class_name : ID ;
header : ~('{' | '}' | ';') ;
class_body : '{' member* '}' ;
enum_body : '{' (braces | ~(';' | '{' | '}'))* (';' member*)? '}' ;

function_declaration : (prefix | DEFAULT)* function_name ('(' balanced* ')' (THROWS (ID | '.' | ',')*)?)? function_body ;
function_name : ID | RECORD ;
function_body : braces ;
prefix : annotation | ID | STATIC | type_arguments | '.' | '[' | ']' ;
annotation : '@' ID ('.' ID)* ('(' balanced* ')')? ;
type_arguments : '<' (type_arguments | ~('<' | '>' | ';' | '{' | '}' | '(' | ')'))* '>' ;
initializer : '=' (braces | '(' balanced* ')' | type_arguments | ~(';' | ',' | '{' | '}' | '(' | ')'))* ;

braces : '{' balanced* '}' ;
balanced : braces | '(' balanced* ')' | ~('{' | '}' | '(' | ')') ;
anything : ~('{' | '}') ;
