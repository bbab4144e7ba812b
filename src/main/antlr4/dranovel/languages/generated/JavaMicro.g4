// A micro grammar for Java: it recognises classes, interfaces, enums and records, and the methods
// and constructors with a body declared in them (the shared rules are in imports/JavaMembers.g4).
grammar JavaMicro;
import JavaLexicon, JavaMembers;

member : class_declaration
       | record_declaration
       | annotation
       | function_declaration
       | initializer (',' | ';')
       | braces
       | anything
       ;

class_declaration : (CLASS | '@'? INTERFACE) class_name header* class_body
                  | ENUM class_name header* enum_body
                  ;
record_declaration : RECORD class_name type_arguments? '(' balanced* ')' header* class_body ;
