// A micro grammar for the cohesion of Java classes: it recognises classes, interfaces, enums and
// records, their fields (record components included) and the methods and constructors with a body
// declared in them (the shared rules are in imports/JavaMembers.g4). Locals are never fields, since
// method bodies are skipped.
grammar JavaCohesion;
import JavaLexicon, JavaMembers;

member : class_declaration
       | annotation
       | function_declaration
       | field_declaration
       | initializer (',' | ';')
       | braces
       | anything
       ;

class_declaration : (CLASS | '@'? INTERFACE) class_name header* class_body
                  | ENUM class_name header* enum_body
                  | RECORD class_name type_arguments? '(' (prefix+ variable_field (',' prefix+ variable_field)*)? ')' header* class_body
                  ;
field_declaration : prefix+ variable_field (',' variable_field)* ';' ;
variable_field : variable_name ('[' ']')* initializer? ;
variable_name : ID | RECORD ;
