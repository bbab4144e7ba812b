/*
 * Collects fields and functions from a Dart parse tree for cohesion measures. enterDeclaration
 * turns each declared member variable into a Field of origin instanceMember, covering static
 * final, plain and complex member declarations. Top-level functions and class member functions
 * become FunctionDefinition entries with their line span and newline-free body text. For class
 * members, methodFrom resolves a name from whichever signature form is present, and functionType
 * tags constructors and factory constructors. Results build up across the whole walk and are read
 * through getFields and getFunctions.
 */
package dranovel.languages.cohesion;

import dranovel.languages.FunctionDefinition;
import dranovel.languages.generated.Dart2BaseListener;
import dranovel.languages.generated.Dart2Listener;
import dranovel.languages.generated.Dart2Parser;

import java.util.ArrayList;
import java.util.List;

public class Dart2CohesionPropertiesListener extends Dart2BaseListener implements Dart2Listener {

    private List<FunctionDefinition> functions = new ArrayList<>();
    private List<Field> fields = new ArrayList<>();


    @Override
    public void enterDeclaration(Dart2Parser.DeclarationContext context) {
        // The three branches are tried in this order and the first non-null one wins, so a
        // declaration contributes names from one alternative only.
        if (context == null) { return; }

        //    : declarationConstant (staticMemberDeclaration | plainMemberDeclaration | complexMemberDeclaration) ;
        Dart2Parser.Static_member_declarationContext staticMember = context.static_member_declaration();
        // Static members are recorded with origin instanceMember like any other member, one Field
        // per staticFinalDeclaration.
        if (staticMember != null) {
            //    : 'static' staticFinalDeclarationList
            List<Dart2Parser.StaticFinalDeclarationContext> declarations = staticMember.staticFinalDeclarationList().staticFinalDeclaration();
            for (Dart2Parser.StaticFinalDeclarationContext member : declarations) {
                recordInstanceMember(member.identifier());
            }
            return;
        }

        Dart2Parser.Plain_member_declarationContext plainMember = context.plain_member_declaration();
        if (plainMember != null) {
            //      : 'final' type? staticFinalDeclarationList
            //      | varOrType initializedIdentifierList
            Dart2Parser.InitializedIdentifierListContext initializedIdentifierList = plainMember.initializedIdentifierList();
            // For the 'final' alternative the list is null here, since that alternative declares
            // through staticFinalDeclarationList; recordMemberList then adds nothing.
            recordMemberList(initializedIdentifierList);
            return;
        }

        Dart2Parser.Complex_member_declarationContext complexMember = context.complex_member_declaration();
        if (complexMember != null) {
            //      : 'covariant'? varOrType initializedIdentifierList ';'    // covariant implies var or type
            //      | 'external'? functionSignature ';'
            //      | 'external'? getterSignature ';'
            //      | 'external'? setterSignature ';'
            //      | 'external'? operatorSignature ';'
            //      | 'external' 'factory'? factoryConstructorSignature ';'
            //      | 'external'? constructorSignature (redirection | initializers)? ';' ;
            Dart2Parser.InitializedIdentifierListContext initializedIdentifierList = complexMember.initializedIdentifierList();
            recordMemberList(initializedIdentifierList);
            return;
        }
    }


    private void recordMemberList(Dart2Parser.InitializedIdentifierListContext initializedIdentifierList) {
        //    : initializedIdentifier (',' initializedIdentifier)* ;
        // Absent from the alternatives that declare no initialized identifiers.
        if (initializedIdentifierList == null) { return; }
        // Each identifier in a comma list becomes its own Field in source order, so a declaration
        // of a and b adds two entries. Initializer expressions are ignored.
        List<Dart2Parser.InitializedIdentifierContext> members = initializedIdentifierList.initializedIdentifier();
        for (Dart2Parser.InitializedIdentifierContext initializedIdentifier : members) {
            //      : identifier ('=' expression)? ;
            Dart2Parser.IdentifierContext identifier = initializedIdentifier.identifier();
            recordInstanceMember(identifier);
        }
    }


    /**
     * A null identifier is skipped silently; otherwise the identifier's text is stored as the
     * name.
     */
    private void recordInstanceMember(Dart2Parser.IdentifierContext identifierContext) {
        //      : identifier
        if (identifierContext != null) {
            fields.add(new Field(identifierContext.getText(), Field.Origin.instanceMember));
        }
    }


    @Override
    public void enterTopLevelFunctionDeclaration(Dart2Parser.TopLevelFunctionDeclarationContext ctx) {
        // Both a signature and a body must be present, or the function is not recorded. The line
        // span runs from the declaration's first token to its last.
        if (ctx == null) { return; }

        //    : (functionSignature | functionBody) {dart2.noLineTerminator()}? ;
        //      : ('async'? '*'? | 'sync*') functionExpressionBody
        Dart2Parser.FunctionSignatureContext functionSignatureContext = ctx.functionSignature();
        Dart2Parser.FunctionBodyContext functionBodyContext = ctx.functionBody();
        if (functionBodyContext == null) { return; };
        if (functionSignatureContext == null) { return; }

        // Uses the four-argument constructor, so top-level functions carry no explicit
        // FunctionTypes value.
        Dart2Parser.IdentifierContext nameContext = functionSignatureContext.identifier();
        String bodyText = stripBody(functionBodyContext);
        functions.add(new FunctionDefinition(nameContext.getText(), ctx.getStart().getLine(), ctx.getStop().getLine(), bodyText).atFunction(ctx).atBody(functionBodyContext));
    }


    /**
     * Pairs a resolved method name with a constructor flag; the one-argument constructor sets the
     * flag to false.
     */
    private class NamedMethodType {
        public final String name;
        public final boolean isConstructor;

        private NamedMethodType(String name) {
            this.name = name;
            this.isConstructor = false;
        }
        private NamedMethodType(String name, boolean isConstructor) {
            this.name = name;
            this.isConstructor = isConstructor;
        }
    };

    /**
     * There are only two outcomes: Constructor for constructor and factory signatures, and Unknown
     * for everything else, including getters, setters and operators.
     */
    private FunctionDefinition.FunctionTypes functionType(NamedMethodType namedMethod) {
        if (namedMethod.isConstructor) {
            return FunctionDefinition.FunctionTypes.Constructor;
        }

        return FunctionDefinition.FunctionTypes.Unknown;
    }

    @Override
    public void enterClassMemberFunction(Dart2Parser.ClassMemberFunctionContext ctx) {
        // A member with no resolvable name or no body is skipped. Otherwise the entry is tagged by
        // functionType.
        if (ctx == null) { return; }

        //      : methodSignature functionBody ;
        Dart2Parser.MethodSignatureContext methodSignatureContext = ctx.methodSignature();
        if (methodSignatureContext == null) { return; }

        NamedMethodType namedMethod = methodFrom(methodSignatureContext);
        if (namedMethod == null) { return; }

        Dart2Parser.FunctionBodyContext functionBodyContext = ctx.functionBody();
        if (functionBodyContext == null) { return; };

        String bodyText = stripBody(functionBodyContext);
        functions.add(new FunctionDefinition(namedMethod.name, ctx.getStart().getLine(), ctx.getStop().getLine(), bodyText, functionType(namedMethod)).atFunction(ctx).atBody(functionBodyContext));
    }


    /**
     * Checks the forms in a fixed order: constructor, factory constructor, function, getter,
     * setter, operator. For both constructor forms the first identifier becomes the name. An
     * operator signature is named by its operator text, so a method declaring operator + is
     * recorded under "+". Returns null when no form matches or the operator text is missing.
     */
    private NamedMethodType methodFrom(Dart2Parser.MethodSignatureContext methodSignatureContext) {
        //      : 'external'? 'factory'? factoryConstructorSignature
        //      | 'external'? constructorSignature (':' redirection)?
        //      | 'external'? 'static'? functionSignature
        //      | 'external'? 'static'? getterSignature
        //      | 'external'? 'static'? setterSignature
        //      | 'external'? operatorSignature ;
        Dart2Parser.ConstructorSignatureContext constructorSignatureContext = methodSignatureContext.constructorSignature();
        if (constructorSignatureContext != null) {
            return new NamedMethodType(constructorSignatureContext.identifier(0).getText(), true);
        }

        Dart2Parser.FactoryConstructorSignatureContext factoryConstructorSignatureContext = methodSignatureContext.factoryConstructorSignature();
        if (factoryConstructorSignatureContext != null) {
            return new NamedMethodType(factoryConstructorSignatureContext.identifier(0).getText(), true);
        }

        Dart2Parser.FunctionSignatureContext functionSignatureContext = methodSignatureContext.functionSignature();
        if (functionSignatureContext != null) {
            return new NamedMethodType(functionSignatureContext.identifier().getText());
        }

        Dart2Parser.GetterSignatureContext getterSignatureContext = methodSignatureContext.getterSignature();
        if (getterSignatureContext != null) {
            return new NamedMethodType(getterSignatureContext.identifier().getText());
        }

        Dart2Parser.SetterSignatureContext setterSignatureContext = methodSignatureContext.setterSignature();
        if (setterSignatureContext != null) {
            return new NamedMethodType(setterSignatureContext.identifier().getText());
        }

        Dart2Parser.OperatorSignatureContext operatorSignatureContext = methodSignatureContext.operatorSignature();
        if (operatorSignatureContext != null) {
            Dart2Parser.Operator_Context operatorContext = operatorSignatureContext.operator_();
            if (operatorContext == null) { return null; }
            return new NamedMethodType(operatorContext.getText());
        }

        return null;
    }

    /**
     * Returns an empty string when the node has no text; otherwise it drops line feed characters
     * only.
     */
    private String stripBody(Dart2Parser.FunctionBodyContext functionBodyContext) {
        assert(functionBodyContext != null);

        String text = functionBodyContext.getText();
        if (text == null) { return ""; }

        return text.replace("\n", "");
    }


    public List<Field> getFields() {
        return fields;
    }

    public List<FunctionDefinition>getFunctions() {
        return functions;
    }
}
