// The C# micro grammar with the fields and properties of classes. Method bodies are not searched,
// so local functions and local variables belong to their method.
grammar CSharpCohesion;

import CSharpRules;

member : class_declaration | function_declaration | property_accessor
       | type_ref variable_field (',' variable_field)* ';'
       | braces | ~('{' | '}' | CLASS) | CLASS (braces | ~(ID | CLASS | '{' | '}')) ;
property_accessor : type_ref variable_name (braces | expression_body_definition) ;
variable_field : variable_name ('=' (braces | '(' balanced* ')' | type_args | ~(',' | ';' | '{' | '}' | '(' | ')'))*)? ;
variable_name : ID ;
function_body : braces ;
